/*
 * Gives typed access to the four children of activity_select_ringtone: an ad view, a tab strip,
 * the toolbar and a ViewPager, under a ConstraintLayout root. bind resolves them by id in that
 * order and turns the toolbar include into a LayoutToolbarEditBinding; the first absent one stops
 * binding with an error naming it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.MyAdView;

/** Binding for activity_select_ringtone. */
public final class ActivitySelectRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Wraps the included toolbar as a LayoutToolbarEditBinding; its views are reached through that
   * binding.
   */
  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySelectRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAdView myAdView, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarEditBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.myAdView = myAdView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the root is added
    // only after inflating completes.
    View root = inflater.inflate(R.layout.activity_select_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRingtoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out, id holds the id that was not
    // found.
    missingId: {
      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Throws the same missing-view error if the toolbar include lacks one of its own views.
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails this cast with ClassCastException.
      return new ActivitySelectRingtoneBinding((ConstraintLayout) rootView, myAdView, tabLayout,
          binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
