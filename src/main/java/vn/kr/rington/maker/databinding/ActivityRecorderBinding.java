/*
 * Binds the activity_recorder layout's root and its four required children to typed fields. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child in
 * order and binds the toolBar child through LayoutToolbarRecorderBinding. It constructs the object
 * only when all four were found, otherwise it throws an exception naming the first missing id.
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
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;

public final class ActivityRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the included toolbar layout.
   */
  @NonNull
  public final LayoutToolbarRecorderBinding toolBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after confirming that none of the arguments is null.
   */
  private ActivityRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdViewNoMediaLayout myAdView, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarRecorderBinding toolBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.myAdView = myAdView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done manually, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecorderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below, leaving id at the failing resource.
    missingId: {
      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The inner bind may throw for the toolbar's own children before viewPager is checked.
      LayoutToolbarRecorderBinding binding_toolBar = LayoutToolbarRecorderBinding.bind(toolBar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityRecorderBinding((ConstraintLayout) rootView, myAdView, tabLayout,
          binding_toolBar, viewPager);
    }
    // For example, a missing tabLayout stops the search there and the message names it; toolBar
    // and viewPager go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
