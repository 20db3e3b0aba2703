/*
 * Binds the completed-result screen, which has a banner ad, an included result item and buttons
 * for home and the set-as actions. inflate builds R.layout.activity_completed and passes the root
 * to bind. bind finds each required child by ID and wraps the audioFileResult include in an
 * ItemAudioFileResultBinding. It then builds the object through the private constructor. The first
 * missing ID ends binding with a NullPointerException that names it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.BannerAdView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Typed as BannerAdView here, whereas the field with the same name in
  // ActivityAudioProcessingBinding is a NativeAdViewNoMediaLayout.
  @NonNull
  public final BannerAdView addView;

  // A nested binding for the included result item. Its inner views are reached through this
  // object.
  @NonNull
  public final ItemAudioFileResultBinding audioFileResult;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final AppCompatTextView btnSetToAlarm;

  @NonNull
  public final AppCompatTextView btnSetToContact;

  @NonNull
  public final AppCompatTextView btnSetToNotification;

  @NonNull
  public final AppCompatTextView btnSetToRingtone;

  @NonNull
  public final LinearLayoutCompat lnlProgress;

  // Only bind calls this, after all eight children are resolved, so none of the arguments can be
  // null.
  private ActivityCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdView addView, @NonNull ItemAudioFileResultBinding audioFileResult,
      @NonNull AppCompatImageView btnHome, @NonNull AppCompatTextView btnSetToAlarm,
      @NonNull AppCompatTextView btnSetToContact, @NonNull AppCompatTextView btnSetToNotification,
      @NonNull AppCompatTextView btnSetToRingtone, @NonNull LinearLayoutCompat lnlProgress) {
    this.rootView = rootView;
    this.addView = addView;
    this.audioFileResult = audioFileResult;
    this.btnHome = btnHome;
    this.btnSetToAlarm = btnSetToAlarm;
    this.btnSetToContact = btnSetToContact;
    this.btnSetToNotification = btnSetToNotification;
    this.btnSetToRingtone = btnSetToRingtone;
    this.lnlProgress = lnlProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // The inflater never attaches the root itself, and addView does so when asked. attachToParent
  // true therefore requires a non-null parent, or a NullPointerException is thrown.
  @NonNull
  public static ActivityCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletedBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it pointing at the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.addView;
      BannerAdView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.audioFileResult;
      View audioFileResult = ViewBindings.findChildViewById(rootView, id);
      if (audioFileResult == null) {
        break missingId;
      }
      // The nested binding is created immediately after the include is found and before btnHome
      // and the later IDs are checked.
      ItemAudioFileResultBinding binding_audioFileResult = ItemAudioFileResultBinding.bind(audioFileResult);

      id = R.id.btnHome;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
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

      id = R.id.lnlProgress;
      LinearLayoutCompat lnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnlProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityCompletedBinding((ConstraintLayout) rootView, addView,
          binding_audioFileResult, btnHome, btnSetToAlarm, btnSetToContact, btnSetToNotification,
          btnSetToRingtone, lnlProgress);
    }
    // Runs only after a break. The numeric id becomes a resource name such as package:id/btnHome
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
