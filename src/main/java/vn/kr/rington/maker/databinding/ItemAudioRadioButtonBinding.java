/*
 * Binds the item_audio_radio_button layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up seven child views by id and hands them, with the root
 * cast to ConstraintLayout, to the private constructor. A caller that already holds an inflated
 * root can call bind directly; both paths fail the same way when an id is absent. The fields are
 * final and set once, so a binding keeps pointing at the views found when it was made.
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

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.ProgressView;

public final class ItemAudioRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final AppCompatImageView iconCheck;

  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so every instance comes from bind and so has all seven views filled in.
   */
  private ItemAudioRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView iconAudio,
      @NonNull AppCompatImageView iconCheck,
      @NonNull LottieAnimationView lottiePlayIndicator, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.btnDelete = btnDelete;
    this.iconAudio = iconAudio;
    this.iconCheck = iconCheck;
    this.lottiePlayIndicator = lottiePlayIndicator;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build the root's
    // layout params from parent, and attaching is then done by addView only when asked. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_audio_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioRadioButtonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that failed.
    // For example, if audioDuration and audioName resolve but btnDelete does not, the message
    // names btnDelete. When several views are missing, the order of the lookups decides which one
    // is reported.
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

      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.lottiePlayIndicator;
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemAudioRadioButtonBinding((ConstraintLayout) rootView, audioDuration, audioName,
          btnDelete, iconAudio, iconCheck, lottiePlayIndicator, progressView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
