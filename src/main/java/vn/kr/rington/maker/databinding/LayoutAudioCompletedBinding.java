/*
 * Binds layout_audio_completed: a result item, a home button, four set-to buttons and a progress
 * container. inflate builds the tree and optionally attaches it. bind then resolves the children
 * in declaration order and throws, naming the first one not found. The result item is not kept as
 * a plain view: bind wraps it in its own ItemAudioFileResultBinding, so callers reach its inner
 * views through audioFileResult. Every field is final and assigned once.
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

public final class LayoutAudioCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the result item rather than a raw View. Its inner views are reached
   * through that binding's own fields.
   */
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

  private LayoutAudioCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAudioFileResultBinding audioFileResult, @NonNull AppCompatImageView btnHome,
      @NonNull AppCompatTextView btnSetToAlarm, @NonNull AppCompatTextView btnSetToContact,
      @NonNull AppCompatTextView btnSetToNotification, @NonNull AppCompatTextView btnSetToRingtone,
      @NonNull LinearLayoutCompat lnlProgress) {
    this.rootView = rootView;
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
  public static LayoutAudioCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the tree is added at most once, by addView below when requested;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_audio_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioFileResult;
      // Found as a plain View first, since its type only matters to the nested bind call below.
      View audioFileResult = ViewBindings.findChildViewById(rootView, id);
      if (audioFileResult == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. An
      // exception thrown inside it propagates directly and does not pass through this method's
      // missingId path.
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

      // The order of lookups decides which id is reported. With btnSetToContact and
      // btnSetToRingtone both absent, the message names btnSetToContact.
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

      // The root is cast to ConstraintLayout only at the end, after all seven lookups succeed.
      return new LayoutAudioCompletedBinding((ConstraintLayout) rootView, binding_audioFileResult,
          btnHome, btnSetToAlarm, btnSetToContact, btnSetToNotification, btnSetToRingtone,
          lnlProgress);
    }
    // id holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
