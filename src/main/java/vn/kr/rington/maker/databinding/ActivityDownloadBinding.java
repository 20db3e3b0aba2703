/*
 * Binds the download-result screen layout to typed references for its root and sixteen child
 * views. These cover an audio panel, a video panel with its player, a row of action buttons, a
 * native ad view and an included toolbar. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind checks each id in the order the
 * fields are declared and throws naming the first that is absent. Only the toolbar is wrapped in a
 * nested binding (LayoutToolbarBinding); every other field is the view itself, so the private
 * constructor receives a complete set or is never called.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast there to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatTextView btnAudioCutter;

  @NonNull
  public final AppCompatTextView btnVideoCompressor;

  @NonNull
  public final AppCompatTextView btnVideoConverter;

  @NonNull
  public final AppCompatTextView btnVideoCutter;

  @NonNull
  public final AppCompatTextView btnVideoToAudio;

  @NonNull
  public final AppCompatTextView currentDuration;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final ConstraintLayout llAudioView;

  @NonNull
  public final LinearLayoutCompat llVideoAction;

  @NonNull
  public final FrameLayout llVideoView;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final AppCompatSeekBar seekbarAudio;

  /**
   * Nested binding for the included toolbar layout; its child views are reached through that
   * binding's fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  /**
   * Custom player view; it is the last lookup in bind, so it is checked only after the toolbar
   * binding has been built.
   */
  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Private, so every instance comes from bind after all sixteen lookups and the nested toolbar
   * bind have succeeded.
   */
  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatTextView btnAudioCutter, @NonNull AppCompatTextView btnVideoCompressor,
      @NonNull AppCompatTextView btnVideoConverter, @NonNull AppCompatTextView btnVideoCutter,
      @NonNull AppCompatTextView btnVideoToAudio, @NonNull AppCompatTextView currentDuration,
      @NonNull AppCompatImageView iconAudio, @NonNull ConstraintLayout llAudioView,
      @NonNull LinearLayoutCompat llVideoAction, @NonNull FrameLayout llVideoView,
      @NonNull NativeAdViewNoMediaLayout myAdView, @NonNull AppCompatSeekBar seekbarAudio,
      @NonNull LayoutToolbarBinding toolBar, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.btnAudioCutter = btnAudioCutter;
    this.btnVideoCompressor = btnVideoCompressor;
    this.btnVideoConverter = btnVideoConverter;
    this.btnVideoCutter = btnVideoCutter;
    this.btnVideoToAudio = btnVideoToAudio;
    this.currentDuration = currentDuration;
    this.iconAudio = iconAudio;
    this.llAudioView = llAudioView;
    this.llVideoAction = llVideoAction;
    this.llVideoView = llVideoView;
    this.myAdView = myAdView;
    this.seekbarAudio = seekbarAudio;
    this.toolBar = toolBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view to set as content or add to a container; bind does not wrap it.
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root for bind, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // Attaching happens by hand only when requested, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks to the error code after this block; the full set returns from
    // inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.audioDuration;
      // A null result means no descendant of rootView has this id. A view of a different class
      // throws ClassCastException on assignment instead of reaching the missing-id path.
      AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioName;
      AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnAudioCutter;
      AppCompatTextView btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCutter == null) {
        break missingId;
      }

      id = R.id.btnVideoCompressor;
      AppCompatTextView btnVideoCompressor = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCompressor == null) {
        break missingId;
      }

      id = R.id.btnVideoConverter;
      AppCompatTextView btnVideoConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoConverter == null) {
        break missingId;
      }

      id = R.id.btnVideoCutter;
      AppCompatTextView btnVideoCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCutter == null) {
        break missingId;
      }

      id = R.id.btnVideoToAudio;
      AppCompatTextView btnVideoToAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoToAudio == null) {
        break missingId;
      }

      id = R.id.currentDuration;
      AppCompatTextView currentDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.llAudioView;
      ConstraintLayout llAudioView = ViewBindings.findChildViewById(rootView, id);
      if (llAudioView == null) {
        break missingId;
      }

      id = R.id.llVideoAction;
      LinearLayoutCompat llVideoAction = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAction == null) {
        break missingId;
      }

      id = R.id.llVideoView;
      FrameLayout llVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llVideoView == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.seekbarAudio;
      AppCompatSeekBar seekbarAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAudio == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The include is fetched as a plain View so it can be handed to the nested binding below.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // This nested bind checks the toolbar layout's own ids and can throw its own error before
      // videoView is ever checked.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; binding_toolBar
      // must sit in the toolBar slot, matching the constructor's parameter order.
      return new ActivityDownloadBinding((ConstraintLayout) rootView, audioDuration, audioName,
          btnAudioCutter, btnVideoCompressor, btnVideoConverter, btnVideoCutter, btnVideoToAudio,
          currentDuration, iconAudio, llAudioView, llVideoAction, llVideoView, myAdView,
          seekbarAudio, binding_toolBar, videoView);
    }
    // For example, if seekbarAudio is absent, the thirteen views found before it are dropped, the
    // message names seekbarAudio's resource, and toolBar and videoView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
