/*
 * Binds the item_ad_audio layout, keeping its FrameLayout root and one required child, myAdView,
 * as final fields. Both inflate overloads end in bind, which fails with a NullPointerException
 * naming the id when that child is missing.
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
import vn.kr.rington.maker.google.NativeAdViewItemAudioLayout;

public final class ItemAdAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdViewItemAudioLayout myAdView;

  private ItemAdAudioBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdViewItemAudioLayout myAdView) {
    this.rootView = rootView;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.myAdView;
      // The search covers views below rootView, so a root that itself carries this id does not
      // satisfy the lookup.
      NativeAdViewItemAudioLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // Casting requires a FrameLayout root; a layout whose root is another type throws
      // ClassCastException here.
      return new ItemAdAudioBinding((FrameLayout) rootView, myAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
