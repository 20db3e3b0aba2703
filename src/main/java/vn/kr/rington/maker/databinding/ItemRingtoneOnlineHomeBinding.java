/*
 * Binds R.layout.item_ringtone_online_home, whose root LinearLayout is bound together with a
 * btnSeeAll text view and a LinearLayout looked up by the ID rootView. bind requires both children
 * and throws naming the first one it cannot find.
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

public final class ItemRingtoneOnlineHomeBinding implements ViewBinding {
  /**
   * This is the view given to bind, and getRoot returns it. The trailing underscore keeps it apart
   * from the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatTextView btnSeeAll;

  /**
   * Holds whatever findChildViewById returns for R.id.rootView, not the view given to bind; code
   * wanting the inflated root must call getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  private ItemRingtoneOnlineHomeBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatTextView btnSeeAll, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnSeeAll = btnSeeAll;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemRingtoneOnlineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneOnlineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ringtone_online_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneOnlineHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      AppCompatTextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is called innerRootView because the method parameter already uses the name
      // rootView.
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      // The outer root is cast to LinearLayout and passed first, and the inner view is passed
      // last, matching the constructor.
      return new ItemRingtoneOnlineHomeBinding((LinearLayout) rootView, btnSeeAll, innerRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
