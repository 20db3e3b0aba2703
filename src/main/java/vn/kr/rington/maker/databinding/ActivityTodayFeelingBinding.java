/*
 * Gives typed access to the views of the activity_today_feeling layout, whose root is a
 * ConstraintLayout. inflate creates the tree, and bind looks up the nine required children in a
 * fixed order. The first child that is not found stops the lookup and causes an exception that
 * names it. Only when all nine are found does bind build the binding, whose public final fields
 * then refer to those views.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import me.relex.circleindicator.CircleIndicator3;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.MyAdView;

public final class ActivityTodayFeelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aiLottieAnimationView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final AppCompatTextView lblFeelingLoading;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayout lnlLoadAds;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final ViewPager2 vpgFeeling;

  /**
   * Private constructor used only by bind, which passes it views that have all been checked for
   * null.
   */
  private ActivityTodayFeelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aiLottieAnimationView, @NonNull AppCompatTextView btnNext,
      @NonNull CircleIndicator3 indicator, @NonNull AppCompatTextView lblFeelingLoading,
      @NonNull AppCompatTextView lblTitle, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayout lnlLoadAds, @NonNull MyAdView myAdView,
      @NonNull ViewPager2 vpgFeeling) {
    this.rootView = rootView;
    this.aiLottieAnimationView = aiLottieAnimationView;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.lblFeelingLoading = lblFeelingLoading;
    this.lblTitle = lblTitle;
    this.llBottom = llBottom;
    this.lnlLoadAds = lnlLoadAds;
    this.myAdView = myAdView;
    this.vpgFeeling = vpgFeeling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next step, so the root
    // is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_today_feeling, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayFeelingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Assigning id before each lookup means a break leaves id on the first missing view in this
      // order. For example, if both indicator and vpgFeeling are absent, the error names
      // indicator.
      id = R.id.aiLottieAnimationView;
      // The result is typed by the variable it is assigned to. The search covers descendants of
      // rootView but not rootView itself.
      LottieAnimationView aiLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (aiLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lblFeelingLoading;
      AppCompatTextView lblFeelingLoading = ViewBindings.findChildViewById(rootView, id);
      if (lblFeelingLoading == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lnlLoadAds;
      LinearLayout lnlLoadAds = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadAds == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.vpgFeeling;
      ViewPager2 vpgFeeling = ViewBindings.findChildViewById(rootView, id);
      if (vpgFeeling == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all children were found.
      return new ActivityTodayFeelingBinding((ConstraintLayout) rootView, aiLottieAnimationView,
          btnNext, indicator, lblFeelingLoading, lblTitle, llBottom, lnlLoadAds, myAdView,
          vpgFeeling);
    }
    // Runs only after a break from the labelled block, because a successful pass returns from
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
