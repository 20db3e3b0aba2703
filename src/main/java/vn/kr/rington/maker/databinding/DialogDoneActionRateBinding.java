/*
 * Binds the dialog_done_action_rate layout, which has a LinearLayoutCompat root, to a Lottie
 * animation view, an image-view close button and two text-view buttons. bind looks up those four
 * children by ID and throws on the first one missing. The fifth field, contentBottom, is not
 * looked up. It is the root itself, so getRoot and contentBottom return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;

public final class DialogDoneActionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnGotoRate;

  @NonNull
  public final AppCompatTextView btnNotReally;

  /**
   * The same object as rootView, not a separate child. Changing its padding, visibility or
   * children changes the whole dialog root.
   */
  @NonNull
  public final LinearLayoutCompat contentBottom;

  private DialogDoneActionRateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView btnCancel,
      @NonNull AppCompatTextView btnGotoRate, @NonNull AppCompatTextView btnNotReally,
      @NonNull LinearLayoutCompat contentBottom) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancel = btnCancel;
    this.btnGotoRate = btnGotoRate;
    this.btnNotReally = btnNotReally;
    this.contentBottom = contentBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoneActionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoneActionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_done_action_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoneActionRateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The four children are checked in alphabetical order of field name, and the first one that is
    // absent ends the search.
    missingId: {
      id = R.id.animationView;
      // The result is cast to LottieAnimationView on assignment. A plain view under this ID would
      // throw ClassCastException instead of the missing-view message.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGotoRate;
      AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoRate == null) {
        break missingId;
      }

      id = R.id.btnNotReally;
      AppCompatTextView btnNotReally = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReally == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only descendants and could never return the root. No null check is needed, since rootView
      // is non-null.
      LinearLayoutCompat contentBottom = (LinearLayoutCompat) rootView;

      return new DialogDoneActionRateBinding((LinearLayoutCompat) rootView, animationView, btnCancel,
          btnGotoRate, btnNotReally, contentBottom);
    }
    // For example, if btnGotoRate is missing, the message ends in id/btnGotoRate, and btnNotReally
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
