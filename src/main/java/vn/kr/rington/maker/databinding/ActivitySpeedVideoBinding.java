/*
 * Gives typed access to the speed video screen's layout, whose root is a StateFrameLayout. The
 * inflate methods inflate activity_speed_video and pass the root to bind. bind looks up nine views
 * below the root in order, reuses the root as containerState, and wraps toolBar in its own
 * LayoutToolbarBinding. A missing id stops the lookups at that point and is reported by resource
 * name in a NullPointerException. Otherwise every field is filled through the private constructor.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.view.StateFrameLayout;
import vn.kr.rington.maker.widget.view.VideoPlayerView;

public final class ActivitySpeedVideoBinding implements ViewBinding {
  /**
   * rootView and containerState refer to the same StateFrameLayout instance, so either one can be
   * used.
   */
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatButton btnConvert;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final FrameLayout llMute;

  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final SwitchCompat muteVideo;

  /**
   * Found under the same R.id.myAdView as in the sound cutter and speech language bindings, but
   * typed here as NativeAdViewNoMediaLayout instead of MyAdView.
   */
  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final Slider speedVideo;

  /**
   * The id here is R.id.toolBar with a capital B, not the R.id.toolbar the other two screens use.
   * The field holds a LayoutToolbarBinding rather than a view.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final AppCompatTextView txtDurationVideo;

  @NonNull
  public final VideoPlayerView videoView;

  private ActivitySpeedVideoBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatButton btnConvert, @NonNull StateFrameLayout containerState,
      @NonNull FrameLayout llMute, @NonNull LinearLayout llVideoView,
      @NonNull SwitchCompat muteVideo, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull Slider speedVideo, @NonNull LayoutToolbarBinding toolBar,
      @NonNull AppCompatTextView txtDurationVideo, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.containerState = containerState;
    this.llMute = llMute;
    this.llVideoView = llVideoView;
    this.muteVideo = muteVideo;
    this.myAdView = myAdView;
    this.speedVideo = speedVideo;
    this.toolBar = toolBar;
    this.txtDurationVideo = txtDurationVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only, and never attached by this call.
    // Attaching happens just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error message can name the
    // one that failed.
    int id;
    missingId: {
      id = R.id.btnConvert;
      AppCompatButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      // containerState is not looked up but cast from the root, so it is the same object as
      // rootView. A root of another type throws ClassCastException before the remaining lookups
      // run.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.llMute;
      // findChildViewById searches only below rootView and returns null when the id is absent.
      // That null triggers the break.
      FrameLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.llVideoView;
      LinearLayout llVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llVideoView == null) {
        break missingId;
      }

      id = R.id.muteVideo;
      SwitchCompat muteVideo = ViewBindings.findChildViewById(rootView, id);
      if (muteVideo == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.speedVideo;
      Slider speedVideo = ViewBindings.findChildViewById(rootView, id);
      if (speedVideo == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Builds the toolbar's nested binding before txtDurationVideo and videoView are checked. An
      // exception from it leaves bind without the missing-id message.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = R.id.txtDurationVideo;
      AppCompatTextView txtDurationVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is passed twice, once as rootView
      // and once as containerState.
      return new ActivitySpeedVideoBinding((StateFrameLayout) rootView, btnConvert, containerState,
          llMute, llVideoView, muteVideo, myAdView, speedVideo, binding_toolBar, txtDurationVideo,
          videoView);
    }
    // Names the failed id in package:type/entry form, for example an id named llMute, rather than
    // printing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
