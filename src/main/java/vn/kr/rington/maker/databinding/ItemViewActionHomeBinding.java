/*
 * Binds item_view_action_home, whose root is a FrameLayout, to a call-to-action button, an icon
 * image and two text views. inflate builds the tree and passes its root to bind. bind also accepts
 * a root the caller inflated elsewhere. bind returns a binding only after finding all four
 * children by id, and throws a NullPointerException naming the first missing one otherwise.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemViewActionHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView title;

  private ItemViewActionHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton callToActionView, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.callToActionView = callToActionView;
    this.content = content;
    this.iconView = iconView;
    this.title = title;
  }

  /**
   * Returns the FrameLayout root, the same view that was passed to bind and that the caller adds
   * to or already holds in a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewActionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and the item is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewActionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attach is false so the returned view is the item
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.item_view_action_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewActionHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null. For example, with content and title
      // both missing, only content is named in the error.
      id = R.id.callToActionView;
      // The type is inferred from the variable, so the view under this id must be an
      // AppCompatButton or the assignment throws ClassCastException.
      AppCompatButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted items, this root is cast to FrameLayout, so bind
      // rejects roots of any other class.
      return new ItemViewActionHomeBinding((FrameLayout) rootView, callToActionView, content,
          iconView, title);
    }
    // id holds the failing constant; getResourceName expands it to the package:id/entry form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
