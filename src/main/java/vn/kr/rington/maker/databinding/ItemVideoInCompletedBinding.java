/*
 * Binds the item_video_in_completed layout, a ConstraintLayout root, to six typed child
 * references: a home button, two text views, two linear containers and a VideoPlayerView. inflate
 * creates the view tree and hands its root to bind. bind resolves every child by id and returns a
 * binding only if none is missing. A failed lookup ends in a NullPointerException that names the
 * first absent id, so callers can use the public fields without null checks.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.VideoPlayerView;

public final class ItemVideoInCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final LinearLayoutCompat layoutContentVideo;

  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final AppCompatTextView videoInfo;

  @NonNull
  public final AppCompatTextView videoName;

  @NonNull
  public final VideoPlayerView videoView;

  private ItemVideoInCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnHome, @NonNull LinearLayoutCompat layoutContentVideo,
      @NonNull LinearLayout llVideoView, @NonNull AppCompatTextView videoInfo,
      @NonNull AppCompatTextView videoName, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.layoutContentVideo = layoutContentVideo;
    this.llVideoView = llVideoView;
    this.videoInfo = videoInfo;
    this.videoName = videoName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ width and height are ignored
    // until some container adds it with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build correct LayoutParams. Attach is false so the
    // returned view is the item root and not the parent; the optional add follows separately.
    View root = inflater.inflate(R.layout.item_video_in_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInCompletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of the root but not the root
      // itself, so each id must belong to a view nested inside the ConstraintLayout.
      id = R.id.btnHome;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.layoutContentVideo;
      // The result type is inferred from the variable, so a view found under this id that is not a
      // LinearLayoutCompat raises ClassCastException here instead of reaching the null check.
      LinearLayoutCompat layoutContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentVideo == null) {
        break missingId;
      }

      id = R.id.llVideoView;
      LinearLayout llVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llVideoView == null) {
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

      id = R.id.videoView;
      // The last lookup is only reached after the five earlier ones succeed; a missing videoView
      // alone leaves id at R.id.videoView for the message.
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only views whose actual class
      // matches the layout's root element.
      return new ItemVideoInCompletedBinding((ConstraintLayout) rootView, btnHome,
          layoutContentVideo, llVideoView, videoInfo, videoName, videoView);
    }
    // Reached only by a break, with id holding the first child that could not be found; the full
    // resource name makes the failing layout easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
