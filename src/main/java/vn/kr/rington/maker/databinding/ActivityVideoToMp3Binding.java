/*
 * Gives typed access to the views of the activity_video_to_mp3 layout, including three included
 * layouts and a toolbar that are each wrapped in their own binding class. inflate builds the
 * hierarchy from that layout and delegates to bind. bind resolves each required view by id, nests
 * bindings for the included layouts, and only then calls the private constructor. A missing view
 * stops the process with an exception naming that id, so a returned instance has every field
 * filled and fixed for its lifetime.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.view.VideoPlayerView;

public final class ActivityVideoToMp3Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated layout's top view, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnTouchPlay;

  @NonNull
  public final AppCompatImageView btnVideoState;

  @NonNull
  public final ConstraintLayout containerVideoState;

  @NonNull
  public final LinearLayoutCompat controlNormal;

  @NonNull
  public final LinearLayoutCompat controlWhenCutting;

  /**
   * Holds a nested binding for an included layout, created in bind from the view under
   * R.id.layoutConfigConvert; layoutCutter, layoutToolVideo and toolBar below work the same way.
   */
  @NonNull
  public final LayoutConfigConvertVideoBinding layoutConfigConvert;

  @NonNull
  public final LinearLayoutCompat layoutContentVideo;

  @NonNull
  public final LayoutVideoCutterBinding layoutCutter;

  @NonNull
  public final LayoutToolsInVideoPlayerBinding layoutToolVideo;

  @NonNull
  public final AppCompatTextView lblTime;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final AppCompatSeekBar seekbarTime;

  @NonNull
  public final LayoutToolbarEditBinding toolBar;

  @NonNull
  public final AppCompatTextView videoInfo;

  @NonNull
  public final AppCompatTextView videoName;

  @NonNull
  public final VideoPlayerView videoView;

  private ActivityVideoToMp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPrevious,
      @NonNull AppCompatImageView btnTouchPlay, @NonNull AppCompatImageView btnVideoState,
      @NonNull ConstraintLayout containerVideoState,
      @NonNull LinearLayoutCompat controlNormal,
      @NonNull LinearLayoutCompat controlWhenCutting,
      @NonNull LayoutConfigConvertVideoBinding layoutConfigConvert,
      @NonNull LinearLayoutCompat layoutContentVideo, @NonNull LayoutVideoCutterBinding layoutCutter,
      @NonNull LayoutToolsInVideoPlayerBinding layoutToolVideo, @NonNull AppCompatTextView lblTime,
      @NonNull NativeAdViewNoMediaLayout myAdView, @NonNull AppCompatSeekBar seekbarTime,
      @NonNull LayoutToolbarEditBinding toolBar, @NonNull AppCompatTextView videoInfo,
      @NonNull AppCompatTextView videoName, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnTouchPlay = btnTouchPlay;
    this.btnVideoState = btnVideoState;
    this.containerVideoState = containerVideoState;
    this.controlNormal = controlNormal;
    this.controlWhenCutting = controlWhenCutting;
    this.layoutConfigConvert = layoutConfigConvert;
    this.layoutContentVideo = layoutContentVideo;
    this.layoutCutter = layoutCutter;
    this.layoutToolVideo = layoutToolVideo;
    this.lblTime = lblTime;
    this.myAdView = myAdView;
    this.seekbarTime = seekbarTime;
    this.toolBar = toolBar;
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
  public static ActivityVideoToMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoToMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to create layout params;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_video_to_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so it gives the same result whether or not root was just
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoToMp3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that breaking out of this block leaves it set to the
    // view that was not found. Views are checked in the order written, which is alphabetical by id
    // name: if layoutCutter is absent, id ends as R.id.layoutCutter and nothing after it, such as
    // lblTime, is looked up.
    missingId: {
      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnTouchPlay;
      AppCompatImageView btnTouchPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchPlay == null) {
        break missingId;
      }

      id = R.id.btnVideoState;
      AppCompatImageView btnVideoState = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoState == null) {
        break missingId;
      }

      id = R.id.containerVideoState;
      ConstraintLayout containerVideoState = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoState == null) {
        break missingId;
      }

      id = R.id.controlNormal;
      LinearLayoutCompat controlNormal = ViewBindings.findChildViewById(rootView, id);
      if (controlNormal == null) {
        break missingId;
      }

      id = R.id.controlWhenCutting;
      LinearLayoutCompat controlWhenCutting = ViewBindings.findChildViewById(rootView, id);
      if (controlWhenCutting == null) {
        break missingId;
      }

      id = R.id.layoutConfigConvert;
      // Looked up as a plain View because it is the root of an included layout; the typed wrapper
      // is built in the next statement once its presence is confirmed.
      View layoutConfigConvert = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigConvert == null) {
        break missingId;
      }
      // The nested bind runs here, between the outer lookups, so the included layout's own
      // children are resolved before layoutContentVideo is looked up.
      LayoutConfigConvertVideoBinding binding_layoutConfigConvert = LayoutConfigConvertVideoBinding.bind(layoutConfigConvert);

      id = R.id.layoutContentVideo;
      LinearLayoutCompat layoutContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentVideo == null) {
        break missingId;
      }

      id = R.id.layoutCutter;
      View layoutCutter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCutter == null) {
        break missingId;
      }
      LayoutVideoCutterBinding binding_layoutCutter = LayoutVideoCutterBinding.bind(layoutCutter);

      id = R.id.layoutToolVideo;
      View layoutToolVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolVideo == null) {
        break missingId;
      }
      LayoutToolsInVideoPlayerBinding binding_layoutToolVideo = LayoutToolsInVideoPlayerBinding.bind(layoutToolVideo);

      id = R.id.lblTime;
      AppCompatTextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.seekbarTime;
      AppCompatSeekBar seekbarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTime == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarEditBinding binding_toolBar = LayoutToolbarEditBinding.bind(toolBar);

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
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Runs only when no break occurred, so each view and nested binding passed here was found;
      // the cast of rootView throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityVideoToMp3Binding((ConstraintLayout) rootView, btnNext, btnPrevious,
          btnTouchPlay, btnVideoState, containerVideoState, controlNormal, controlWhenCutting,
          binding_layoutConfigConvert, layoutContentVideo, binding_layoutCutter,
          binding_layoutToolVideo, lblTime, myAdView, seekbarTime, binding_toolBar, videoInfo,
          videoName, videoView);
    }
    // Reached only through a break; getResourceName maps the stored numeric id back to its
    // package:id/entry name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either give a fully populated
    // binding or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
