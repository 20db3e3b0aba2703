/*
 * Gives typed access to the views of the activity_preview_audio layout. The inflate overloads
 * create the tree and delegate to bind. bind looks up eleven required children in a fixed order,
 * binds the toolbar child through LayoutToolbarPreviewBinding, and builds the object only when
 * every lookup found something. Otherwise it throws, naming the first id it could not find, so
 * callers never see a null field.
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
import vn.kr.rington.maker.google.MyAdView;
import vn.kr.rington.maker.widget.visualizer.SquareBarVisualizer;

public final class ActivityPreviewAudioBinding implements ViewBinding {
  /**
   * Root view handed to bind; returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyAdView addView;

  @NonNull
  public final AppCompatImageView bgWave;

  @NonNull
  public final AppCompatTextView btnOpenAudioCutter;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final AppCompatTextView lblCurrentTime;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final LinearLayoutCompat lnlSeek;

  @NonNull
  public final AppCompatImageView playPauseBtn;

  @NonNull
  public final AppCompatSeekBar sebDuration;

  /**
   * Wraps the included toolbar so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutToolbarPreviewBinding toolbar;

  @NonNull
  public final SquareBarVisualizer visualizer;

  /**
   * Private so that bind, after its null checks, is the sole source of instances.
   */
  private ActivityPreviewAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAdView addView, @NonNull AppCompatImageView bgWave,
      @NonNull AppCompatTextView btnOpenAudioCutter, @NonNull ConstraintLayout ctlContent,
      @NonNull AppCompatTextView lblCurrentTime, @NonNull AppCompatTextView lblDuration,
      @NonNull LinearLayoutCompat lnlSeek, @NonNull AppCompatImageView playPauseBtn,
      @NonNull AppCompatSeekBar sebDuration, @NonNull LayoutToolbarPreviewBinding toolbar,
      @NonNull SquareBarVisualizer visualizer) {
    this.rootView = rootView;
    this.addView = addView;
    this.bgWave = bgWave;
    this.btnOpenAudioCutter = btnOpenAudioCutter;
    this.ctlContent = ctlContent;
    this.lblCurrentTime = lblCurrentTime;
    this.lblDuration = lblDuration;
    this.lnlSeek = lnlSeek;
    this.playPauseBtn = playPauseBtn;
    this.sebDuration = sebDuration;
    this.toolbar = toolbar;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no container: no parent layout parameters, no attaching.
   */
  @NonNull
  public static ActivityPreviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching is done by
    // hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewAudioBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block to the throw, with id left at the failing resource
    // id.
    missingId: {
      id = R.id.addView;
      MyAdView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.bgWave;
      AppCompatImageView bgWave = ViewBindings.findChildViewById(rootView, id);
      if (bgWave == null) {
        break missingId;
      }

      id = R.id.btnOpenAudioCutter;
      AppCompatTextView btnOpenAudioCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAudioCutter == null) {
        break missingId;
      }

      id = R.id.ctlContent;
      ConstraintLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.lblCurrentTime;
      AppCompatTextView lblCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentTime == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lnlSeek;
      LinearLayoutCompat lnlSeek = ViewBindings.findChildViewById(rootView, id);
      if (lnlSeek == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      AppCompatImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.sebDuration;
      AppCompatSeekBar sebDuration = ViewBindings.findChildViewById(rootView, id);
      if (sebDuration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates to the toolbar layout's own bind, whose failure propagates out of this method.
      LayoutToolbarPreviewBinding binding_toolbar = LayoutToolbarPreviewBinding.bind(toolbar);

      id = R.id.visualizer;
      SquareBarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityPreviewAudioBinding((ConstraintLayout) rootView, addView, bgWave,
          btnOpenAudioCutter, ctlContent, lblCurrentTime, lblDuration, lnlSeek, playPauseBtn,
          sebDuration, binding_toolbar, visualizer);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // sebDuration stops the search there, so visualizer and toolbar are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
