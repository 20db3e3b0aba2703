/*
 * Binds the dialog_rate_app layout, rooted at a FrameLayout, to three required children: an image
 * view, a button and a rating bar. inflate creates the view tree and passes it to bind, which
 * checks each child in turn and either builds the binding or throws.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView audioName;

  @NonNull
  public final AppCompatButton btnRateApp;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Private, so every instance comes from bind with all three views already checked non-null.
   */
  private DialogRateAppBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView audioName, @NonNull AppCompatButton btnRateApp,
      @NonNull AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.btnRateApp = btnRateApp;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so bind always receives the layout's
    // own root view.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in the order audioName, btnRateApp, ratingBar; the first one found null is the
    // only id named in the thrown message.
    missingId: {
      id = R.id.audioName;
      AppCompatImageView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      AppCompatButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException.
      return new DialogRateAppBinding((FrameLayout) rootView, audioName, btnRateApp, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
