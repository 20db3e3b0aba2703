/*
 * Binds the preview_audio_dialog layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds twenty-two required child views by id and passes them, with the
 * root, to the private constructor. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that id, so a binding object exists only when every field is
 * non-null. The root must be a FrameLayout, because bind casts it. Once built, the fields are
 * final and keep pointing at the same views.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.CacheNativeNoMediaLayout;

/**
 * Holds the root plus one field per looked-up child. Instances come only from bind, since the
 * constructor is private.
 */
public final class PreviewAudioDialogBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed only through getRoot and not as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnAudioConverter;

  @NonNull
  public final FrameLayout btnAudioCutter;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView btnSetToAlarm;

  @NonNull
  public final AppCompatTextView btnSetToContact;

  @NonNull
  public final AppCompatTextView btnSetToNotification;

  @NonNull
  public final AppCompatTextView btnSetToRingtone;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final FrameLayout btnVocalRemover;

  @NonNull
  public final FrameLayout btnVoiceChanger;

  @NonNull
  public final AppCompatTextView lblCurrentTime;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final LinearLayoutCompat llPlayer;

  @NonNull
  public final LinearLayoutCompat llToolType;

  @NonNull
  public final LinearLayoutCompat lnlAction;

  @NonNull
  public final LinearLayoutCompat lnlSeek;

  /**
   * Typed as the app's own CacheNativeNoMediaLayout, so the view under myAdView must be that class
   * or a subclass. Any other view type fails with a ClassCastException when bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final CacheNativeNoMediaLayout myAdView;

  @NonNull
  public final AppCompatTextView nameAudio;

  @NonNull
  public final AppCompatImageView playPauseBtn;

  @NonNull
  public final AppCompatSeekBar sebDuration;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so every instance passes through bind's null checks first. Each argument is stored
   * exactly as given, with no further checking.
   */
  private PreviewAudioDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnAudioConverter, @NonNull FrameLayout btnAudioCutter,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnNext,
      @NonNull AppCompatTextView btnSetToAlarm, @NonNull AppCompatTextView btnSetToContact,
      @NonNull AppCompatTextView btnSetToNotification, @NonNull AppCompatTextView btnSetToRingtone,
      @NonNull FrameLayout btnShare, @NonNull FrameLayout btnVocalRemover,
      @NonNull FrameLayout btnVoiceChanger, @NonNull AppCompatTextView lblCurrentTime,
      @NonNull AppCompatTextView lblDuration, @NonNull LinearLayoutCompat llPlayer,
      @NonNull LinearLayoutCompat llToolType, @NonNull LinearLayoutCompat lnlAction,
      @NonNull LinearLayoutCompat lnlSeek, @NonNull CacheNativeNoMediaLayout myAdView,
      @NonNull AppCompatTextView nameAudio, @NonNull AppCompatImageView playPauseBtn,
      @NonNull AppCompatSeekBar sebDuration, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnAudioConverter = btnAudioConverter;
    this.btnAudioCutter = btnAudioCutter;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnSetToAlarm = btnSetToAlarm;
    this.btnSetToContact = btnSetToContact;
    this.btnSetToNotification = btnSetToNotification;
    this.btnSetToRingtone = btnSetToRingtone;
    this.btnShare = btnShare;
    this.btnVocalRemover = btnVocalRemover;
    this.btnVoiceChanger = btnVoiceChanger;
    this.lblCurrentTime = lblCurrentTime;
    this.lblDuration = lblDuration;
    this.llPlayer = llPlayer;
    this.llToolType = llToolType;
    this.lnlAction = lnlAction;
    this.lnlSeek = lnlSeek;
    this.myAdView = myAdView;
    this.nameAudio = nameAudio;
    this.playPauseBtn = playPauseBtn;
    this.sebDuration = sebDuration;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast to use the root as
   * a FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
   * and the returned view is not attached anywhere; the caller must add it.
   */
  @NonNull
  public static PreviewAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attachToParent is true. The parent is given only
    // so the root gets LayoutParams from it, and attaching is done by hand below. Because of this,
    // the view handed to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.preview_audio_dialog, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, not only one from inflate. Lookups run in
   * field order, so when several views are missing the error names the first one in that order.
   * For example, with both btnClose and title absent, it reports btnClose.
   */
  @NonNull
  public static PreviewAudioDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnAudioConverter;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // id, which is why each result is checked before moving on.
      FrameLayout btnAudioConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioConverter == null) {
        break missingId;
      }

      id = R.id.btnAudioCutter;
      FrameLayout btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCutter == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.btnShare;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVocalRemover;
      FrameLayout btnVocalRemover = ViewBindings.findChildViewById(rootView, id);
      if (btnVocalRemover == null) {
        break missingId;
      }

      id = R.id.btnVoiceChanger;
      FrameLayout btnVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceChanger == null) {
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

      id = R.id.llPlayer;
      LinearLayoutCompat llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.llToolType;
      LinearLayoutCompat llToolType = ViewBindings.findChildViewById(rootView, id);
      if (llToolType == null) {
        break missingId;
      }

      id = R.id.lnlAction;
      LinearLayoutCompat lnlAction = ViewBindings.findChildViewById(rootView, id);
      if (lnlAction == null) {
        break missingId;
      }

      id = R.id.lnlSeek;
      LinearLayoutCompat lnlSeek = ViewBindings.findChildViewById(rootView, id);
      if (lnlSeek == null) {
        break missingId;
      }

      id = R.id.myAdView;
      CacheNativeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.nameAudio;
      AppCompatTextView nameAudio = ViewBindings.findChildViewById(rootView, id);
      if (nameAudio == null) {
        break missingId;
      }

      id = R.id.playPauseBtn;
      AppCompatImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.sebDuration;
      AppCompatSeekBar sebDuration = ViewBindings.findChildViewById(rootView, id);
      if (sebDuration == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. If the root is not a FrameLayout, the
      // cast throws a ClassCastException here, after all the lookups have run.
      return new PreviewAudioDialogBinding((FrameLayout) rootView, btnAudioConverter,
          btnAudioCutter, btnClose, btnNext, btnSetToAlarm, btnSetToContact, btnSetToNotification,
          btnSetToRingtone, btnShare, btnVocalRemover, btnVoiceChanger, lblCurrentTime, lblDuration,
          llPlayer, llToolType, lnlAction, lnlSeek, myAdView, nameAudio, playPauseBtn, sebDuration,
          title);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding never holds a null field. A layout that lacks a view is caught
    // at bind time rather than when that field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
