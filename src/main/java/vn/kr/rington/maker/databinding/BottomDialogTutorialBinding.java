/*
 * Maps the bottom_dialog_tutorial layout onto typed fields: a close image view, a text button, a
 * CircleIndicator3, a FrameLayout, a nested ConstraintLayout, a MyAdView and a ViewPager2. inflate
 * creates the tree and hands its root to bind, which finds each child by id in turn. ctlTutorial
 * is the one field not found by lookup. It is the root itself, cast to ConstraintLayout. Any
 * missing child ends bind with an exception naming its id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.MyAdView;

public final class BottomDialogTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Refers to the same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout ctlTutorial;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final FrameLayout llAds;

  @NonNull
  public final ConstraintLayout lnlModeBottom;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final ViewPager2 vpgTutorial;

  /**
   * Called only from bind, with ctlTutorial and rootView both set from the same root view.
   */
  private BottomDialogTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnNext,
      @NonNull ConstraintLayout ctlTutorial, @NonNull CircleIndicator3 indicator,
      @NonNull FrameLayout llAds, @NonNull ConstraintLayout lnlModeBottom,
      @NonNull MyAdView myAdView, @NonNull ViewPager2 vpgTutorial) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.ctlTutorial = ctlTutorial;
    this.indicator = indicator;
    this.llAds = llAds;
    this.lnlModeBottom = lnlModeBottom;
    this.myAdView = myAdView;
    this.vpgTutorial = vpgTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The addView call below does it, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id ends the search.
   */
  @NonNull
  public static BottomDialogTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Taken from the root directly, so this step has no missing-id check and leaves id
      // unchanged. A root that is not a ConstraintLayout fails with a ClassCastException here,
      // before indicator is searched for.
      ConstraintLayout ctlTutorial = (ConstraintLayout) rootView;

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llAds;
      FrameLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.lnlModeBottom;
      ConstraintLayout lnlModeBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnlModeBottom == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.vpgTutorial;
      ViewPager2 vpgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpgTutorial == null) {
        break missingId;
      }

      // The same root is passed twice: once as rootView and once as ctlTutorial.
      return new BottomDialogTutorialBinding((ConstraintLayout) rootView, btnClose, btnNext,
          ctlTutorial, indicator, llAds, lnlModeBottom, myAdView, vpgTutorial);
    }
    // id holds the failed lookup. A missing vpgTutorial, for example, yields a message ending in
    // id/vpgTutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
