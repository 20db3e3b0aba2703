/*
 * Binds item_wallpaper_tool_home, a LinearLayout root holding a see-all text button and an inner
 * LinearLayout whose id is rootView. inflate builds and optionally attaches the tree before bind
 * resolves both children, throwing for the first one missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemWallpaperToolHomeBinding implements ViewBinding {
  /**
   * The actual root returned by getRoot. It is named root because the public field rootView is
   * taken by the child view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView btnSeeAll;

  /**
   * A child found by R.id.rootView, not the outer root. Use getRoot to reach the outer
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  private ItemWallpaperToolHomeBinding(@NonNull LinearLayout root,
      @NonNull AppCompatTextView btnSeeAll, @NonNull LinearLayout rootView) {
    this.root = root;
    this.btnSeeAll = btnSeeAll;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWallpaperToolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper_tool_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperToolHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      AppCompatTextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ to avoid clashing with the parameter rootView, which is the outer root
      // being searched.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The parameter is cast to become the root, while rootView_ fills the public rootView field.
      return new ItemWallpaperToolHomeBinding((LinearLayout) rootView, btnSeeAll, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
