/*
 * Binds the audio processing screen. inflate builds R.layout.activity_audio_processing and passes
 * its root to bind. bind resolves each required child by ID and turns the activityCompleted
 * include into a LayoutAudioCompletedBinding. It then stores all of them in one object whose
 * fields never change. Callers create the object through inflate or bind, since the constructor is
 * private. If any ID has no matching view, the lookup block is left and a NullPointerException
 * names that resource.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityAudioProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Wraps the included completion layout. Its inner views are reached through this nested binding
  // rather than through fields of this class.
  @NonNull
  public final LayoutAudioCompletedBinding activityCompleted;

  @NonNull
  public final NativeAdViewNoMediaLayout addView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatButton btnRunInBackground;

  // Typed as a plain View, so only View methods such as visibility changes are available without a
  // cast.
  @NonNull
  public final View dividerAd;

  @NonNull
  public final TextView lblProgress;

  @NonNull
  public final FrameLayout llButtonBottom;

  @NonNull
  public final LinearLayoutCompat lnlProgress;

  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  // Reached only from bind, once all nine children have been found, so every argument is non-null.
  private ActivityAudioProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAudioCompletedBinding activityCompleted,
      @NonNull NativeAdViewNoMediaLayout addView, @NonNull AppCompatButton btnDone,
      @NonNull AppCompatButton btnRunInBackground, @NonNull View dividerAd,
      @NonNull TextView lblProgress, @NonNull FrameLayout llButtonBottom,
      @NonNull LinearLayoutCompat lnlProgress,
      @NonNull LottieAnimationView lottiePlayIndicator) {
    this.rootView = rootView;
    this.activityCompleted = activityCompleted;
    this.addView = addView;
    this.btnDone = btnDone;
    this.btnRunInBackground = btnRunInBackground;
    this.dividerAd = dividerAd;
    this.lblProgress = lblProgress;
    this.llButtonBottom = llButtonBottom;
    this.lnlProgress = lnlProgress;
    this.lottiePlayIndicator = lottiePlayIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // The inflater is always told not to attach, and attaching is done here with addView. A parent
  // is therefore required whenever attachToParent is true, and a null parent then throws
  // NullPointerException.
  @NonNull
  public static ActivityAudioProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioProcessingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.activityCompleted;
      View activityCompleted = ViewBindings.findChildViewById(rootView, id);
      if (activityCompleted == null) {
        break missingId;
      }
      // The nested binding is built right after its own lookup succeeds. This happens before
      // addView and the later IDs are checked.
      LayoutAudioCompletedBinding binding_activityCompleted = LayoutAudioCompletedBinding.bind(activityCompleted);

      id = R.id.addView;
      NativeAdViewNoMediaLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRunInBackground;
      AppCompatButton btnRunInBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnRunInBackground == null) {
        break missingId;
      }

      id = R.id.dividerAd;
      View dividerAd = ViewBindings.findChildViewById(rootView, id);
      if (dividerAd == null) {
        break missingId;
      }

      id = R.id.lblProgress;
      TextView lblProgress = ViewBindings.findChildViewById(rootView, id);
      if (lblProgress == null) {
        break missingId;
      }

      id = R.id.llButtonBottom;
      FrameLayout llButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (llButtonBottom == null) {
        break missingId;
      }

      id = R.id.lnlProgress;
      LinearLayoutCompat lnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnlProgress == null) {
        break missingId;
      }

      id = R.id.lottiePlayIndicator;
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAudioProcessingBinding((ConstraintLayout) rootView, binding_activityCompleted,
          addView, btnDone, btnRunInBackground, dividerAd, lblProgress, llButtonBottom,
          lnlProgress, lottiePlayIndicator);
    }
    // Only a break from the labeled block reaches this point. getResourceName turns the numeric id
    // into a readable name such as package:id/btnDone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
