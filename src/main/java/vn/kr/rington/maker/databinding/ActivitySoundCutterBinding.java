/*
 * Gives typed access to the views of the sound cutter screen's layout, so callers read them as
 * fields instead of looking up ids. A caller can inflate activity_sound_cutter with either inflate
 * method, both of which end in bind. A caller can also pass a root that is already inflated
 * straight to bind. bind looks up thirty ids below the root in a fixed order and wraps the toolbar
 * view in its own binding. It then hands everything to the private constructor. The first id that
 * is not found stops the lookups and is reported by name in a NullPointerException, so none of the
 * looked-up views can be null in a returned binding.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.utils.SquaredTextView;
import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.MyAdView;
import vn.kr.rington.maker.widget.sound.MarkerView;
import vn.kr.rington.maker.widget.sound.WaveformView;
import vn.kr.rington.maker.widget.waveform.SoundActionView;

public final class ActivitySoundCutterBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached through getRoot, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFadeIn;

  @NonNull
  public final AppCompatTextView btnFadeOut;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatTextView btnNoCrop;

  @NonNull
  public final TextView btnPinEnd;

  @NonNull
  public final TextView btnPinStart;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnStateAudio;

  @NonNull
  public final AppCompatTextView btnVolume;

  @NonNull
  public final AppCompatImageView btnZoomIn;

  @NonNull
  public final AppCompatImageView btnZoomOut;

  @NonNull
  public final ConstraintLayout ctlHeader;

  /**
   * endMarkerView and startMarkerView share the MarkerView type and differ only by the id bind
   * finds them under.
   */
  @NonNull
  public final MarkerView endMarkerView;

  @NonNull
  public final FrameLayout frameSound;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final SoundActionView lblEndText;

  @NonNull
  public final SoundActionView lblStartText;

  @NonNull
  public final ConstraintLayout llProgress;

  @NonNull
  public final ConstraintLayout llVolume;

  @NonNull
  public final ConstraintLayout llWaveForm;

  @NonNull
  public final LinearLayout lnlZoom;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final MarkerView startMarkerView;

  /**
   * This field holds the nested binding for the toolbar view rather than a view, so the toolbar's
   * children are reached as toolbar.<field> instead of through this class.
   */
  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  @NonNull
  public final AppCompatTextView txtProgress;

  @NonNull
  public final SquaredTextView valueFadeIn;

  @NonNull
  public final SquaredTextView valueFadeOut;

  @NonNull
  public final SquaredTextView valueVolume;

  @NonNull
  public final WaveformView waveformView;

  /**
   * Private, so instances come only from bind, which passes a non-null object for every parameter.
   * The constructor just stores them and does no lookups itself.
   */
  private ActivitySoundCutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFadeIn, @NonNull AppCompatTextView btnFadeOut,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatTextView btnNoCrop,
      @NonNull TextView btnPinEnd, @NonNull TextView btnPinStart,
      @NonNull AppCompatImageView btnPrevious, @NonNull AppCompatImageView btnStateAudio,
      @NonNull AppCompatTextView btnVolume, @NonNull AppCompatImageView btnZoomIn,
      @NonNull AppCompatImageView btnZoomOut, @NonNull ConstraintLayout ctlHeader,
      @NonNull MarkerView endMarkerView, @NonNull FrameLayout frameSound,
      @NonNull AppCompatTextView lblDuration, @NonNull SoundActionView lblEndText,
      @NonNull SoundActionView lblStartText, @NonNull ConstraintLayout llProgress,
      @NonNull ConstraintLayout llVolume, @NonNull ConstraintLayout llWaveForm,
      @NonNull LinearLayout lnlZoom, @NonNull MyAdView myAdView, @NonNull ProgressBar prgLoading,
      @NonNull MarkerView startMarkerView, @NonNull LayoutToolbarEditBinding toolbar,
      @NonNull AppCompatTextView txtProgress, @NonNull SquaredTextView valueFadeIn,
      @NonNull SquaredTextView valueFadeOut, @NonNull SquaredTextView valueVolume,
      @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.btnFadeIn = btnFadeIn;
    this.btnFadeOut = btnFadeOut;
    this.btnNext = btnNext;
    this.btnNoCrop = btnNoCrop;
    this.btnPinEnd = btnPinEnd;
    this.btnPinStart = btnPinStart;
    this.btnPrevious = btnPrevious;
    this.btnStateAudio = btnStateAudio;
    this.btnVolume = btnVolume;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.ctlHeader = ctlHeader;
    this.endMarkerView = endMarkerView;
    this.frameSound = frameSound;
    this.lblDuration = lblDuration;
    this.lblEndText = lblEndText;
    this.lblStartText = lblStartText;
    this.llProgress = llProgress;
    this.llVolume = llVolume;
    this.llWaveForm = llWaveForm;
    this.lnlZoom = lnlZoom;
    this.myAdView = myAdView;
    this.prgLoading = prgLoading;
    this.startMarkerView = startMarkerView;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
    this.valueFadeIn = valueFadeIn;
    this.valueFadeOut = valueFadeOut;
    this.valueVolume = valueVolume;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * own layout_width and layout_height are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivitySoundCutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from it.
    // attachToRoot is false here, so the call returns the layout root itself rather than the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sound_cutter, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout with all thirty ids below it. A
   * root of another type fails the cast with ClassCastException, and a missing id ends in
   * NullPointerException.
   */
  @NonNull
  public static ActivitySoundCutterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The labelled block is a jump target. Any failed lookup breaks out to the error code after
    // it, and only a run where every lookup succeeds reaches the return inside.
    missingId: {
      // Each id is stored before its lookup, so the order of lookups decides which id is reported
      // when several are missing. With both btnFadeIn and waveformView absent, btnFadeIn is the
      // one named.
      id = R.id.btnFadeIn;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent. The result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of the missing-id error.
      AppCompatTextView btnFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnFadeIn == null) {
        break missingId;
      }

      id = R.id.btnFadeOut;
      AppCompatTextView btnFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (btnFadeOut == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNoCrop;
      AppCompatTextView btnNoCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnNoCrop == null) {
        break missingId;
      }

      id = R.id.btnPinEnd;
      TextView btnPinEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnPinEnd == null) {
        break missingId;
      }

      id = R.id.btnPinStart;
      TextView btnPinStart = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStart == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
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

      id = R.id.ctlHeader;
      ConstraintLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.endMarkerView;
      MarkerView endMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (endMarkerView == null) {
        break missingId;
      }

      id = R.id.frameSound;
      FrameLayout frameSound = ViewBindings.findChildViewById(rootView, id);
      if (frameSound == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblEndText;
      SoundActionView lblEndText = ViewBindings.findChildViewById(rootView, id);
      if (lblEndText == null) {
        break missingId;
      }

      id = R.id.lblStartText;
      SoundActionView lblStartText = ViewBindings.findChildViewById(rootView, id);
      if (lblStartText == null) {
        break missingId;
      }

      id = R.id.llProgress;
      ConstraintLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llVolume;
      ConstraintLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.llWaveForm;
      ConstraintLayout llWaveForm = ViewBindings.findChildViewById(rootView, id);
      if (llWaveForm == null) {
        break missingId;
      }

      id = R.id.lnlZoom;
      LinearLayout lnlZoom = ViewBindings.findChildViewById(rootView, id);
      if (lnlZoom == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.startMarkerView;
      MarkerView startMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (startMarkerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the nested binding below, not this class, reads the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here. It leaves this method directly
      // and skips the missing-id message at the end.
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      id = R.id.txtProgress;
      AppCompatTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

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

      id = R.id.waveformView;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view. The toolbar argument is the nested
      // binding, not the raw toolbar view.
      return new ActivitySoundCutterBinding((ConstraintLayout) rootView, btnFadeIn, btnFadeOut,
          btnNext, btnNoCrop, btnPinEnd, btnPinStart, btnPrevious, btnStateAudio, btnVolume,
          btnZoomIn, btnZoomOut, ctlHeader, endMarkerView, frameSound, lblDuration, lblEndText,
          lblStartText, llProgress, llVolume, llWaveForm, lnlZoom, myAdView, prgLoading,
          startMarkerView, binding_toolbar, txtProgress, valueFadeIn, valueFadeOut, valueVolume,
          waveformView);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form
    // Resources.getResourceName returns. This makes the message name the view instead of printing
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind declares no checked exception for callers to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
