/*
 * Binds the views of the audio cutter layout to typed final fields, so callers reach the seek bar,
 * waveform, timeline, sliding window, trim buttons and labels without repeated id lookups. inflate
 * puts the layout into a caller-supplied parent and then hands that parent to bind, so the parent
 * becomes the root this object reports. bind looks up each required id in a fixed order. It either
 * builds the binding with all fifteen views or throws an exception naming the first id it could
 * not find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.cutter.AudioCutterSeekBar;
import vn.kr.rington.maker.widget.cutter.SlidingWindowView;
import vn.kr.rington.maker.widget.mixer.TimelineView;
import vn.kr.rington.maker.widget.mixer.WaveformMixView;
import vn.kr.rington.maker.widget.waveform.SoundActionView;

public final class ViewAudioCutterBinding implements ViewBinding {
  /**
   * The view that bind was given, which after inflate is the parent the layout went into; it is
   * the only field not found by id.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AudioCutterSeekBar audioMixSeekBarView;

  @NonNull
  public final SoundActionView btnEndText;

  @NonNull
  public final AppCompatImageView btnGotoSlideLeft;

  @NonNull
  public final AppCompatImageView btnGotoSlideRight;

  @NonNull
  public final SoundActionView btnStartText;

  @NonNull
  public final AppCompatTextView btnTrimMiddle;

  @NonNull
  public final AppCompatTextView btnTrimSides;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout ctlCutter;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final LinearLayoutCompat lnlTrimType;

  @NonNull
  public final AppCompatTextView loading;

  @NonNull
  public final SlidingWindowView slidingWindowView;

  @NonNull
  public final TimelineView timelineView;

  @NonNull
  public final WaveformMixView waveForm;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ViewAudioCutterBinding(@NonNull View rootView,
      @NonNull AudioCutterSeekBar audioMixSeekBarView, @NonNull SoundActionView btnEndText,
      @NonNull AppCompatImageView btnGotoSlideLeft, @NonNull AppCompatImageView btnGotoSlideRight,
      @NonNull SoundActionView btnStartText, @NonNull AppCompatTextView btnTrimMiddle,
      @NonNull AppCompatTextView btnTrimSides, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout ctlCutter, @NonNull AppCompatTextView lblDuration,
      @NonNull LinearLayoutCompat lnlTrimType, @NonNull AppCompatTextView loading,
      @NonNull SlidingWindowView slidingWindowView, @NonNull TimelineView timelineView,
      @NonNull WaveformMixView waveForm) {
    this.rootView = rootView;
    this.audioMixSeekBarView = audioMixSeekBarView;
    this.btnEndText = btnEndText;
    this.btnGotoSlideLeft = btnGotoSlideLeft;
    this.btnGotoSlideRight = btnGotoSlideRight;
    this.btnStartText = btnStartText;
    this.btnTrimMiddle = btnTrimMiddle;
    this.btnTrimSides = btnTrimSides;
    this.content = content;
    this.ctlCutter = ctlCutter;
    this.lblDuration = lblDuration;
    this.lnlTrimType = lnlTrimType;
    this.loading = loading;
    this.slidingWindowView = slidingWindowView;
    this.timelineView = timelineView;
    this.waveForm = waveForm;
  }

  /**
   * After inflate this returns the parent that was passed in, not the inflated layout's own top
   * view, because inflate binds the parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent first and bind searches under parent afterwards. Calling bind
   * before inflating would find none of the ids. There is no detached form, so parent is required.
   */
  @NonNull
  public static ViewAudioCutterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, before inflation could attach anything.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_audio_cutter, parent);
    return bind(parent);
  }

  /**
   * Walks the ids in declaration order and stops at the first one not found beneath rootView. For
   * example, if btnStartText is absent, the first four lookups succeed and id is left holding
   * R.id.btnStartText. The exception message is then built from that id's resource name, and views
   * later in the list are never searched.
   */
  @NonNull
  public static ViewAudioCutterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any break leaves this labelled block, skipping the return and landing on the error path
    // below.
    missingId: {
      id = R.id.audioMixSeekBarView;
      AudioCutterSeekBar audioMixSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (audioMixSeekBarView == null) {
        break missingId;
      }

      id = R.id.btnEndText;
      SoundActionView btnEndText = ViewBindings.findChildViewById(rootView, id);
      if (btnEndText == null) {
        break missingId;
      }

      id = R.id.btnGotoSlideLeft;
      AppCompatImageView btnGotoSlideLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSlideLeft == null) {
        break missingId;
      }

      id = R.id.btnGotoSlideRight;
      AppCompatImageView btnGotoSlideRight = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSlideRight == null) {
        break missingId;
      }

      id = R.id.btnStartText;
      SoundActionView btnStartText = ViewBindings.findChildViewById(rootView, id);
      if (btnStartText == null) {
        break missingId;
      }

      id = R.id.btnTrimMiddle;
      AppCompatTextView btnTrimMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnTrimMiddle == null) {
        break missingId;
      }

      id = R.id.btnTrimSides;
      AppCompatTextView btnTrimSides = ViewBindings.findChildViewById(rootView, id);
      if (btnTrimSides == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ctlCutter;
      ConstraintLayout ctlCutter = ViewBindings.findChildViewById(rootView, id);
      if (ctlCutter == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lnlTrimType;
      LinearLayoutCompat lnlTrimType = ViewBindings.findChildViewById(rootView, id);
      if (lnlTrimType == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatTextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.slidingWindowView;
      SlidingWindowView slidingWindowView = ViewBindings.findChildViewById(rootView, id);
      if (slidingWindowView == null) {
        break missingId;
      }

      id = R.id.timelineView;
      TimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.waveForm;
      WaveformMixView waveForm = ViewBindings.findChildViewById(rootView, id);
      if (waveForm == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new ViewAudioCutterBinding(rootView, audioMixSeekBarView, btnEndText, btnGotoSlideLeft,
          btnGotoSlideRight, btnStartText, btnTrimMiddle, btnTrimSides, content, ctlCutter,
          lblDuration, lnlTrimType, loading, slidingWindowView, timelineView, waveForm);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
