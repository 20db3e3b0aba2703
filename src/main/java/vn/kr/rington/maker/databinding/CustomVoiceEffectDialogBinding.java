/*
 * Binds the layout custom_voice_effect_dialog to seventeen typed view references: three controls
 * for apply, cancel and play, a checkbox, a title label, three LinearLayout groups and nine
 * VoiceEffectSliderView controls. The one-argument inflate delegates to the three-argument form
 * with no parent. That form inflates the layout detached, adds it to parent only when asked, and
 * passes it to bind. bind resolves each id in a fixed order, throws on the first one absent, and
 * only then casts the root to LinearLayoutCompat, so getRoot can return that type directly.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceEffectSliderView;

public final class CustomVoiceEffectDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so callers of getRoot need no cast; bind's cast is what guarantees
   * the type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatCheckBox checkBoxFlange;

  /**
   * First of nine fields of this slider type. They differ only by id, so bind and the constructor
   * must keep each one paired with its own id.
   */
  @NonNull
  public final VoiceEffectSliderView echoDelay;

  @NonNull
  public final VoiceEffectSliderView echoDryLevel;

  @NonNull
  public final VoiceEffectSliderView echoFeedback;

  @NonNull
  public final VoiceEffectSliderView echoWetLevel;

  @NonNull
  public final VoiceEffectSliderView highpass;

  @NonNull
  public final TextView lblTitleSelect;

  /**
   * llEffect, llEffectEcho and llEffectPitchShift are the three LinearLayout groups; like every
   * other field they are required, and a layout without any one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llEffectEcho;

  @NonNull
  public final LinearLayout llEffectPitchShift;

  @NonNull
  public final VoiceEffectSliderView lowpass;

  @NonNull
  public final VoiceEffectSliderView pitchShift;

  @NonNull
  public final VoiceEffectSliderView skew;

  @NonNull
  public final VoiceEffectSliderView speed;

  /**
   * Nine parameters share the type VoiceEffectSliderView and four are buttons or the checkbox, so
   * an argument swapped in bind would compile and silently bind one slider to another's field.
   */
  private CustomVoiceEffectDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatImageView btnCancel,
      @NonNull AppCompatButton btnPlay, @NonNull AppCompatCheckBox checkBoxFlange,
      @NonNull VoiceEffectSliderView echoDelay, @NonNull VoiceEffectSliderView echoDryLevel,
      @NonNull VoiceEffectSliderView echoFeedback, @NonNull VoiceEffectSliderView echoWetLevel,
      @NonNull VoiceEffectSliderView highpass, @NonNull TextView lblTitleSelect,
      @NonNull LinearLayout llEffect, @NonNull LinearLayout llEffectEcho,
      @NonNull LinearLayout llEffectPitchShift, @NonNull VoiceEffectSliderView lowpass,
      @NonNull VoiceEffectSliderView pitchShift, @NonNull VoiceEffectSliderView skew,
      @NonNull VoiceEffectSliderView speed) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnPlay = btnPlay;
    this.checkBoxFlange = checkBoxFlange;
    this.echoDelay = echoDelay;
    this.echoDryLevel = echoDryLevel;
    this.echoFeedback = echoFeedback;
    this.echoWetLevel = echoWetLevel;
    this.highpass = highpass;
    this.lblTitleSelect = lblTitleSelect;
    this.llEffect = llEffect;
    this.llEffectEcho = llEffectEcho;
    this.llEffectPitchShift = llEffectPitchShift;
    this.lowpass = lowpass;
    this.pitchShift = pitchShift;
    this.skew = skew;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVoiceEffectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVoiceEffectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps inflation and attachment separate. A non-null
    // parent still supplies layout parameters for the root, while attachToParent alone decides
    // whether the root joins parent.
    View root = inflater.inflate(R.layout.custom_voice_effect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVoiceEffectDialogBinding bind(@NonNull View rootView) {
    // Always the id of the most recent lookup, so an early exit from the labeled block leaves the
    // failing id here for the message below.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.checkBoxFlange;
      AppCompatCheckBox checkBoxFlange = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFlange == null) {
        break missingId;
      }

      id = R.id.echoDelay;
      VoiceEffectSliderView echoDelay = ViewBindings.findChildViewById(rootView, id);
      if (echoDelay == null) {
        break missingId;
      }

      id = R.id.echoDryLevel;
      VoiceEffectSliderView echoDryLevel = ViewBindings.findChildViewById(rootView, id);
      if (echoDryLevel == null) {
        break missingId;
      }

      id = R.id.echoFeedback;
      VoiceEffectSliderView echoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (echoFeedback == null) {
        break missingId;
      }

      id = R.id.echoWetLevel;
      VoiceEffectSliderView echoWetLevel = ViewBindings.findChildViewById(rootView, id);
      if (echoWetLevel == null) {
        break missingId;
      }

      id = R.id.highpass;
      VoiceEffectSliderView highpass = ViewBindings.findChildViewById(rootView, id);
      if (highpass == null) {
        break missingId;
      }

      id = R.id.lblTitleSelect;
      TextView lblTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSelect == null) {
        break missingId;
      }

      id = R.id.llEffect;
      LinearLayout llEffect = ViewBindings.findChildViewById(rootView, id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.llEffectEcho;
      LinearLayout llEffectEcho = ViewBindings.findChildViewById(rootView, id);
      if (llEffectEcho == null) {
        break missingId;
      }

      id = R.id.llEffectPitchShift;
      LinearLayout llEffectPitchShift = ViewBindings.findChildViewById(rootView, id);
      if (llEffectPitchShift == null) {
        break missingId;
      }

      id = R.id.lowpass;
      VoiceEffectSliderView lowpass = ViewBindings.findChildViewById(rootView, id);
      if (lowpass == null) {
        break missingId;
      }

      id = R.id.pitchShift;
      VoiceEffectSliderView pitchShift = ViewBindings.findChildViewById(rootView, id);
      if (pitchShift == null) {
        break missingId;
      }

      id = R.id.skew;
      VoiceEffectSliderView skew = ViewBindings.findChildViewById(rootView, id);
      if (skew == null) {
        break missingId;
      }

      id = R.id.speed;
      VoiceEffectSliderView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The cast is the only place the root type is checked. A root that is not a
      // LinearLayoutCompat passes all seventeen lookups and then fails with ClassCastException
      // instead of the missing-view message.
      return new CustomVoiceEffectDialogBinding((LinearLayoutCompat) rootView, btnApply, btnCancel,
          btnPlay, checkBoxFlange, echoDelay, echoDryLevel, echoFeedback, echoWetLevel, highpass,
          lblTitleSelect, llEffect, llEffectEcho, llEffectPitchShift, lowpass, pitchShift, skew,
          speed);
    }
    // Lookups run in field order and stop at the first miss. For example, if both skew and speed
    // are absent, the block is left at R.id.skew, so only skew is named and speed is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
