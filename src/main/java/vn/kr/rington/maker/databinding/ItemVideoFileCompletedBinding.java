/*
 * Binds item_video_file_completed, whose ConstraintLayout root carries duration and name labels, a
 * more button, an audio icon and a LottieAnimationView. bind finds these five children in order
 * and throws for the first missing one; both inflate overloads route through it. The fields are
 * final and public, so callers read the views directly once the binding exists.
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

public final class ItemVideoFileCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatImageView iconAudio;

  /**
   * Typed as LottieAnimationView from the Lottie library; the layout entry with this id must be
   * that view class or a subclass, or bind fails on the assignment.
   */
  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  private ItemVideoFileCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatImageView iconAudio,
      @NonNull LottieAnimationView lottiePlayIndicator) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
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
  public static ItemVideoFileCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFileCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the new root rather than the parent, and bind
    // needs that root; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_video_file_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFileCompletedBinding bind(@NonNull View rootView) {
    // For example, a layout lacking btnMore leaves id at R.id.btnMore after audioDuration and
    // audioName succeed. The message then reads "Missing required view with ID: " plus that id's
    // package:id/btnMore name.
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

      // rootView is cast to ConstraintLayout only here, after every lookup, so a root of the wrong
      // type surfaces as ClassCastException and not as the missing-view message.
      return new ItemVideoFileCompletedBinding((ConstraintLayout) rootView, audioDuration, audioName,
          btnMore, iconAudio, lottiePlayIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
