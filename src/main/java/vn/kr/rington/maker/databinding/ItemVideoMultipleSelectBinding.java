/*
 * Maps the item_video_multiple_select layout, a ConstraintLayout root, to four typed fields: a
 * delete button, a SquaredImageView and two text views. The inflate overloads create the view tree
 * and hand the root to bind. bind resolves each child by id and constructs the binding only when
 * all are found, so its fields can be used without null checks. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import vn.kr.rington.common.utils.SquaredImageView;
import vn.kr.rington.maker.R;

public final class ItemVideoMultipleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final SquaredImageView thumbnailVideo;

  @NonNull
  public final AppCompatTextView videoInfo;

  @NonNull
  public final AppCompatTextView videoName;

  private ItemVideoMultipleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull SquaredImageView thumbnailVideo,
      @NonNull AppCompatTextView videoInfo, @NonNull AppCompatTextView videoName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.thumbnailVideo = thumbnailVideo;
    this.videoInfo = videoInfo;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, and the returned item stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper LayoutParams while still
    // returning the item view, not the parent, for bind.
    View root = inflater.inflate(R.layout.item_video_multiple_select, parent, false);
    if (attachToParent) {
      // The explicit add attaches the item exactly once, after inflation, only when the caller
      // asks for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMultipleSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups search the children below the root, not the root itself, and run in this order. A
      // missing btnDelete is therefore reported even when later views are also absent.
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.thumbnailVideo;
      // The inferred type means a view under this id that is not a SquaredImageView causes a
      // ClassCastException instead of the missing-view error.
      SquaredImageView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.videoInfo;
      AppCompatTextView videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.videoName;
      AppCompatTextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout, matching the layout's
      // root.
      return new ItemVideoMultipleSelectBinding((ConstraintLayout) rootView, btnDelete,
          thumbnailVideo, videoInfo, videoName);
    }
    // id holds the first unresolved constant, so the message names exactly one view in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
