/*
 * Binds layout_native_ad_view_new_mode into a caller's parent and exposes the ad view and a large
 * shimmer placeholder as nested bindings. inflate attaches the views and binds the parent. bind
 * finds and binds adView, then finds shimmerAd, and returns a holder only when both are present;
 * otherwise it throws a NullPointerException naming the missing one.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class LayoutNativeAdViewNewModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewNewModeBinding adView;

  @NonNull
  public final ViewShimmerNativeLargeBinding shimmerAd;

  private LayoutNativeAdViewNewModeBinding(@NonNull View rootView,
      @NonNull NativeAdViewNewModeBinding adView,
      @NonNull ViewShimmerNativeLargeBinding shimmerAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_new_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewNewModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Setting id before each lookup lets the single error path after the block report whichever
      // view was missing.
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewNewModeBinding binding_adView = NativeAdViewNewModeBinding.bind(adView);

      // For example, with adView present but shimmerAd absent, NativeAdViewNewModeBinding.bind has
      // already run and the message carries the shimmerAd resource name.
      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeLargeBinding binding_shimmerAd = ViewShimmerNativeLargeBinding.bind(shimmerAd);

      return new LayoutNativeAdViewNewModeBinding(rootView, binding_adView, binding_shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
