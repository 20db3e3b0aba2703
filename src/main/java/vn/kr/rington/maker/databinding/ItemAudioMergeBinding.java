/*
 * Wraps R.layout.item_audio_merge in typed fields for two text views, three image views and a
 * LottieAnimationView. The two inflate overloads end in bind. bind resolves the six children in
 * the order audioDuration, audioName, bgAudio, btnMore, iconAudio, lottiePlayIndicator, and
 * returns an instance only when all six are found. Otherwise it throws a NullPointerException that
 * names the missing id.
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

public final class ItemAudioMergeBinding implements ViewBinding {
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

  /**
   * The layout's view with this id must be a LottieAnimationView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  /**
   * Private; bind is the only caller, and it has checked each of the six children for null.
   */
  private ItemAudioMergeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are not resolved
    // for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of LayoutInflater.inflate so it returns the inflated root; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_audio_merge, parent, false);
    // This requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioMergeBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Any null lookup breaks here and falls to the exception; the constructor runs only if all six
    // lookups succeed.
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

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemAudioMergeBinding((ConstraintLayout) rootView, audioDuration, audioName,
          bgAudio, btnMore, iconAudio, lottiePlayIndicator);
    }
    // For example, if bgAudio is absent, id is R.id.bgAudio when the block exits, and btnMore,
    // iconAudio and lottiePlayIndicator are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
