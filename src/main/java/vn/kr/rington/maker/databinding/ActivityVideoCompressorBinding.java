/*
 * Gives typed access to the views of the activity_video_compressor layout, rooted in a
 * StateFrameLayout. inflate builds the tree and bind fills the binding, checking one required view
 * at a time. The root is used directly as containerState, and the included toolbar is wrapped in a
 * LayoutToolbarBinding. The private constructor runs only after every lookup succeeds. A missing
 * view ends bind with an exception that names that view.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.view.StateFrameLayout;
import vn.kr.rington.maker.widget.view.VideoPlayerView;

public final class ActivityVideoCompressorBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCompress;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final AppCompatTextView contentType;

  @NonNull
  public final ConstraintLayout layoutContentVideo;

  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final AppCompatImageView size;

  @NonNull
  public final AppCompatTextView titleType;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final AppCompatTextView txtReduceSize;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Reached only from bind, after all lookups have returned non-null views.
   */
  private ActivityVideoCompressorBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatButton btnCompress, @NonNull StateFrameLayout containerState,
      @NonNull AppCompatTextView contentType, @NonNull ConstraintLayout layoutContentVideo,
      @NonNull LinearLayout llVideoView, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull AppCompatImageView size, @NonNull AppCompatTextView titleType,
      @NonNull LayoutToolbarBinding toolBar, @NonNull AppCompatTextView txtReduceSize,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnCompress = btnCompress;
    this.containerState = containerState;
    this.contentType = contentType;
    this.layoutContentVideo = layoutContentVideo;
    this.llVideoView = llVideoView;
    this.myAdView = myAdView;
    this.size = size;
    this.titleType = titleType;
    this.toolBar = toolBar;
    this.txtReduceSize = txtReduceSize;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCompressorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the root to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCompressorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When requested, it is added explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.activity_video_compressor, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCompressorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The id is set before each lookup, so on a break it still identifies the view that was not
      // found.
      id = R.id.btnCompress;
      AppCompatButton btnCompress = ViewBindings.findChildViewById(rootView, id);
      if (btnCompress == null) {
        break missingId;
      }

      // The root is treated as the container. A root of another type throws ClassCastException
      // here, and because no id is involved, this error does not name a view.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.contentType;
      AppCompatTextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.layoutContentVideo;
      ConstraintLayout layoutContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentVideo == null) {
        break missingId;
      }

      id = R.id.llVideoView;
      LinearLayout llVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llVideoView == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatImageView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.titleType;
      AppCompatTextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar's include root passed its null check. Any missing view inside it makes the
      // nested bind throw its own error.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = R.id.txtReduceSize;
      AppCompatTextView txtReduceSize = ViewBindings.findChildViewById(rootView, id);
      if (txtReduceSize == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast a second time. It is the same object as containerState, so both fields
      // refer to one view.
      return new ActivityVideoCompressorBinding((StateFrameLayout) rootView, btnCompress,
          containerState, contentType, layoutContentVideo, llVideoView, myAdView, size, titleType,
          binding_toolBar, txtReduceSize, videoView);
    }
    // Turns the stored int id into its resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
