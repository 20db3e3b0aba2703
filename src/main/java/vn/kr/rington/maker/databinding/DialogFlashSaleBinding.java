/*
 * Binds the views of the dialog_flash_sale layout to typed, non-null fields, so a dialog can reach
 * its buy button, close icon, animation view and timer text without doing its own lookups. Both
 * inflate overloads end in bind, which searches for each required child by id in a fixed order. It
 * either builds the binding or throws, naming the first view it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;

public final class DialogFlashSaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView iconGif;

  @NonNull
  public final LottieAnimationView llContentPrice;

  @NonNull
  public final AppCompatTextView timeSale;

  /**
   * Private, so every instance comes from bind, which calls it only after all five lookups have
   * returned a view.
   */
  private DialogFlashSaleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnBuy,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView iconGif,
      @NonNull LottieAnimationView llContentPrice, @NonNull AppCompatTextView timeSale) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.iconGif = iconGif;
    this.llContentPrice = llContentPrice;
    this.timeSale = timeSale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout
    // parameters from it, while the adding is left to the step below. A caller asking to attach
    // must supply a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.btnBuy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iconGif;
      AppCompatImageView iconGif = ViewBindings.findChildViewById(rootView, id);
      if (iconGif == null) {
        break missingId;
      }

      id = R.id.llContentPrice;
      LottieAnimationView llContentPrice = ViewBindings.findChildViewById(rootView, id);
      if (llContentPrice == null) {
        break missingId;
      }

      id = R.id.timeSale;
      AppCompatTextView timeSale = ViewBindings.findChildViewById(rootView, id);
      if (timeSale == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new DialogFlashSaleBinding((FrameLayout) rootView, btnBuy, btnClose, iconGif,
          llContentPrice, timeSale);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends with
    // something like :id/btnClose rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
