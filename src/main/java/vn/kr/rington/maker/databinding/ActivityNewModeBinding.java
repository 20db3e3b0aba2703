/*
 * Binds R.layout.activity_new_mode to typed references: the ConstraintLayout root and nineteen
 * public fields. Eighteen of those fields are located by id, and one (ctlMode) is the root itself.
 * inflate creates the tree and hands it to bind, which checks each id in a fixed order. bind
 * breaks out on the first id not found and throws with its resource name; otherwise it builds an
 * instance in which every field is non-null. The fields are final, so the binding points at the
 * same views for its whole life.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNewModeLayout;

public final class ActivityNewModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnDarkMode;

  @NonNull
  public final ConstraintLayout btnLightMode;

  /**
   * Declared as AppCompatTextView, not a button class, so the layout must use that type or a
   * subclass under this id.
   */
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final ConstraintLayout btnSystemMode;

  /**
   * Not looked up by id: bind assigns the root view to it, so ctlMode and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout ctlMode;

  @NonNull
  public final AppCompatImageView imgDarkMode;

  @NonNull
  public final AppCompatImageView imgLightMode;

  @NonNull
  public final AppCompatImageView imgSystemMode;

  @NonNull
  public final AppCompatTextView lblDark;

  @NonNull
  public final AppCompatTextView lblLight;

  @NonNull
  public final AppCompatTextView lblSystems;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final LinearLayoutCompat lnlMode;

  @NonNull
  public final NativeAdViewNewModeLayout myAdView;

  @NonNull
  public final ProgressBar prgProcessing;

  @NonNull
  public final AppCompatImageView rabDarkMode;

  @NonNull
  public final AppCompatImageView rabLightMode;

  @NonNull
  public final AppCompatImageView rabSystemMode;

  /**
   * Private and called only from bind(), which passes the root cast to ConstraintLayout twice:
   * once as rootView and once as ctlMode.
   */
  private ActivityNewModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDarkMode, @NonNull ConstraintLayout btnLightMode,
      @NonNull AppCompatTextView btnNext, @NonNull ConstraintLayout btnSystemMode,
      @NonNull ConstraintLayout ctlMode, @NonNull AppCompatImageView imgDarkMode,
      @NonNull AppCompatImageView imgLightMode, @NonNull AppCompatImageView imgSystemMode,
      @NonNull AppCompatTextView lblDark, @NonNull AppCompatTextView lblLight,
      @NonNull AppCompatTextView lblSystems, @NonNull AppCompatTextView lblTitle,
      @NonNull ConstraintLayout llAction, @NonNull LinearLayoutCompat lnlMode,
      @NonNull NativeAdViewNewModeLayout myAdView, @NonNull ProgressBar prgProcessing,
      @NonNull AppCompatImageView rabDarkMode, @NonNull AppCompatImageView rabLightMode,
      @NonNull AppCompatImageView rabSystemMode) {
    this.rootView = rootView;
    this.btnDarkMode = btnDarkMode;
    this.btnLightMode = btnLightMode;
    this.btnNext = btnNext;
    this.btnSystemMode = btnSystemMode;
    this.ctlMode = ctlMode;
    this.imgDarkMode = imgDarkMode;
    this.imgLightMode = imgLightMode;
    this.imgSystemMode = imgSystemMode;
    this.lblDark = lblDark;
    this.lblLight = lblLight;
    this.lblSystems = lblSystems;
    this.lblTitle = lblTitle;
    this.llAction = llAction;
    this.lnlMode = lnlMode;
    this.myAdView = myAdView;
    this.prgProcessing = prgProcessing;
    this.rabDarkMode = rabDarkMode;
    this.rabLightMode = rabLightMode;
    this.rabSystemMode = rabSystemMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes do not become layout params and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a non-null parent only determines the generated layout
    // params, and attaching is done explicitly below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_new_mode, parent, false);
    // With attachToParent true, parent is dereferenced here, so the flag requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a lookup returns null and breaks out, id is
      // exactly the missing view's id.
      id = R.id.btnDarkMode;
      ConstraintLayout btnDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDarkMode == null) {
        break missingId;
      }

      id = R.id.btnLightMode;
      ConstraintLayout btnLightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnLightMode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSystemMode;
      ConstraintLayout btnSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemMode == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, so this step cannot break out. It throws
      // ClassCastException if the root is not a ConstraintLayout, before any later id is checked.
      ConstraintLayout ctlMode = (ConstraintLayout) rootView;

      id = R.id.imgDarkMode;
      AppCompatImageView imgDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (imgDarkMode == null) {
        break missingId;
      }

      id = R.id.imgLightMode;
      AppCompatImageView imgLightMode = ViewBindings.findChildViewById(rootView, id);
      if (imgLightMode == null) {
        break missingId;
      }

      id = R.id.imgSystemMode;
      AppCompatImageView imgSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (imgSystemMode == null) {
        break missingId;
      }

      id = R.id.lblDark;
      AppCompatTextView lblDark = ViewBindings.findChildViewById(rootView, id);
      if (lblDark == null) {
        break missingId;
      }

      id = R.id.lblLight;
      AppCompatTextView lblLight = ViewBindings.findChildViewById(rootView, id);
      if (lblLight == null) {
        break missingId;
      }

      id = R.id.lblSystems;
      AppCompatTextView lblSystems = ViewBindings.findChildViewById(rootView, id);
      if (lblSystems == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.llAction;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.lnlMode;
      LinearLayoutCompat lnlMode = ViewBindings.findChildViewById(rootView, id);
      if (lnlMode == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // The generic lookup result is cast to NativeAdViewNewModeLayout on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      NativeAdViewNewModeLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.prgProcessing;
      ProgressBar prgProcessing = ViewBindings.findChildViewById(rootView, id);
      if (prgProcessing == null) {
        break missingId;
      }

      id = R.id.rabDarkMode;
      AppCompatImageView rabDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (rabDarkMode == null) {
        break missingId;
      }

      id = R.id.rabLightMode;
      AppCompatImageView rabLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabLightMode == null) {
        break missingId;
      }

      id = R.id.rabSystemMode;
      AppCompatImageView rabSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (rabSystemMode == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; rootView is passed both as the
      // root and, through ctlMode, as a field.
      return new ActivityNewModeBinding((ConstraintLayout) rootView, btnDarkMode, btnLightMode,
          btnNext, btnSystemMode, ctlMode, imgDarkMode, imgLightMode, imgSystemMode, lblDark,
          lblLight, lblSystems, lblTitle, llAction, lnlMode, myAdView, prgProcessing, rabDarkMode,
          rabLightMode, rabSystemMode);
    }
    // Only the break paths reach here; getResourceName gives a name like package:id/rabSystemMode
    // for the message, so the first missing id in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps the rule that every public field is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
