/*
 * Gives typed access to the views of the activity_video_cutter layout, with a ConstraintLayout at
 * the root. Each inflate overload creates the tree and passes it to bind. bind checks eleven
 * required children in a fixed order, treats the root itself as content and wraps the included
 * toolbar in a LayoutToolbarEditBinding. Only then does it call the private constructor. The
 * resulting public final fields give direct access to those views. The first child not found ends
 * bind with an exception that names it.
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
import vn.kr.rington.maker.google.ad_2025.CacheNativeNoMediaLayout;
import vn.kr.rington.maker.widget.cutter.VideoCutterView;
import vn.kr.rington.maker.widget.view.SeekBarGradientView;
import vn.kr.rington.maker.widget.view.VideoPlayerView;

public final class ActivityVideoCutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnVideoState;

  @NonNull
  public final ConstraintLayout containerVideoState;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CacheNativeNoMediaLayout myAdView;

  @NonNull
  public final SeekBarGradientView seekBarVolume;

  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  @NonNull
  public final AppCompatTextView txtVolume;

  @NonNull
  public final AppCompatTextView txtVolumePercent;

  @NonNull
  public final VideoCutterView videoCutterView;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Private, so the only way to get an instance is bind, which null-checks every looked-up view
   * first.
   */
  private ActivityVideoCutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPrevious,
      @NonNull AppCompatImageView btnVideoState, @NonNull ConstraintLayout containerVideoState,
      @NonNull ConstraintLayout content, @NonNull CacheNativeNoMediaLayout myAdView,
      @NonNull SeekBarGradientView seekBarVolume, @NonNull LayoutToolbarEditBinding toolbar,
      @NonNull AppCompatTextView txtVolume, @NonNull AppCompatTextView txtVolumePercent,
      @NonNull VideoCutterView videoCutterView, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnVideoState = btnVideoState;
    this.containerVideoState = containerVideoState;
    this.content = content;
    this.myAdView = myAdView;
    this.seekBarVolume = seekBarVolume;
    this.toolbar = toolbar;
    this.txtVolume = txtVolume;
    this.txtVolumePercent = txtVolumePercent;
    this.videoCutterView = videoCutterView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps a single code path
    // for both choices of attachToParent.
    View root = inflater.inflate(R.layout.activity_video_cutter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Setting id before each lookup lets a break report the first missing view in order. For
      // example, with btnPrevious and videoView both absent, the message names btnPrevious.
      id = R.id.btnNext;
      // Searches below rootView; rootView itself is never matched.
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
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

      // No id is involved here. If rootView is not a ConstraintLayout, the cast throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.myAdView;
      CacheNativeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      SeekBarGradientView seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the include root has been checked so far. Missing views inside the toolbar make the
      // nested bind throw.
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      id = R.id.txtVolume;
      AppCompatTextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.txtVolumePercent;
      AppCompatTextView txtVolumePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumePercent == null) {
        break missingId;
      }

      id = R.id.videoCutterView;
      VideoCutterView videoCutterView = ViewBindings.findChildViewById(rootView, id);
      if (videoCutterView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as content, so both references point to
      // one view.
      return new ActivityVideoCutterBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          btnVideoState, containerVideoState, content, myAdView, seekBarVolume, binding_toolbar,
          txtVolume, txtVolumePercent, videoCutterView, videoView);
    }
    // Reached only through a break. The id of the missing view is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
