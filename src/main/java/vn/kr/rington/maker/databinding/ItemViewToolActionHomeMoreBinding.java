/*
 * Binds item_view_tool_action_home_more, a FrameLayout root, to its icon image and title text.
 * inflate builds the tree and passes its root to bind. bind resolves both children by id and
 * either returns a binding with both fields set or throws naming the missing one.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemViewToolActionHomeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  private ItemViewToolActionHomeMoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewToolActionHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the item detached and its root layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewToolActionHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attach stays false so bind receives the item root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_view_tool_action_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewToolActionHomeMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If icon and title are both missing, icon is checked first, so it is the one reported.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded here, and the root must be a FrameLayout for the cast to pass.
      return new ItemViewToolActionHomeMoreBinding((FrameLayout) rootView, icon, title);
    }
    // id is the constant of the view that was not found, expanded to package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
