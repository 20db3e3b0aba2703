/*
 * Holds typed references to the views of the activity_play_audio layout so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id, wraps the toolbar child in its own LayoutToolbarBinding,
 * and hands everything to the private constructor. bind is the only way to get an instance, and it
 * throws when any lookup fails, so every public field of a returned object is non-null. The root
 * must be a ConstraintLayout, because bind casts it to one.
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

public final class ActivityPlayAudioBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyAdView addView;

  @NonNull
  public final AppCompatImageView bgWave;

  @NonNull
  public final AppCompatTextView btnAudioCutter;

  @NonNull
  public final AppCompatTextView btnSetToAlarm;

  @NonNull
  public final AppCompatTextView btnSetToContact;

  @NonNull
  public final AppCompatTextView btnSetToNotification;

  @NonNull
  public final AppCompatTextView btnSetToRingtone;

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
   * A nested binding rather than a raw view, so the toolbar's own children are reachable through
   * this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final SquareBarVisualizer visualizer;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * it only stores each reference.
   */
  private ActivityPlayAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAdView addView, @NonNull AppCompatImageView bgWave,
      @NonNull AppCompatTextView btnAudioCutter, @NonNull AppCompatTextView btnSetToAlarm,
      @NonNull AppCompatTextView btnSetToContact, @NonNull AppCompatTextView btnSetToNotification,
      @NonNull AppCompatTextView btnSetToRingtone, @NonNull ConstraintLayout ctlContent,
      @NonNull AppCompatTextView lblCurrentTime, @NonNull AppCompatTextView lblDuration,
      @NonNull LinearLayoutCompat lnlSeek, @NonNull AppCompatImageView playPauseBtn,
      @NonNull AppCompatSeekBar sebDuration, @NonNull LayoutToolbarBinding toolbar,
      @NonNull SquareBarVisualizer visualizer) {
    this.rootView = rootView;
    this.addView = addView;
    this.bgWave = bgWave;
    this.btnAudioCutter = btnAudioCutter;
    this.btnSetToAlarm = btnSetToAlarm;
    this.btnSetToContact = btnSetToContact;
    this.btnSetToNotification = btnSetToNotification;
    this.btnSetToRingtone = btnSetToRingtone;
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
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so the inflater uses parent only to build layout
    // parameters; when asked, attaching happens on the next line instead. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is returned whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayAudioBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, which
    // skips the return and lands on the exception below.
    missingId: {
      id = R.id.addView;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the declared variable type fixes the class the view is expected to have.
      MyAdView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.bgWave;
      AppCompatImageView bgWave = ViewBindings.findChildViewById(rootView, id);
      if (bgWave == null) {
        break missingId;
      }

      id = R.id.btnAudioCutter;
      AppCompatTextView btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCutter == null) {
        break missingId;
      }

      id = R.id.btnSetToAlarm;
      AppCompatTextView btnSetToAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToAlarm == null) {
        break missingId;
      }

      id = R.id.btnSetToContact;
      AppCompatTextView btnSetToContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToContact == null) {
        break missingId;
      }

      id = R.id.btnSetToNotification;
      AppCompatTextView btnSetToNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToNotification == null) {
        break missingId;
      }

      id = R.id.btnSetToRingtone;
      AppCompatTextView btnSetToRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToRingtone == null) {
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
      // The toolbar child is bound as a separate layout; if that inner bind finds one of its own
      // children missing, its exception leaves this method before the visualizer is checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.visualizer;
      SquareBarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityPlayAudioBinding((ConstraintLayout) rootView, addView, bgWave,
          btnAudioCutter, btnSetToAlarm, btnSetToContact, btnSetToNotification, btnSetToRingtone,
          ctlContent, lblCurrentTime, lblDuration, lnlSeek, playPauseBtn, sebDuration,
          binding_toolbar, visualizer);
    }
    // Only the first missing id is reported, because lookups run in the order written and stop at
    // the first null. For example, if bgWave is absent, id holds R.id.bgWave, the message names
    // that resource, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
