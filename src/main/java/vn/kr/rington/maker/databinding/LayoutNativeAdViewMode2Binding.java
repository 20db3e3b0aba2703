/*
 * Binds layout_native_ad_view_mode2 into a caller-supplied parent and exposes three children: the
 * ad view and the shimmer placeholder as nested bindings, and a background LinearLayout as a plain
 * view. inflate attaches the views and binds the parent. bind looks them up in the order adView,
 * background, shimmerAd, and builds the holder only once all three are found.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class LayoutNativeAdViewMode2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewMode2Binding adView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ViewShimmerNativeNoMediaBinding shimmerAd;

  private LayoutNativeAdViewMode2Binding(@NonNull View rootView,
      @NonNull NativeAdViewMode2Binding adView, @NonNull LinearLayout background,
      @NonNull ViewShimmerNativeNoMediaBinding shimmerAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.background = background;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewMode2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_mode2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewMode2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewMode2Binding binding_adView = NativeAdViewMode2Binding.bind(adView);

      // background gets no nested binding; the assignment casts the found view to LinearLayout, so
      // a different view type under this id throws ClassCastException.
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // id is updated before each search, so if the first two lookups succeed and shimmerAd is
      // missing, the message carries the shimmerAd resource name.
      id = R.id.shimmerAd;
      View shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }
      ViewShimmerNativeNoMediaBinding binding_shimmerAd = ViewShimmerNativeNoMediaBinding.bind(shimmerAd);

      // All three references come from the same lookup pass under rootView, so they belong to the
      // one inflated tree.
      return new LayoutNativeAdViewMode2Binding(rootView, binding_adView, background,
          binding_shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
