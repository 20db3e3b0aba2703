/*
 * Binds layout_banner_ad_view, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. The only inflate takes a required parent, adds the
 * layout's views to it, and binds against that parent, so the binding's root is the parent. bind
 * then resolves the ad container, its wrapper and the shimmer placeholder, throwing for the first
 * one missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class LayoutBannerAdViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adManagerAdView;

  @NonNull
  public final FrameLayout llAdManagerAdView;

  @NonNull
  public final ShimmerFrameLayout loadingBannerAds;

  private LayoutBannerAdViewBinding(@NonNull View rootView, @NonNull FrameLayout adManagerAdView,
      @NonNull FrameLayout llAdManagerAdView,
      @NonNull ShimmerFrameLayout loadingBannerAds) {
    this.rootView = rootView;
    this.adManagerAdView = adManagerAdView;
    this.llAdManagerAdView = llAdManagerAdView;
    this.loadingBannerAds = loadingBannerAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload and no attach flag: the content always ends up inside
   * parent.
   */
  @NonNull
  public static LayoutBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // inflate with a non-null root attaches the layout's views to parent, so bind searches parent
    // for the three ids.
    inflater.inflate(R.layout.layout_banner_ad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBannerAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adManagerAdView;
      FrameLayout adManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      id = R.id.llAdManagerAdView;
      FrameLayout llAdManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdManagerAdView == null) {
        break missingId;
      }

      id = R.id.loadingBannerAds;
      ShimmerFrameLayout loadingBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (loadingBannerAds == null) {
        break missingId;
      }

      // rootView is stored uncast, matching the View field.
      return new LayoutBannerAdViewBinding(rootView, adManagerAdView, llAdManagerAdView,
          loadingBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
