/*
 * Resolves the activity_text_to_audio layout into 23 public final fields, with the root
 * StateFrameLayout also exposed as containerState and the included toolbar wrapped in its own
 * LayoutToolbarEditBinding. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each id in turn and builds the binding only after every lookup has returned a view
 * and the toolbar view has been bound. The first missing id ends the bind with a
 * NullPointerException that names it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.view.SeekBarGradientView;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class ActivityTextToAudioBinding implements ViewBinding {
  /**
   * Same object as containerState, which getRoot() returns typed as StateFrameLayout.
   */
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnLangCurrent;

  @NonNull
  public final AppCompatImageView btnPreview;

  @NonNull
  public final AppCompatButton btnPreviewOk;

  @NonNull
  public final AppCompatTextView btnVoiceCurrent;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatTextView lblPitch;

  @NonNull
  public final AppCompatTextView lblPitchValue;

  @NonNull
  public final AppCompatTextView lblPreviewSpeaking;

  @NonNull
  public final AppCompatTextView lblSpeed;

  @NonNull
  public final AppCompatTextView lblSpeedValue;

  @NonNull
  public final AppCompatTextView lblTitlePreview;

  @NonNull
  public final LinearLayoutCompat lnlLangVoice;

  @NonNull
  public final LinearLayoutCompat lnlPitch;

  @NonNull
  public final LinearLayoutCompat lnlPreview;

  @NonNull
  public final LinearLayoutCompat lnlSpeed;

  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final SeekBarGradientView seekPitch;

  @NonNull
  public final SeekBarGradientView seekSpeed;

  @NonNull
  public final AppCompatTextView titleLang;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  /**
   * Private, and bind is its only caller, so every argument comes from the same inflated tree.
   */
  private ActivityTextToAudioBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatTextView btnLangCurrent, @NonNull AppCompatImageView btnPreview,
      @NonNull AppCompatButton btnPreviewOk, @NonNull AppCompatTextView btnVoiceCurrent,
      @NonNull StateFrameLayout containerState, @NonNull AppCompatEditText inputText,
      @NonNull AppCompatTextView lblPitch, @NonNull AppCompatTextView lblPitchValue,
      @NonNull AppCompatTextView lblPreviewSpeaking, @NonNull AppCompatTextView lblSpeed,
      @NonNull AppCompatTextView lblSpeedValue, @NonNull AppCompatTextView lblTitlePreview,
      @NonNull LinearLayoutCompat lnlLangVoice, @NonNull LinearLayoutCompat lnlPitch,
      @NonNull LinearLayoutCompat lnlPreview, @NonNull LinearLayoutCompat lnlSpeed,
      @NonNull LottieAnimationView lottiePlayIndicator, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull AppCompatTextView numberText, @NonNull SeekBarGradientView seekPitch,
      @NonNull SeekBarGradientView seekSpeed, @NonNull AppCompatTextView titleLang,
      @NonNull LayoutToolbarEditBinding toolbar) {
    this.rootView = rootView;
    this.btnLangCurrent = btnLangCurrent;
    this.btnPreview = btnPreview;
    this.btnPreviewOk = btnPreviewOk;
    this.btnVoiceCurrent = btnVoiceCurrent;
    this.containerState = containerState;
    this.inputText = inputText;
    this.lblPitch = lblPitch;
    this.lblPitchValue = lblPitchValue;
    this.lblPreviewSpeaking = lblPreviewSpeaking;
    this.lblSpeed = lblSpeed;
    this.lblSpeedValue = lblSpeedValue;
    this.lblTitlePreview = lblTitlePreview;
    this.lnlLangVoice = lnlLangVoice;
    this.lnlPitch = lnlPitch;
    this.lnlPreview = lnlPreview;
    this.lnlSpeed = lnlSpeed;
    this.lottiePlayIndicator = lottiePlayIndicator;
    this.myAdView = myAdView;
    this.numberText = numberText;
    this.seekPitch = seekPitch;
    this.seekSpeed = seekSpeed;
    this.titleLang = titleLang;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because the inflater would otherwise return the parent; attaching is
    // done by addView below, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_text_to_audio, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextToAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw after this block, and id keeps the failing value, so
    // the message names the first missing view in this order.
    missingId: {
      id = R.id.btnLangCurrent;
      AppCompatTextView btnLangCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnLangCurrent == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      AppCompatImageView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnPreviewOk;
      AppCompatButton btnPreviewOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewOk == null) {
        break missingId;
      }

      id = R.id.btnVoiceCurrent;
      AppCompatTextView btnVoiceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCurrent == null) {
        break missingId;
      }

      // The root carries the containerState id, so it is cast instead of looked up; a root of
      // another class throws ClassCastException here, after the first four lookups have succeeded.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.lblPitch;
      AppCompatTextView lblPitch = ViewBindings.findChildViewById(rootView, id);
      if (lblPitch == null) {
        break missingId;
      }

      id = R.id.lblPitchValue;
      AppCompatTextView lblPitchValue = ViewBindings.findChildViewById(rootView, id);
      if (lblPitchValue == null) {
        break missingId;
      }

      id = R.id.lblPreviewSpeaking;
      AppCompatTextView lblPreviewSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (lblPreviewSpeaking == null) {
        break missingId;
      }

      id = R.id.lblSpeed;
      AppCompatTextView lblSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lblSpeed == null) {
        break missingId;
      }

      id = R.id.lblSpeedValue;
      AppCompatTextView lblSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (lblSpeedValue == null) {
        break missingId;
      }

      id = R.id.lblTitlePreview;
      AppCompatTextView lblTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (lblTitlePreview == null) {
        break missingId;
      }

      id = R.id.lnlLangVoice;
      LinearLayoutCompat lnlLangVoice = ViewBindings.findChildViewById(rootView, id);
      if (lnlLangVoice == null) {
        break missingId;
      }

      id = R.id.lnlPitch;
      LinearLayoutCompat lnlPitch = ViewBindings.findChildViewById(rootView, id);
      if (lnlPitch == null) {
        break missingId;
      }

      id = R.id.lnlPreview;
      LinearLayoutCompat lnlPreview = ViewBindings.findChildViewById(rootView, id);
      if (lnlPreview == null) {
        break missingId;
      }

      id = R.id.lnlSpeed;
      LinearLayoutCompat lnlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lnlSpeed == null) {
        break missingId;
      }

      id = R.id.lottiePlayIndicator;
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // The result is cast to NativeAdViewNoMediaLayout at assignment, so a view with this id but
      // another class throws ClassCastException, not the missing-view error.
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.numberText;
      AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.seekPitch;
      // seekPitch and seekSpeed share a class but have separate ids, so neither can be found in
      // place of the other.
      SeekBarGradientView seekPitch = ViewBindings.findChildViewById(rootView, id);
      if (seekPitch == null) {
        break missingId;
      }

      id = R.id.seekSpeed;
      SeekBarGradientView seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.titleLang;
      AppCompatTextView titleLang = ViewBindings.findChildViewById(rootView, id);
      if (titleLang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the included layout is stored through its own binding
      // class instead of directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view exists; nothing here catches what that bind throws, so it
      // leaves this method unchanged.
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      // The first argument and containerState are the same object.
      return new ActivityTextToAudioBinding((StateFrameLayout) rootView, btnLangCurrent, btnPreview,
          btnPreviewOk, btnVoiceCurrent, containerState, inputText, lblPitch, lblPitchValue,
          lblPreviewSpeaking, lblSpeed, lblSpeedValue, lblTitlePreview, lnlLangVoice, lnlPitch,
          lnlPreview, lnlSpeed, lottiePlayIndicator, myAdView, numberText, seekPitch, seekSpeed,
          titleLang, binding_toolbar);
    }
    // If every lookup through titleLang succeeds but R.id.toolbar is absent, id is still
    // R.id.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
