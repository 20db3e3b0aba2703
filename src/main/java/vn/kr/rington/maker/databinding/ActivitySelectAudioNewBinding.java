/*
 * Gives typed access to the views of activity_select_audio_new, whose root is a StateFrameLayout.
 * bind looks up each child by id in field order, exposes the root a second time as containerState,
 * and wraps the two included toolbars in their own bindings. The first absent view ends binding
 * with an error naming its id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.CacheNativeNoMediaLayout;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

/** Binding for activity_select_audio_new. */
public final class ActivitySelectAudioNewBinding implements ViewBinding {
  /**
   * The root's type is fixed here, so getRoot returns a StateFrameLayout and callers need no cast.
   */
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final View btnFileSelected;

  @NonNull
  public final View btnNext;

  /**
   * The same object as rootView: it is the root, not a child.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final View llBottomSelected;

  /**
   * Typed CacheNativeNoMediaLayout. Another view type under this id fails the assignment in bind
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CacheNativeNoMediaLayout myAdView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarSelectAudioBinding toolbar;

  /**
   * A second toolbar binding, of a different layout type than toolbar; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final LayoutToolbarSearchNewBinding toolbarSearch;

  @NonNull
  public final TextView txtFileSelected;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySelectAudioNewBinding(@NonNull StateFrameLayout rootView,
      @NonNull View btnFileSelected, @NonNull View btnNext,
      @NonNull StateFrameLayout containerState, @NonNull View llBottomSelected,
      @NonNull CacheNativeNoMediaLayout myAdView, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarSelectAudioBinding toolbar,
      @NonNull LayoutToolbarSearchNewBinding toolbarSearch, @NonNull TextView txtFileSelected,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnFileSelected = btnFileSelected;
    this.btnNext = btnNext;
    this.containerState = containerState;
    this.llBottomSelected = llBottomSelected;
    this.myAdView = myAdView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.txtFileSelected = txtFileSelected;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAudioNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAudioNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout params still shape the root; attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_select_audio_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAudioNewBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the current id out of the block, so the error names the lookup that failed
    // and later ones never run.
    missingId: {
      id = R.id.btnFileSelected;
      View btnFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnFileSelected == null) {
        break missingId;
      }

      id = R.id.btnNext;
      View btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // containerState is the root itself, which findChildViewById cannot return because it
      // searches only the root's children. So this entry needs no check and is never reported
      // missing.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.llBottomSelected;
      View llBottomSelected = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSelected == null) {
        break missingId;
      }

      id = R.id.myAdView;
      CacheNativeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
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
      LayoutToolbarSelectAudioBinding binding_toolbar = LayoutToolbarSelectAudioBinding.bind(toolbar);

      id = R.id.toolbarSearch;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // Each nested bind checks its own include's views and throws on the first absent one.
      LayoutToolbarSearchNewBinding binding_toolbarSearch = LayoutToolbarSearchNewBinding.bind(toolbarSearch);

      id = R.id.txtFileSelected;
      TextView txtFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSelected == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so containerState and rootView end up as the
      // same reference.
      return new ActivitySelectAudioNewBinding((StateFrameLayout) rootView, btnFileSelected,
          btnNext, containerState, llBottomSelected, myAdView, tabLayout, binding_toolbar,
          binding_toolbarSearch, txtFileSelected, viewPager);
    }
    // getResourceName gives the full name, so a message reads like Missing required view with ID:
    // package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
