/*
 * Binds the item_audio_file_result layout to final references for six required views beneath a
 * ConstraintLayout root: audioDuration, audioName, bgAudio, btnMore, iconAudio and
 * lottiePlayIndicator. inflate creates the tree and hands its root to bind, which checks each id
 * in that order and throws on the first one it cannot find. The view names and types match
 * ItemAudioFileBinding, but this class is tied to its own layout resource.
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

/**
 * Instances exist only through bind, since the constructor is private; fields never change after
 * construction.
 */
public final class ItemAudioFileResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatImageView bgAudio;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  private ItemAudioFileResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatImageView bgAudio, @NonNull AppCompatImageView btnMore,
      @NonNull AppCompatImageView iconAudio, @NonNull LottieAnimationView lottiePlayIndicator) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.bgAudio = bgAudio;
    this.btnMore = btnMore;
    this.iconAudio = iconAudio;
    this.lottiePlayIndicator = lottiePlayIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFileResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so bind receives the inflated root, not the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_audio_file_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checking stops at the first absent id, so only one missing view is reported even if others
      // are also absent.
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

      id = R.id.bgAudio;
      AppCompatImageView bgAudio = ViewBindings.findChildViewById(rootView, id);
      if (bgAudio == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.lottiePlayIndicator;
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; a root that is not a ConstraintLayout
      // throws ClassCastException in this cast.
      return new ItemAudioFileResultBinding((ConstraintLayout) rootView, audioDuration, audioName,
          bgAudio, btnMore, iconAudio, lottiePlayIndicator);
    }
    // id holds the value assigned just before the failing check, for example
    // R.id.lottiePlayIndicator when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
