/*
 * Binds the item_new_audio_play layout, whose ConstraintLayout root holds twelve required
 * descendants: text views, image views, a LinearLayoutCompat, a LottieAnimationView and the app's
 * ProgressView. The inflate overloads produce a detached or attached view tree and pass its root
 * to bind. bind resolves every descendant by id in declaration order, then either returns a fully
 * populated binding or throws naming the first absent id. Every field is final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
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

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.ProgressView;

public final class ItemNewAudioPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  /**
   * Here btnMore is an AppCompatTextView, while ItemNewVideoPlayBinding types its btnMore as an
   * image view. The two layouts are bound separately, so code using both must not assume the same
   * type.
   */
  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final AppCompatTextView btnSetToAlarm;

  @NonNull
  public final AppCompatTextView btnSetToContact;

  @NonNull
  public final AppCompatTextView btnSetToNotification;

  @NonNull
  public final AppCompatTextView btnSetToRingtone;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final AppCompatImageView iconFavorite;

  @NonNull
  public final LinearLayoutCompat lnlAction;

  /**
   * Typed as Lottie's LottieAnimationView, so callers can drive its animation without casting.
   */
  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  /**
   * ProgressView comes from the app's widget.view package, and bind requires the view under this
   * id to be of that class.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so instances come only from bind, which reaches this call only after all twelve
   * lookups return non-null views.
   */
  private ItemNewAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatTextView btnMore, @NonNull AppCompatTextView btnSetToAlarm,
      @NonNull AppCompatTextView btnSetToContact,
      @NonNull AppCompatTextView btnSetToNotification,
      @NonNull AppCompatTextView btnSetToRingtone, @NonNull AppCompatImageView iconAudio,
      @NonNull AppCompatImageView iconFavorite, @NonNull LinearLayoutCompat lnlAction,
      @NonNull LottieAnimationView lottiePlayIndicator, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.btnMore = btnMore;
    this.btnSetToAlarm = btnSetToAlarm;
    this.btnSetToContact = btnSetToContact;
    this.btnSetToNotification = btnSetToNotification;
    this.btnSetToRingtone = btnSetToRingtone;
    this.iconAudio = iconAudio;
    this.iconFavorite = iconFavorite;
    this.lnlAction = lnlAction;
    this.lottiePlayIndicator = lottiePlayIndicator;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a standalone tree whose root has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and parent only supplies layout parameters. The later addView
    // does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_new_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAudioPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the twelve lookups, so a break leaves it holding the id that
    // failed.
    missingId: {
      id = R.id.audioDuration;
      AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioName;
      AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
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

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.iconFavorite;
      AppCompatImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.lnlAction;
      LinearLayoutCompat lnlAction = ViewBindings.findChildViewById(rootView, id);
      if (lnlAction == null) {
        break missingId;
      }

      id = R.id.lottiePlayIndicator;
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twelve views were found.
      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // share the AppCompatTextView type, so swapping two would still compile but would wire the
      // fields to the wrong views.
      return new ItemNewAudioPlayBinding((ConstraintLayout) rootView, audioDuration, audioName,
          btnMore, btnSetToAlarm, btnSetToContact, btnSetToNotification, btnSetToRingtone,
          iconAudio, iconFavorite, lnlAction, lottiePlayIndicator, progressView);
    }
    // Example: if only btnSetToContact is absent, the first four lookups succeed and id is
    // R.id.btnSetToContact at the break. getResourceName then turns it into a name of the form
    // package:id/btnSetToContact for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
