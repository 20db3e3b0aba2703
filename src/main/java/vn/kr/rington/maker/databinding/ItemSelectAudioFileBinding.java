/*
 * Binds the audio-picker row R.layout.item_select_audio_file. inflate loads the layout, and bind
 * collects seven children from the root ConstraintLayout, including a LottieAnimationView and the
 * app's own ProgressView. Both inflate overloads end in bind, so freshly inflated and reused views
 * get the same checks. The first child not found stops binding with a NullPointerException naming
 * its ID, so a returned binding has every field set.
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

public final class ItemSelectAudioFileBinding implements ViewBinding {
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

  /**
   * The binding only holds this Lottie view reference and does not start or stop its animation.
   */
  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  /**
   * The layout must declare this class for R.id.progressView, or the typed assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ProgressView progressView;

  private ItemSelectAudioFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView iconAudio,
      @NonNull AppCompatImageView iconCheck, @NonNull LottieAnimationView lottiePlayIndicator,
      @NonNull ProgressView progressView) {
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
  public static ItemSelectAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the view when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_audio_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAudioFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and end with progressView, and id always holds the ID of the view
    // being looked up. If only progressView is absent, the six earlier views are found, then the
    // break leaves id at R.id.progressView.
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

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemSelectAudioFileBinding((ConstraintLayout) rootView, audioDuration, audioName,
          btnDelete, iconAudio, iconCheck, lottiePlayIndicator, progressView);
    }
    // This is reached only through a break; getResourceName turns id into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
