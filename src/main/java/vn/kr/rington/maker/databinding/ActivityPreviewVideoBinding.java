/*
 * Exposes the views of the activity_preview_video layout as typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves thirteen children by id in
 * a fixed sequence and binds the toolBar child through LayoutToolbarVideoPreviewBinding. A first
 * failed lookup ends the sequence with an exception naming that id, so a returned binding has
 * every field set. The root is required to be a ConstraintLayout.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.view.VideoPlayerView;

public final class ActivityPreviewVideoBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnVideoCompressor;

  @NonNull
  public final AppCompatTextView btnVideoConverter;

  @NonNull
  public final AppCompatTextView btnVideoCutter;

  @NonNull
  public final AppCompatTextView btnVideoToAudio;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat layoutContentVideo;

  @NonNull
  public final LinearLayoutCompat llVideoAction;

  /**
   * Declared as LinearLayout, unlike the two LinearLayoutCompat fields above, so the layout's view
   * with this id must be assignable to LinearLayout.
   */
  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  /**
   * Binding of the included toolbar layout rather than the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarVideoPreviewBinding toolBar;

  @NonNull
  public final AppCompatTextView videoInfo;

  @NonNull
  public final AppCompatTextView videoName;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Private: bind validates every argument before calling, keeping the non-null guarantee of the
   * fields.
   */
  private ActivityPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnVideoCompressor, @NonNull AppCompatTextView btnVideoConverter,
      @NonNull AppCompatTextView btnVideoCutter, @NonNull AppCompatTextView btnVideoToAudio,
      @NonNull View divider, @NonNull LinearLayoutCompat layoutContentVideo,
      @NonNull LinearLayoutCompat llVideoAction, @NonNull LinearLayout llVideoView,
      @NonNull NativeAdViewNoMediaLayout myAdView, @NonNull LayoutToolbarVideoPreviewBinding toolBar,
      @NonNull AppCompatTextView videoInfo, @NonNull AppCompatTextView videoName,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnVideoCompressor = btnVideoCompressor;
    this.btnVideoConverter = btnVideoConverter;
    this.btnVideoCutter = btnVideoCutter;
    this.btnVideoToAudio = btnVideoToAudio;
    this.divider = divider;
    this.layoutContentVideo = layoutContentVideo;
    this.llVideoAction = llVideoAction;
    this.llVideoView = llVideoView;
    this.myAdView = myAdView;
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

  /**
   * No parent is supplied, so the root is neither given container layout parameters nor attached.
   */
  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the inflater compute layout parameters from parent
    // without adding the view; the manual addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks skip straight to the throw while id still records which lookup
    // failed.
    missingId: {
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

      id = R.id.divider;
      // Search is limited to views beneath rootView; a null result means this id is absent there.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutContentVideo;
      LinearLayoutCompat layoutContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentVideo == null) {
        break missingId;
      }

      id = R.id.llVideoAction;
      LinearLayoutCompat llVideoAction = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAction == null) {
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

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The inner bind checks the toolbar layout's own children and may throw before videoInfo is
      // looked up.
      LayoutToolbarVideoPreviewBinding binding_toolBar = LayoutToolbarVideoPreviewBinding.bind(toolBar);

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

      // Reached only when all thirteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityPreviewVideoBinding((ConstraintLayout) rootView, btnVideoCompressor,
          btnVideoConverter, btnVideoCutter, btnVideoToAudio, divider, layoutContentVideo,
          llVideoAction, llVideoView, myAdView, binding_toolBar, videoInfo, videoName, videoView);
    }
    // Reports just the first absent view: if llVideoAction is missing, the message names it and
    // llVideoView through videoView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
