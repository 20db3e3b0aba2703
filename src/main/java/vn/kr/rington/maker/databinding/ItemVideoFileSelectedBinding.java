/*
 * Holds typed references to the views of the item_video_file_selected layout, whose root is a
 * ConstraintLayout. That root holds two image buttons, a FrameLayout and a SquaredImageView. Both
 * inflate overloads end in bind, and a caller that already has the inflated root can call bind
 * directly. bind finds each child by id in a fixed order and builds the object only when all four
 * are present; otherwise it throws, so a constructed binding never holds a null field.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.utils.SquaredImageView;
import vn.kr.rington.maker.R;

public final class ItemVideoFileSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnMute;

  @NonNull
  public final FrameLayout llThumbnailVideo;

  @NonNull
  public final SquaredImageView thumbnailVideo;

  private ItemVideoFileSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnMute,
      @NonNull FrameLayout llThumbnailVideo, @NonNull SquaredImageView thumbnailVideo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMute = btnMute;
    this.llThumbnailVideo = llThumbnailVideo;
    this.thumbnailVideo = thumbnailVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFileSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFileSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes are read with the parent's
    // LayoutParams type. Attach stays false so the add happens once, below; with a null parent
    // those attributes are dropped.
    View root = inflater.inflate(R.layout.item_video_file_selected, parent, false);
    if (attachToParent) {
      // Adding here, rather than letting inflate attach, keeps root pointing at the inflated item
      // and not at the parent, which is what bind must receive.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFileSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so if btnMute and thumbnailVideo are both absent, id still
      // holds R.id.btnMute at the break and only that view is reported.
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMute;
      AppCompatImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.llThumbnailVideo;
      FrameLayout llThumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (llThumbnailVideo == null) {
        break missingId;
      }

      id = R.id.thumbnailVideo;
      SquaredImageView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root fails here with
      // ClassCastException, even after every child was found.
      return new ItemVideoFileSelectedBinding((ConstraintLayout) rootView, btnDelete, btnMute,
          llThumbnailVideo, thumbnailVideo);
    }
    // getResourceName returns the full package:id/entry form, so the message reads "Missing
    // required view with ID: <package>:id/btnDelete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
