/*
 * Binds layout_collapsible_banner by inflating its views into a required parent, which then serves
 * as the binding's root. bind resolves an ad FrameLayout, a LinearLayoutCompat wrapper and a
 * shimmer placeholder. It throws with the resource name of the first id missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class LayoutCollapsibleBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adManagerAdView;

  /**
   * Typed LinearLayoutCompat here, unlike the FrameLayout wrapper in LayoutBannerAdViewBinding, so
   * code that uses both bindings must not assume one type.
   */
  @NonNull
  public final LinearLayoutCompat llAdManagerAdView;

  @NonNull
  public final ShimmerFrameLayout loadingBannerAds;

  private LayoutCollapsibleBannerBinding(@NonNull View rootView,
      @NonNull FrameLayout adManagerAdView,
      @NonNull LinearLayoutCompat llAdManagerAdView,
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
   * parent is required because the layout's views are added straight into it and parent becomes
   * the root.
   */
  @NonNull
  public static LayoutCollapsibleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // inflate with a non-null root attaches the views to parent. Its return value is unused since
    // parent is already in hand.
    inflater.inflate(R.layout.layout_collapsible_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCollapsibleBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run adManagerAdView, llAdManagerAdView, loadingBannerAds. The first null breaks out
    // with id set to that view's id.
    missingId: {
      id = R.id.adManagerAdView;
      FrameLayout adManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      id = R.id.llAdManagerAdView;
      LinearLayoutCompat llAdManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdManagerAdView == null) {
        break missingId;
      }

      id = R.id.loadingBannerAds;
      ShimmerFrameLayout loadingBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (loadingBannerAds == null) {
        break missingId;
      }

      return new LayoutCollapsibleBannerBinding(rootView, adManagerAdView, llAdManagerAdView,
          loadingBannerAds);
    }
    // getResourceName turns that int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
