/*
 * Binds R.layout.activity_main: a ConstraintLayout root plus five child views found by id. inflate
 * builds the tree and calls bind, which resolves the ids in order. bind returns an instance only
 * when all five are present, and otherwise throws naming the first missing id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.BannerAdView;
import vn.kr.rington.maker.ui.base.bottom_view.BottomTabNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomTabNavigationView bottomBar;

  /**
   * Declared as plain View, so the layout may use any view class for this id, and callers get only
   * View's API without casting.
   */
  @NonNull
  public final View dividerBottomBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout llAdView;

  @NonNull
  public final BannerAdView myAdView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomTabNavigationView bottomBar, @NonNull View dividerBottomBar,
                              @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout llAdView,
                              @NonNull BannerAdView myAdView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.dividerBottomBar = dividerBottomBar;
    this.fragmentContainer = fragmentContainer;
    this.llAdView = llAdView;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the flag; the parent only supplies layout
    // params here, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // bottomBar is checked first, so a layout missing both it and myAdView reports bottomBar.
      id = R.id.bottomBar;
      BottomTabNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.dividerBottomBar;
      View dividerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.llAdView;
      FrameLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.myAdView;
      BannerAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast of rootView requires the layout's
      // root to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBar, dividerBottomBar,
          fragmentContainer, llAdView, myAdView);
    }
    // id still holds the value set just before the failed lookup, which getResourceName converts
    // to a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
