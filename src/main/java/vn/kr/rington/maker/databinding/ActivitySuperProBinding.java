/*
 * Resolves the root ConstraintLayout and 17 child views of the activity_super_pro layout into
 * final fields that stay fixed for the life of the binding. Both inflate overloads inflate the
 * layout and hand its root to bind. bind checks each id in the same order as the fields and calls
 * the private constructor only when all 17 lookups returned a view. The first missing view aborts
 * the bind with a NullPointerException that names its id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;

public final class ActivitySuperProBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot(), because none of the public fields
   * refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioName;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnOneTimePurchase;

  @NonNull
  public final AppCompatButton btnPurchaseSellOff;

  @NonNull
  public final AppCompatTextView btnRestorePurchase;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView lblSalePercent;

  @NonNull
  public final ConstraintLayout llBottomAction;

  @NonNull
  public final FrameLayout llBottomOneTimePurchase;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ConstraintLayout llToolBar;

  @NonNull
  public final LinearLayout lnlSaleOff;

  @NonNull
  public final LottieAnimationView lottiePlayIndicator;

  @NonNull
  public final ProgressBar prgLoading;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup's cast.
   */
  @NonNull
  public final View strokeOldPurchase;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which passes views that were all found under the
   * same root.
   */
  private ActivitySuperProBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioName, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnOneTimePurchase,
      @NonNull AppCompatButton btnPurchaseSellOff, @NonNull AppCompatTextView btnRestorePurchase,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView lblSalePercent,
      @NonNull ConstraintLayout llBottomAction, @NonNull FrameLayout llBottomOneTimePurchase,
      @NonNull LinearLayout llPrice, @NonNull ConstraintLayout llToolBar,
      @NonNull LinearLayout lnlSaleOff, @NonNull LottieAnimationView lottiePlayIndicator,
      @NonNull ProgressBar prgLoading, @NonNull View strokeOldPurchase,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnOneTimePurchase = btnOneTimePurchase;
    this.btnPurchaseSellOff = btnPurchaseSellOff;
    this.btnRestorePurchase = btnRestorePurchase;
    this.content = content;
    this.lblSalePercent = lblSalePercent;
    this.llBottomAction = llBottomAction;
    this.llBottomOneTimePurchase = llBottomOneTimePurchase;
    this.llPrice = llPrice;
    this.llToolBar = llToolBar;
    this.lnlSaleOff = lnlSaleOff;
    this.lottiePlayIndicator = lottiePlayIndicator;
    this.prgLoading = prgLoading;
    this.strokeOldPurchase = strokeOldPurchase;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperProBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the caller must place getRoot() in a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because the inflater would otherwise return the parent
    // and bind would search from the wrong view; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_super_pro, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperProBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks to the throw after this block, with id left at the value that
    // failed, so only the first missing view is reported and later ones are not checked.
    missingId: {
      id = R.id.audioName;
      // findChildViewById is generic, and its result is cast to the declared type at assignment,
      // so a view with this id but a different class throws ClassCastException rather than the
      // missing-view error.
      AppCompatImageView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOneTimePurchase;
      AppCompatButton btnOneTimePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTimePurchase == null) {
        break missingId;
      }

      id = R.id.btnPurchaseSellOff;
      AppCompatButton btnPurchaseSellOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseSellOff == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      AppCompatTextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lblSalePercent;
      AppCompatTextView lblSalePercent = ViewBindings.findChildViewById(rootView, id);
      if (lblSalePercent == null) {
        break missingId;
      }

      id = R.id.llBottomAction;
      ConstraintLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.llBottomOneTimePurchase;
      FrameLayout llBottomOneTimePurchase = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOneTimePurchase == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      ConstraintLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.lnlSaleOff;
      LinearLayout lnlSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (lnlSaleOff == null) {
        break missingId;
      }

      id = R.id.lottiePlayIndicator;
      LottieAnimationView lottiePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayIndicator == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.strokeOldPurchase;
      View strokeOldPurchase = ViewBindings.findChildViewById(rootView, id);
      if (strokeOldPurchase == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point even when every child is
      // present.
      return new ActivitySuperProBinding((ConstraintLayout) rootView, audioName, btnBack, btnClose,
          btnOneTimePurchase, btnPurchaseSellOff, btnRestorePurchase, content, lblSalePercent,
          llBottomAction, llBottomOneTimePurchase, llPrice, llToolBar, lnlSaleOff,
          lottiePlayIndicator, prgLoading, strokeOldPurchase, title);
    }
    // id is the value set just before the failing check, e.g. R.id.lblSalePercent when the first
    // seven lookups succeed and the eighth returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
