/*
 * Binds the activity_super_mode layout, whose root ConstraintLayout also serves as ctlTutorial,
 * together with one ViewPager child found by id. The inflate overloads pass the new root to bind,
 * which builds the binding only if the pager is found.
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

import vn.kr.rington.maker.R;

public final class ActivitySuperModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTutorial;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySuperModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTutorial, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ctlTutorial = ctlTutorial;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params here, and attaching is done below so that
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_super_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperModeBinding bind(@NonNull View rootView) {
    // The cast comes before the labelled block, so a root of the wrong class fails with
    // ClassCastException before the pager lookup runs.
    ConstraintLayout ctlTutorial = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySuperModeBinding((ConstraintLayout) rootView, ctlTutorial, viewPager);
    }
    // Only the viewPager check can reach this line, so the message always names R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
