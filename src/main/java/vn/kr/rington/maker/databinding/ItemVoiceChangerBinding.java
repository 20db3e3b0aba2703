/*
 * Binds the item_voice_changer layout, where the root ConstraintLayout doubles as btnOpenFile and
 * holds an icon, its frame and a title. inflate creates the tree, optionally attaches it, then
 * delegates to bind. bind throws when any of the three children is absent. Instances come only
 * from bind and never change afterwards.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.utils.SquaredImageView;
import vn.kr.rington.maker.R;

public final class ItemVoiceChangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: it is the root view itself, so anything set on it applies to the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout btnOpenFile;

  @NonNull
  public final SquaredImageView icon;

  @NonNull
  public final FrameLayout llIcon;

  @NonNull
  public final AppCompatTextView title;

  private ItemVoiceChangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnOpenFile, @NonNull SquaredImageView icon,
      @NonNull FrameLayout llIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.icon = icon;
    this.llIcon = llIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and the manual addView below is the only attach, so the view is never
    // added twice.
    View root = inflater.inflate(R.layout.item_voice_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChangerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout btnOpenFile = (ConstraintLayout) rootView;

      id = R.id.icon;
      SquaredImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llIcon;
      FrameLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemVoiceChangerBinding((ConstraintLayout) rootView, btnOpenFile, icon, llIcon,
          title);
    }
    // getResourceName turns the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
