/*
 * Binds a layout whose contents are added directly into a parent, pairing the nested binding from
 * the adView child with a ViewShimmerNativeSelectAudioBinding built from the shimmerAd child.
 * Callers pass the parent to inflate, which attaches the contents and then binds that parent, or
 * call bind on a view that already contains them. Lookups run adView first, then shimmerAd, and
 * the first one not found ends binding with a NullPointerException.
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

public final class LayoutNativeAdViewSelectVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewSelectVideoBinding adView;

  @NonNull
  public final ViewShimmerNativeSelectAudioBinding shimmerAd;

  private LayoutNativeAdViewSelectVideoBinding(@NonNull View rootView,
      @NonNull NativeAdViewSelectVideoBinding adView,
      @NonNull ViewShimmerNativeSelectAudioBinding shimmerAd) {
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
  public static LayoutNativeAdViewSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because the parent is non-null, this call attaches the inflated contents; the parent is then
    // bound as the root and becomes getRoot's result.
    inflater.inflate(R.layout.layout_native_ad_view_select_video, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewSelectVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }
      NativeAdViewSelectVideoBinding binding_adView = NativeAdViewSelectVideoBinding.bind(adView);

      View shimmerAd = ViewBindings.findChildViewById(rootView, R.id.shimmerAd);
      if (shimmerAd == null) {
        // id is assigned just before each break, so here the message reports shimmerAd.
        id = R.id.shimmerAd;
        break missingId;
      }
      ViewShimmerNativeSelectAudioBinding binding_shimmerAd = ViewShimmerNativeSelectAudioBinding.bind(shimmerAd);

      return new LayoutNativeAdViewSelectVideoBinding(rootView, binding_adView, binding_shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
