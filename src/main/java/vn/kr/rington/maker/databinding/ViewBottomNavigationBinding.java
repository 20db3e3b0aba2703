/*
 * Binds the three tabs of a navigation bar layout, whose root is a LinearLayout, to typed fields.
 * Here inflate builds the layout as its own root and only optionally adds it to a parent. bind
 * then finds the home, output and setting tabs in that order. It throws an exception naming the
 * first one that is missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.ui.base.bottom_view.BottomTabView;

public final class ViewBottomNavigationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot gives callers the layout's own container without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomTabView bottomTabHome;

  @NonNull
  public final BottomTabView bottomTabOutput;

  @NonNull
  public final BottomTabView bottomTabSetting;

  private ViewBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull BottomTabView bottomTabHome, @NonNull BottomTabView bottomTabOutput,
      @NonNull BottomTabView bottomTabSetting) {
    this.rootView = rootView;
    this.bottomTabHome = bottomTabHome;
    this.bottomTabOutput = bottomTabOutput;
    this.bottomTabSetting = bottomTabSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params for the root, but attachToRoot is false so the
    // root is added only below, on request.
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the tabs in order and casts rootView to LinearLayout only once all three are found. A
   * root of another type passes the lookups and then fails that cast with ClassCastException.
   */
  @NonNull
  public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and goes to the exception, with id naming the tab that was not
    // found.
    missingId: {
      id = R.id.bottomTabHome;
      BottomTabView bottomTabHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabHome == null) {
        break missingId;
      }

      id = R.id.bottomTabOutput;
      BottomTabView bottomTabOutput = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabOutput == null) {
        break missingId;
      }

      id = R.id.bottomTabSetting;
      BottomTabView bottomTabSetting = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabSetting == null) {
        break missingId;
      }

      return new ViewBottomNavigationBinding((LinearLayout) rootView, bottomTabHome,
          bottomTabOutput, bottomTabSetting);
    }
    // id still holds the failing tab's id here, so the message names that tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
