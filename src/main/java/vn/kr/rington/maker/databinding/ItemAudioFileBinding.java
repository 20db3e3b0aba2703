/*
 * Binds the item_audio_file layout to final references for six required children under a
 * ConstraintLayout root: two text views, three image views and a LottieAnimationView. Both inflate
 * overloads end in bind, which looks the children up by id in declaration order. It builds the
 * binding only if all six are present. A missing child stops the lookups at once and raises a
 * NullPointerException naming its id.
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
 * The constructor is private, so bind is the single place instances are built.
 */
public final class ItemAudioFileBinding implements ViewBinding {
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

  /**
   * After the root, parameters mirror the lookup order in bind.
   */
  private ItemAudioFileBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root keeps no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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
      // The lookup is generic, so a non-Lottie view under this id would throw ClassCastException
      // on assignment instead of yielding null.
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a ConstraintLayout for the cast to succeed.
      return new ItemAudioFileBinding((ConstraintLayout) rootView, audioDuration, audioName,
          bgAudio, btnMore, iconAudio, lottiePlayIndicator);
    }
    // For example, if bgAudio is missing, id still equals R.id.bgAudio here and its
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
