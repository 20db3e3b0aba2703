/*
 * Binds the item_empty_audio layout, whose root is a LinearLayoutCompat, to a btnGotoTool text
 * view and a lottiePlayIndicator animation view. inflate creates the tree and forwards its root to
 * bind. bind looks both views up by id before building the binding through the private
 * constructor. Either view missing aborts with a NullPointerException naming its id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;

public final class ItemEmptyAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnGotoTool;

  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ItemEmptyAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnGotoTool,
      @NonNull LottieAnimationView lottiePlayIndicator) {
    this.rootView = rootView;
    this.btnGotoTool = btnGotoTool;
    this.lottiePlayIndicator = lottiePlayIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does that when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // btnGotoTool is checked first. If it is missing, lottiePlayIndicator is not searched and
    // btnGotoTool's id is reported. If only the indicator is missing, its id is reported.
    missingId: {
      id = R.id.btnGotoTool;
      AppCompatTextView btnGotoTool = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoTool == null) {
        break missingId;
      }

      id = R.id.lottiePlayIndicator;
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayoutCompat or the cast throws
      // ClassCastException.
      return new ItemEmptyAudioBinding((LinearLayoutCompat) rootView, btnGotoTool,
          lottiePlayIndicator);
    }
    // Turns whichever id was last tried into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
