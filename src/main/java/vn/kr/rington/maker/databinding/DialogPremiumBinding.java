/*
 * Binds the dialog_premium layout, a FrameLayout root containing an image view, a buy button and
 * two text views. The inflate overloads inflate that layout and pass it to bind. bind resolves the
 * four children in turn and, instead of returning a partial binding, throws and names the first
 * one it could not find.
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

import vn.kr.rington.maker.R;

public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed by the code as an image view; bind fails with ClassCastException if the view under this
   * id is of an unrelated class.
   */
  @NonNull
  public final AppCompatImageView audioName;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final AppCompatTextView btnRestorePurchase;

  @NonNull
  public final AppCompatTextView content;

  private DialogPremiumBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView audioName,
      @NonNull AppCompatButton btnBuyNow, @NonNull AppCompatTextView btnRestorePurchase,
      @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.btnBuyNow = btnBuyNow;
    this.btnRestorePurchase = btnRestorePurchase;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attaching is a separate step below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.audioName;
      AppCompatImageView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      AppCompatTextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      // Last lookup; if it fails, id already holds R.id.content, so the message names that view.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // All four views have been found by this point; the only remaining failure is the cast, when
      // the root is not a FrameLayout.
      return new DialogPremiumBinding((FrameLayout) rootView, audioName, btnBuyNow,
          btnRestorePurchase, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
