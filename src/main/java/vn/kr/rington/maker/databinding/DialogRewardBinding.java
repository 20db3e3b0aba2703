/*
 * Binds the dialog_reward layout, rooted at a FrameLayout, to nine required children: two
 * ConstraintLayout containers, an image, a progress bar and five text views. The two inflate
 * overloads create the view tree and delegate to bind, which is the only caller of the private
 * constructor. bind tests each child in a fixed order, so a built instance never holds a null
 * view. A layout that lacks any one of these children fails at bind time rather than later, when a
 * field is used.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields are typed as ConstraintLayout, so only View and ViewGroup methods are reachable
   * through them, not Button ones.
   */
  @NonNull
  public final ConstraintLayout btnRewardAd;

  @NonNull
  public final ConstraintLayout btnUpgradePro;

  @NonNull
  public final AppCompatImageView iconPro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textLineView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView txtContentRemoveAds;

  @NonNull
  public final AppCompatTextView txtUpgradePro;

  @NonNull
  public final AppCompatTextView txtUpgradePro1;

  /**
   * Assigns the nine views in parameter order; swapping two arguments of the same type, such as
   * two of the text views, would compile but bind the wrong widgets.
   */
  private DialogRewardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnRewardAd, @NonNull ConstraintLayout btnUpgradePro,
      @NonNull AppCompatImageView iconPro, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textLineView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView txtContentRemoveAds, @NonNull AppCompatTextView txtUpgradePro,
      @NonNull AppCompatTextView txtUpgradePro1) {
    this.rootView = rootView;
    this.btnRewardAd = btnRewardAd;
    this.btnUpgradePro = btnUpgradePro;
    this.iconPro = iconPro;
    this.progressBar = progressBar;
    this.textLineView = textLineView;
    this.title = title;
    this.txtContentRemoveAds = txtContentRemoveAds;
    this.txtUpgradePro = txtUpgradePro;
    this.txtUpgradePro1 = txtUpgradePro1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root View itself is returned; the parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at exactly the view that
    // failed; when all nine are found, control reaches the return below.
    missingId: {
      id = R.id.btnRewardAd;
      ConstraintLayout btnRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardAd == null) {
        break missingId;
      }

      id = R.id.btnUpgradePro;
      ConstraintLayout btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.iconPro;
      AppCompatImageView iconPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPro == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textLineView;
      AppCompatTextView textLineView = ViewBindings.findChildViewById(rootView, id);
      if (textLineView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtContentRemoveAds;
      AppCompatTextView txtContentRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtContentRemoveAds == null) {
        break missingId;
      }

      id = R.id.txtUpgradePro;
      AppCompatTextView txtUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePro == null) {
        break missingId;
      }

      id = R.id.txtUpgradePro1;
      AppCompatTextView txtUpgradePro1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePro1 == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only once every child is found; any other root type throws
      // ClassCastException.
      return new DialogRewardBinding((FrameLayout) rootView, btnRewardAd, btnUpgradePro, iconPro,
          progressBar, textLineView, title, txtContentRemoveAds, txtUpgradePro, txtUpgradePro1);
    }
    // The message joins the fixed prefix with the resource name, for example the name of
    // txtUpgradePro1 if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
