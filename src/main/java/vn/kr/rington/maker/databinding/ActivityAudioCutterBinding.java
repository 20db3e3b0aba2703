/*
 * Holds typed references to every view in the audio cutter layout: the cutter widget, playback and
 * zoom buttons, fade, volume and speed controls, two ad containers and a nested toolbar binding.
 * Callers get an instance either through inflate, which creates the view tree and then calls bind,
 * or through bind on a tree that is already inflated. bind resolves each child by id once and
 * builds the holder, whose fields are all final. Later code reads those fields instead of
 * searching the tree, and the root ConstraintLayout is kept private and exposed through getRoot.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.utils.SquaredTextView;
import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.CacheNativeNoMediaLayout;
import vn.kr.rington.maker.widget.cutter.AudioCutterView;

public final class ActivityAudioCutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom cutter widget. The generic lookup does not check the view's class, so a view of another
   * type under this id fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AudioCutterView audioCutterView;

  @NonNull
  public final AppCompatTextView btnFadeIn;

  @NonNull
  public final AppCompatTextView btnFadeOut;

  @NonNull
  public final AppCompatImageView btnNextTo5s;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnPreviousTo5s;

  @NonNull
  public final LinearLayout btnSpeed;

  @NonNull
  public final AppCompatImageView btnStateAudio;

  @NonNull
  public final AppCompatTextView btnVolume;

  @NonNull
  public final AppCompatImageView btnZoomIn;

  @NonNull
  public final AppCompatImageView btnZoomOut;

  /**
   * Refers to the same object as the root, because bind fills it by casting rootView instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout layoutAdView;

  @NonNull
  public final AppCompatTextView lblSpeedCurrent;

  @NonNull
  public final ConstraintLayout llVolume;

  @NonNull
  public final LinearLayoutCompat lnlAudioContent;

  @NonNull
  public final LinearLayout lnlZoom;

  /**
   * Ad container of a custom layout type. It is required like every other field, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final CacheNativeNoMediaLayout myAdView;

  /**
   * Nested binding for the included toolbar layout rather than a raw view, so the toolbar's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutToolbarAudioCutterBinding toolbar;

  @NonNull
  public final SquaredTextView valueFadeIn;

  @NonNull
  public final SquaredTextView valueFadeOut;

  @NonNull
  public final SquaredTextView valueVolume;

  private ActivityAudioCutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioCutterView audioCutterView, @NonNull AppCompatTextView btnFadeIn,
      @NonNull AppCompatTextView btnFadeOut, @NonNull AppCompatImageView btnNextTo5s,
      @NonNull AppCompatImageView btnPrevious, @NonNull AppCompatImageView btnPreviousTo5s,
      @NonNull LinearLayout btnSpeed, @NonNull AppCompatImageView btnStateAudio,
      @NonNull AppCompatTextView btnVolume, @NonNull AppCompatImageView btnZoomIn,
      @NonNull AppCompatImageView btnZoomOut, @NonNull ConstraintLayout content,
      @NonNull FrameLayout layoutAdView, @NonNull AppCompatTextView lblSpeedCurrent,
      @NonNull ConstraintLayout llVolume, @NonNull LinearLayoutCompat lnlAudioContent,
      @NonNull LinearLayout lnlZoom, @NonNull CacheNativeNoMediaLayout myAdView,
      @NonNull LayoutToolbarAudioCutterBinding toolbar, @NonNull SquaredTextView valueFadeIn,
      @NonNull SquaredTextView valueFadeOut, @NonNull SquaredTextView valueVolume) {
    this.rootView = rootView;
    this.audioCutterView = audioCutterView;
    this.btnFadeIn = btnFadeIn;
    this.btnFadeOut = btnFadeOut;
    this.btnNextTo5s = btnNextTo5s;
    this.btnPrevious = btnPrevious;
    this.btnPreviousTo5s = btnPreviousTo5s;
    this.btnSpeed = btnSpeed;
    this.btnStateAudio = btnStateAudio;
    this.btnVolume = btnVolume;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.content = content;
    this.layoutAdView = layoutAdView;
    this.lblSpeedCurrent = lblSpeedCurrent;
    this.llVolume = llVolume;
    this.lnlAudioContent = lnlAudioContent;
    this.lnlZoom = lnlZoom;
    this.myAdView = myAdView;
    this.toolbar = toolbar;
    this.valueFadeIn = valueFadeIn;
    this.valueFadeOut = valueFadeOut;
    this.valueVolume = valueVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates a detached tree with no parent. The caller must attach getRoot itself,
   * for example via setContentView.
   */
  @NonNull
  public static ActivityAudioCutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent produce layout params. Adding the
    // view is done explicitly below, so attaching follows attachToParent alone.
    View root = inflater.inflate(R.layout.activity_audio_cutter, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById in a fixed order. The first id not
   * found ends the labelled block, and the code after the block turns that id into its resource
   * name for the exception message. When several views are absent, only the earliest in this order
   * is reported.
   */
  @NonNull
  public static ActivityAudioCutterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.audioCutterView;
      AudioCutterView audioCutterView = ViewBindings.findChildViewById(rootView, id);
      if (audioCutterView == null) {
        break missingId;
      }

      id = R.id.btnFadeIn;
      AppCompatTextView btnFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnFadeIn == null) {
        break missingId;
      }

      id = R.id.btnFadeOut;
      AppCompatTextView btnFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (btnFadeOut == null) {
        break missingId;
      }

      id = R.id.btnNextTo5s;
      AppCompatImageView btnNextTo5s = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTo5s == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnPreviousTo5s;
      AppCompatImageView btnPreviousTo5s = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousTo5s == null) {
        break missingId;
      }

      id = R.id.btnSpeed;
      LinearLayout btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btnStateAudio;
      AppCompatImageView btnStateAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnStateAudio == null) {
        break missingId;
      }

      id = R.id.btnVolume;
      AppCompatTextView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      AppCompatImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      AppCompatImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      // The root itself fills the content role. The lookup helper searches only below the root, so
      // the root is cast instead, and a root of another type fails here with a ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.layoutAdView;
      FrameLayout layoutAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdView == null) {
        break missingId;
      }

      id = R.id.lblSpeedCurrent;
      AppCompatTextView lblSpeedCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblSpeedCurrent == null) {
        break missingId;
      }

      id = R.id.llVolume;
      ConstraintLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.lnlAudioContent;
      LinearLayoutCompat lnlAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (lnlAudioContent == null) {
        break missingId;
      }

      id = R.id.lnlZoom;
      LinearLayout lnlZoom = ViewBindings.findChildViewById(rootView, id);
      if (lnlZoom == null) {
        break missingId;
      }

      id = R.id.myAdView;
      CacheNativeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View, so its check matches the others. It is then
      // handed to the toolbar binding, whose bind can throw its own exception for an absent child
      // inside the toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarAudioCutterBinding binding_toolbar = LayoutToolbarAudioCutterBinding.bind(toolbar);

      id = R.id.valueFadeIn;
      SquaredTextView valueFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (valueFadeIn == null) {
        break missingId;
      }

      id = R.id.valueFadeOut;
      SquaredTextView valueFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (valueFadeOut == null) {
        break missingId;
      }

      id = R.id.valueVolume;
      SquaredTextView valueVolume = ViewBindings.findChildViewById(rootView, id);
      if (valueVolume == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and content point at the same
      // ConstraintLayout.
      return new ActivityAudioCutterBinding((ConstraintLayout) rootView, audioCutterView,
          btnFadeIn, btnFadeOut, btnNextTo5s, btnPrevious, btnPreviousTo5s, btnSpeed, btnStateAudio,
          btnVolume, btnZoomIn, btnZoomOut, content, layoutAdView, lblSpeedCurrent, llVolume,
          lnlAudioContent, lnlZoom, myAdView, binding_toolbar, valueFadeIn, valueFadeOut,
          valueVolume);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // valueFadeIn is absent, the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
