/*
 * Binds the item_action_home_ads layout, exposing its FrameLayout root and the single required
 * child found under the myAdView id. inflate creates the tree and delegates to bind, which throws
 * if that child is absent.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewHomeLayout;

public final class ItemActionHomeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdViewHomeLayout myAdView;

  private ItemActionHomeAdsBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdViewHomeLayout myAdView) {
    this.rootView = rootView;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionHomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionHomeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root, which bind expects; attaching to
    // parent, if requested, follows and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_home_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionHomeAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.myAdView;
      NativeAdViewHomeLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemActionHomeAdsBinding((FrameLayout) rootView, myAdView);
    }
    // Only one lookup exists, so id here is always R.id.myAdView and the exception message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
