/*
 * Binds the audio mixer screen's layout to typed view references. inflate builds the view tree
 * from R.layout.activity_audio_mixer and hands its root to bind. bind looks up each required child
 * by ID, wraps the toolbar include in its own nested binding and passes everything to the private
 * constructor. The resulting object holds only final references, so callers create it through
 * inflate or bind and then read its public fields and getRoot(). If any lookup finds no view,
 * binding stops with an exception that names that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.utils.SquaredTextView;
import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.mixer.AudioMixerView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityAudioMixerBinding implements ViewBinding {
  // Kept private so callers reach the root only through getRoot(), which returns it already typed
  // as ConstraintLayout.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioMixerView audioMixerView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatTextView btnReplace;

  @NonNull
  public final AppCompatImageView btnStateAudio;

  @NonNull
  public final AppCompatTextView btnVolume;

  @NonNull
  public final AppCompatImageView btnZoomIn;

  @NonNull
  public final AppCompatImageView btnZoomOut;

  // Refers to the same object as rootView. bind takes it from the root instead of looking up an
  // ID, so it can never be the view reported as missing.
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout llVolume;

  @NonNull
  public final LinearLayout lnlZoom;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  // Holds a nested binding for the included toolbar layout rather than the raw view, so the
  // toolbar's children are reached through this binding's own fields.
  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  @NonNull
  public final SquaredTextView valueVolume;

  // Called only from bind, after every lookup has returned a view, which is why every parameter
  // can be non-null.
  private ActivityAudioMixerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioMixerView audioMixerView, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatImageView btnPrevious, @NonNull AppCompatTextView btnReplace,
      @NonNull AppCompatImageView btnStateAudio, @NonNull AppCompatTextView btnVolume,
      @NonNull AppCompatImageView btnZoomIn, @NonNull AppCompatImageView btnZoomOut,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout llVolume,
      @NonNull LinearLayout lnlZoom, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull LayoutToolbarEditBinding toolbar, @NonNull SquaredTextView valueVolume) {
    this.rootView = rootView;
    this.audioMixerView = audioMixerView;
    this.btnDelete = btnDelete;
    this.btnPrevious = btnPrevious;
    this.btnReplace = btnReplace;
    this.btnStateAudio = btnStateAudio;
    this.btnVolume = btnVolume;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.content = content;
    this.llVolume = llVolume;
    this.lnlZoom = lnlZoom;
    this.myAdView = myAdView;
    this.toolbar = toolbar;
    this.valueVolume = valueVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMixerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // The layout is always inflated with attachToRoot false and then added by hand. Passing parent
  // still lets the inflater build layout params for the root. When attachToParent is true, parent
  // must be non-null, or addView throws NullPointerException.
  @NonNull
  public static ActivityAudioMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_mixer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioMixerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup yields null and break leaves the labeled
    // block, id still holds the ID that failed, and the code after the block uses it for the
    // message.
    int id;
    // Lookups run in a fixed order and the first miss ends the block. For example, if both
    // btnZoomIn and valueVolume are absent, only btnZoomIn is reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.audioMixerView;
      AudioMixerView audioMixerView = ViewBindings.findChildViewById(rootView, id);
      if (audioMixerView == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      AppCompatTextView btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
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

      // The root layout itself is the content view
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.llVolume;
      ConstraintLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.lnlZoom;
      LinearLayout lnlZoom = ViewBindings.findChildViewById(rootView, id);
      if (lnlZoom == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // The include is found as a plain View and handed to LayoutToolbarEditBinding.bind before
      // the remaining lookups run.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      id = R.id.valueVolume;
      SquaredTextView valueVolume = ViewBindings.findChildViewById(rootView, id);
      if (valueVolume == null) {
        break missingId;
      }

      // Both this cast and the earlier one for content require the layout's root to be a
      // ConstraintLayout. Any other root type makes bind throw ClassCastException instead of the
      // missing-ID exception.
      return new ActivityAudioMixerBinding((ConstraintLayout) rootView, audioMixerView, btnDelete,
          btnPrevious, btnReplace, btnStateAudio, btnVolume, btnZoomIn, btnZoomOut, content,
          llVolume, lnlZoom, myAdView, binding_toolbar, valueVolume);
    }
    // Reached only through a break. The failing ID is turned into its full resource name, in the
    // form package:id/btnDelete, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
