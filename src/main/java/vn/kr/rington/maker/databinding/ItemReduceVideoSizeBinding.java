/*
 * Binds the reduce-video-size option row R.layout.item_reduce_video_size. inflate builds the view
 * tree and delegates to bind, which finds content, iconCheck, size and title under the root and
 * wraps them with the root in a binding. bind also accepts a view inflated elsewhere, as long as
 * it is a ConstraintLayout containing all four IDs; otherwise it throws before any binding exists.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemReduceVideoSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView iconCheck;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView title;

  private ItemReduceVideoSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView iconCheck,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.iconCheck = iconCheck;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReduceVideoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReduceVideoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build matching layout params; addView attaches the view when
    // asked, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_reduce_video_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReduceVideoSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, iconCheck, size, then title, and the first null jumps out with id set
    // to that view's resource ID. A row missing both size and title therefore reports only size.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemReduceVideoSizeBinding((ConstraintLayout) rootView, content, iconCheck, size,
          title);
    }
    // This is reached only via break; the thrown NullPointerException carries the resolved
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
