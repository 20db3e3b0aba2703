/*
 * Binds the views inflated from R.layout.activity_language: a ConstraintLayout root and nine child
 * views found by id. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * id under the root in a fixed order. It returns a fully populated instance, or throws on the
 * first id it cannot find.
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
import vn.kr.rington.maker.google.MyAdView;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot(), which returns it typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyAdView addView;

  @NonNull
  public final AppCompatImageView btnAccept;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView lblTitleSelect;

  @NonNull
  public final LinearLayoutCompat llAds;

  @NonNull
  public final ConstraintLayout llToolBar;

  @NonNull
  public final LinearLayout lnlLoadAds;

  @NonNull
  public final ProgressBar prgChecking;

  @NonNull
  public final RecyclerView recyclerLanguage;

  /**
   * Private, so instances come only from bind(), which passes a found view for every parameter;
   * each field is assigned once here and never changes.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull MyAdView addView,
      @NonNull AppCompatImageView btnAccept, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView lblTitleSelect, @NonNull LinearLayoutCompat llAds,
      @NonNull ConstraintLayout llToolBar, @NonNull LinearLayout lnlLoadAds,
      @NonNull ProgressBar prgChecking, @NonNull RecyclerView recyclerLanguage) {
    this.rootView = rootView;
    this.addView = addView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.lblTitleSelect = lblTitleSelect;
    this.llAds = llAds;
    this.llToolBar = llToolBar;
    this.lnlLoadAds = lnlLoadAds;
    this.prgChecking = prgChecking;
    this.recyclerLanguage = recyclerLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent is still given so the root's layout attributes
    // become layout params for that parent, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The ids are checked in this order, so if several are absent the error names the first one
      // in the sequence, e.g. addView before recyclerLanguage.
      id = R.id.addView;
      MyAdView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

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

      id = R.id.llAds;
      LinearLayoutCompat llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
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

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when every id was found.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, addView, btnAccept, btnBack,
          lblTitleSelect, llAds, llToolBar, lnlLoadAds, prgChecking, recyclerLanguage);
    }
    // Reached only through a break; id still holds the failing lookup's id, and getResourceName
    // turns it into a full name of the form package:id/entry, e.g. ending in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
