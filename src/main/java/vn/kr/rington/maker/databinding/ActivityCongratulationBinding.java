/*
 * Holds typed references to the views of the activity_congratulation layout, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree from that layout and hands
 * its root to bind. bind finds each required child by id and stops at the first one that is
 * absent; otherwise it passes every view to the private constructor. The root view itself fills
 * both rootView and main, so the layout's top element must be a ConstraintLayout. Every field is
 * final and non-null, so an instance does not change once built.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.view.ProgressView;

/**
 * Implements ViewBinding so that code knowing only the interface can still get the top view
 * through getRoot.
 */
public final class ActivityCongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnResetAlarm;

  @NonNull
  public final AppCompatTextView btnResetNotification;

  @NonNull
  public final AppCompatTextView btnResetRingtone;

  /**
   * Typed as ConstraintLayout rather than a button class. Because bind assigns whatever view
   * carries this id, that view must be a ConstraintLayout or the assignment fails.
   */
  @NonNull
  public final ConstraintLayout btnSetupAlarm;

  @NonNull
  public final ConstraintLayout btnSetupNotification;

  @NonNull
  public final ConstraintLayout btnSetupRingtone;

  @NonNull
  public final AppCompatImageView iconAudioAlarm;

  @NonNull
  public final AppCompatImageView iconAudioAlarmState;

  @NonNull
  public final AppCompatImageView iconAudioNotify;

  @NonNull
  public final AppCompatImageView iconAudioNotifyState;

  @NonNull
  public final AppCompatImageView iconAudioRingtones;

  @NonNull
  public final AppCompatImageView iconAudioRingtonesState;

  @NonNull
  public final AppCompatImageView iconCongratulations;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatImageView iconNextAlarm;

  @NonNull
  public final AppCompatImageView iconNextNotification;

  @NonNull
  public final AppCompatTextView lblAlarm;

  @NonNull
  public final AppCompatTextView lblAlarmCurrent;

  @NonNull
  public final AppCompatTextView lblCongratulation;

  @NonNull
  public final AppCompatTextView lblContent;

  @NonNull
  public final AppCompatTextView lblNotification;

  @NonNull
  public final AppCompatTextView lblNotificationCurrent;

  @NonNull
  public final AppCompatTextView lblRingtoneCurrent;

  @NonNull
  public final AppCompatTextView lblRingtones;

  /**
   * Refers to the root view, not a child. bind fills it by casting rootView instead of by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final ProgressView progressAlarmView;

  @NonNull
  public final ProgressView progressNotifyView;

  @NonNull
  public final ProgressView progressRingtonesView;

  private ActivityCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnResetAlarm,
      @NonNull AppCompatTextView btnResetNotification, @NonNull AppCompatTextView btnResetRingtone,
      @NonNull ConstraintLayout btnSetupAlarm, @NonNull ConstraintLayout btnSetupNotification,
      @NonNull ConstraintLayout btnSetupRingtone, @NonNull AppCompatImageView iconAudioAlarm,
      @NonNull AppCompatImageView iconAudioAlarmState,
      @NonNull AppCompatImageView iconAudioNotify,
      @NonNull AppCompatImageView iconAudioNotifyState,
      @NonNull AppCompatImageView iconAudioRingtones,
      @NonNull AppCompatImageView iconAudioRingtonesState,
      @NonNull AppCompatImageView iconCongratulations, @NonNull AppCompatImageView iconNext,
      @NonNull AppCompatImageView iconNextAlarm, @NonNull AppCompatImageView iconNextNotification,
      @NonNull AppCompatTextView lblAlarm, @NonNull AppCompatTextView lblAlarmCurrent,
      @NonNull AppCompatTextView lblCongratulation, @NonNull AppCompatTextView lblContent,
      @NonNull AppCompatTextView lblNotification,
      @NonNull AppCompatTextView lblNotificationCurrent,
      @NonNull AppCompatTextView lblRingtoneCurrent, @NonNull AppCompatTextView lblRingtones,
      @NonNull ConstraintLayout main, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull ProgressView progressAlarmView, @NonNull ProgressView progressNotifyView,
      @NonNull ProgressView progressRingtonesView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnResetAlarm = btnResetAlarm;
    this.btnResetNotification = btnResetNotification;
    this.btnResetRingtone = btnResetRingtone;
    this.btnSetupAlarm = btnSetupAlarm;
    this.btnSetupNotification = btnSetupNotification;
    this.btnSetupRingtone = btnSetupRingtone;
    this.iconAudioAlarm = iconAudioAlarm;
    this.iconAudioAlarmState = iconAudioAlarmState;
    this.iconAudioNotify = iconAudioNotify;
    this.iconAudioNotifyState = iconAudioNotifyState;
    this.iconAudioRingtones = iconAudioRingtones;
    this.iconAudioRingtonesState = iconAudioRingtonesState;
    this.iconCongratulations = iconCongratulations;
    this.iconNext = iconNext;
    this.iconNextAlarm = iconNextAlarm;
    this.iconNextNotification = iconNextNotification;
    this.lblAlarm = lblAlarm;
    this.lblAlarmCurrent = lblAlarmCurrent;
    this.lblCongratulation = lblCongratulation;
    this.lblContent = lblContent;
    this.lblNotification = lblNotification;
    this.lblNotificationCurrent = lblNotificationCurrent;
    this.lblRingtoneCurrent = lblRingtoneCurrent;
    this.lblRingtones = lblRingtones;
    this.main = main;
    this.myAdView = myAdView;
    this.progressAlarmView = progressAlarmView;
    this.progressNotifyView = progressNotifyView;
    this.progressRingtonesView = progressRingtonesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout held in main. Java allows the return type to be narrowed
    // from View here.
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout_ attributes get no LayoutParams
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // new root rather than parent. A non-null parent still supplies LayoutParams for that root,
    // and the explicit addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_congratulation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCongratulationBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up right now. When a lookup fails and control breaks
    // out of the block, id still names the missing view for the error message.
    int id;
    // The labeled block gives every failed lookup a single exit: any break falls through to the
    // exception below, while full success returns from inside. Lookups run in field order, so when
    // several ids are absent, only the first is reported; for example, btnClose is reported before
    // btnResetAlarm.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the descendants of rootView and is generic in its return type,
      // so assigning the result inserts a cast. A view with this id but a different class throws
      // ClassCastException here instead of breaking out.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnResetAlarm;
      AppCompatTextView btnResetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAlarm == null) {
        break missingId;
      }

      id = R.id.btnResetNotification;
      AppCompatTextView btnResetNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnResetNotification == null) {
        break missingId;
      }

      id = R.id.btnResetRingtone;
      AppCompatTextView btnResetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRingtone == null) {
        break missingId;
      }

      id = R.id.btnSetupAlarm;
      ConstraintLayout btnSetupAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupAlarm == null) {
        break missingId;
      }

      id = R.id.btnSetupNotification;
      ConstraintLayout btnSetupNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupNotification == null) {
        break missingId;
      }

      id = R.id.btnSetupRingtone;
      ConstraintLayout btnSetupRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupRingtone == null) {
        break missingId;
      }

      id = R.id.iconAudioAlarm;
      AppCompatImageView iconAudioAlarm = ViewBindings.findChildViewById(rootView, id);
      if (iconAudioAlarm == null) {
        break missingId;
      }

      id = R.id.iconAudioAlarmState;
      AppCompatImageView iconAudioAlarmState = ViewBindings.findChildViewById(rootView, id);
      if (iconAudioAlarmState == null) {
        break missingId;
      }

      id = R.id.iconAudioNotify;
      AppCompatImageView iconAudioNotify = ViewBindings.findChildViewById(rootView, id);
      if (iconAudioNotify == null) {
        break missingId;
      }

      id = R.id.iconAudioNotifyState;
      AppCompatImageView iconAudioNotifyState = ViewBindings.findChildViewById(rootView, id);
      if (iconAudioNotifyState == null) {
        break missingId;
      }

      id = R.id.iconAudioRingtones;
      AppCompatImageView iconAudioRingtones = ViewBindings.findChildViewById(rootView, id);
      if (iconAudioRingtones == null) {
        break missingId;
      }

      id = R.id.iconAudioRingtonesState;
      AppCompatImageView iconAudioRingtonesState = ViewBindings.findChildViewById(rootView, id);
      if (iconAudioRingtonesState == null) {
        break missingId;
      }

      id = R.id.iconCongratulations;
      AppCompatImageView iconCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (iconCongratulations == null) {
        break missingId;
      }

      id = R.id.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconNextAlarm;
      AppCompatImageView iconNextAlarm = ViewBindings.findChildViewById(rootView, id);
      if (iconNextAlarm == null) {
        break missingId;
      }

      id = R.id.iconNextNotification;
      AppCompatImageView iconNextNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNextNotification == null) {
        break missingId;
      }

      id = R.id.lblAlarm;
      AppCompatTextView lblAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lblAlarm == null) {
        break missingId;
      }

      id = R.id.lblAlarmCurrent;
      AppCompatTextView lblAlarmCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblAlarmCurrent == null) {
        break missingId;
      }

      id = R.id.lblCongratulation;
      AppCompatTextView lblCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (lblCongratulation == null) {
        break missingId;
      }

      id = R.id.lblContent;
      AppCompatTextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblNotification;
      AppCompatTextView lblNotification = ViewBindings.findChildViewById(rootView, id);
      if (lblNotification == null) {
        break missingId;
      }

      id = R.id.lblNotificationCurrent;
      AppCompatTextView lblNotificationCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblNotificationCurrent == null) {
        break missingId;
      }

      id = R.id.lblRingtoneCurrent;
      AppCompatTextView lblRingtoneCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblRingtoneCurrent == null) {
        break missingId;
      }

      id = R.id.lblRingtones;
      AppCompatTextView lblRingtones = ViewBindings.findChildViewById(rootView, id);
      if (lblRingtones == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, because main is the root itself. The cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout. id still
      // holds the lblRingtones id, which was found, so the error reporting is unaffected.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.progressAlarmView;
      ProgressView progressAlarmView = ViewBindings.findChildViewById(rootView, id);
      if (progressAlarmView == null) {
        break missingId;
      }

      id = R.id.progressNotifyView;
      ProgressView progressNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (progressNotifyView == null) {
        break missingId;
      }

      id = R.id.progressRingtonesView;
      ProgressView progressRingtonesView = ViewBindings.findChildViewById(rootView, id);
      if (progressRingtonesView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. This second cast of rootView repeats the
      // one made for main, so the two fields end up holding the same object.
      return new ActivityCongratulationBinding((ConstraintLayout) rootView, btnClose, btnResetAlarm,
          btnResetNotification, btnResetRingtone, btnSetupAlarm, btnSetupNotification,
          btnSetupRingtone, iconAudioAlarm, iconAudioAlarmState, iconAudioNotify,
          iconAudioNotifyState, iconAudioRingtones, iconAudioRingtonesState, iconCongratulations,
          iconNext, iconNextAlarm, iconNextNotification, lblAlarm, lblAlarmCurrent,
          lblCongratulation, lblContent, lblNotification, lblNotificationCurrent,
          lblRingtoneCurrent, lblRingtones, main, myAdView, progressAlarmView, progressNotifyView,
          progressRingtonesView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The error is an unchecked NullPointerException, so it propagates out of bind and out of
    // either inflate to their caller.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends that resource name to the fixed prefix. For example, a layout without
    // myAdView yields a message that ends in the full resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
