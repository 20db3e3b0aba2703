/*
 * Holds typed references into the view tree of R.layout.activity_new_language: its
 * ConstraintLayout root and nine child views located by id. Either inflate overload creates the
 * tree and passes it to bind. bind walks the ids in a fixed order and stops at the first one
 * absent from the tree. Otherwise it builds an instance whose public final fields the caller reads
 * directly.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.LanguageAdLayout;

public final class ActivityNewLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAccept;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView lblTitleSelect;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final ConstraintLayout llToolBar;

  @NonNull
  public final LinearLayout lnlLoadAds;

  @NonNull
  public final LanguageAdLayout myAdView;

  @NonNull
  public final ProgressBar prgChecking;

  @NonNull
  public final RecyclerView recyclerLanguage;

  /**
   * Reachable only from bind(), so every field is set once to a view that was found, and nothing
   * here re-checks for null.
   */
  private ActivityNewLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAccept, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView lblTitleSelect, @NonNull LinearLayoutCompat llBottom,
      @NonNull ConstraintLayout llToolBar, @NonNull LinearLayout lnlLoadAds,
      @NonNull LanguageAdLayout myAdView, @NonNull ProgressBar prgChecking,
      @NonNull RecyclerView recyclerLanguage) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.lblTitleSelect = lblTitleSelect;
    this.llBottom = llBottom;
    this.llToolBar = llToolBar;
    this.lnlLoadAds = lnlLoadAds;
    this.myAdView = myAdView;
    this.prgChecking = prgChecking;
    this.recyclerLanguage = recyclerLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is unattached, and its root carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent lets LayoutInflater build the right
    // LayoutParams type, and the optional attach follows.
    View root = inflater.inflate(R.layout.activity_new_language, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and requires parent to be non-null at that point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and each one overwrites id first, so after a break id identifies
      // exactly the view that was missing.
      id = R.id.btnAccept;
      AppCompatImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lblTitleSelect;
      AppCompatTextView lblTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSelect == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      ConstraintLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.lnlLoadAds;
      LinearLayout lnlLoadAds = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadAds == null) {
        break missingId;
      }

      // The generic lookup result is cast to LanguageAdLayout on assignment, so a view of a
      // different class under this id fails with ClassCastException rather than breaking out.
      id = R.id.myAdView;
      LanguageAdLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.prgChecking;
      ProgressBar prgChecking = ViewBindings.findChildViewById(rootView, id);
      if (prgChecking == null) {
        break missingId;
      }

      id = R.id.recyclerLanguage;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so bind() also fails, with ClassCastException,
      // if given a root of another type.
      return new ActivityNewLanguageBinding((ConstraintLayout) rootView, btnAccept, btnBack,
          lblTitleSelect, llBottom, llToolBar, lnlLoadAds, myAdView, prgChecking, recyclerLanguage);
    }
    // Only the break paths get here; id becomes its full resource name, for example
    // package:id/llBottom when llBottom is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error rather than a null field, so callers can rely on every field
    // being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
