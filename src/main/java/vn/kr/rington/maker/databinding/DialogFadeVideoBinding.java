/*
 * Binds the dialog_fade_video layout, which has a LinearLayoutCompat root, to six typed children:
 * a close text view, an OK button, two labels and two Material Slider views for fade in and fade
 * out. inflate builds the layout and passes the root to bind. bind finds each child by ID and
 * throws on the first one absent. The binding only stores references. It sets no listeners or
 * values, so slider range, step and starting value are whatever the layout declares.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import vn.kr.rington.maker.R;

public final class DialogFadeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnClose;

  /**
   * Declared as AppCompatButton, while btnClose is an AppCompatTextView. If either widget's type
   * changes in the layout, it must still be assignable to these types, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatTextView fadeIn;

  @NonNull
  public final AppCompatTextView fadeOut;

  /**
   * Only the reference is kept. Callers read and set the fade value through this Slider.
   */
  @NonNull
  public final Slider sliderFadeIn;

  @NonNull
  public final Slider sliderFadeOut;

  private DialogFadeVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatTextView fadeIn, @NonNull AppCompatTextView fadeOut,
      @NonNull Slider sliderFadeIn, @NonNull Slider sliderFadeOut) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.fadeIn = fadeIn;
    this.fadeOut = fadeOut;
    this.sliderFadeIn = sliderFadeIn;
    this.sliderFadeOut = sliderFadeOut;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFadeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFadeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attaching off, so the returned root is the layout's own view. The
    // addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fade_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFadeVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The six lookups run in alphabetical order of field name. If both fadeOut and sliderFadeIn
    // are missing, only fadeOut is named.
    missingId: {
      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fadeIn;
      AppCompatTextView fadeIn = ViewBindings.findChildViewById(rootView, id);
      if (fadeIn == null) {
        break missingId;
      }

      id = R.id.fadeOut;
      AppCompatTextView fadeOut = ViewBindings.findChildViewById(rootView, id);
      if (fadeOut == null) {
        break missingId;
      }

      id = R.id.sliderFadeIn;
      // Slider comes from the Material components library, so the layout must use that class or a
      // subclass under this ID.
      Slider sliderFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (sliderFadeIn == null) {
        break missingId;
      }

      id = R.id.sliderFadeOut;
      Slider sliderFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (sliderFadeOut == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast comes last, after every child lookup has succeeded.
      return new DialogFadeVideoBinding((LinearLayoutCompat) rootView, btnClose, btnOk, fadeIn,
          fadeOut, sliderFadeIn, sliderFadeOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null slider or button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
