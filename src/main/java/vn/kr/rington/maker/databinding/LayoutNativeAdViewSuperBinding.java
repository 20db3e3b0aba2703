/*
 * Binds a layout whose contents are added into a parent view and exposes the nested
 * NativeAdViewSuperBinding made from its adView child. inflate needs a non-null parent, attaches
 * the contents to it and binds it; bind can also be called directly on any view that already holds
 * the adView child.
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

public final class LayoutNativeAdViewSuperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewSuperBinding adView;

  private LayoutNativeAdViewSuperBinding(@NonNull View rootView,
      @NonNull NativeAdViewSuperBinding adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewSuperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_super, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewSuperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById looks for the id among the views below rootView, not on rootView itself,
      // and yields null when nothing matches, which sends control to the error path below.
      View adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }
      NativeAdViewSuperBinding binding_adView = NativeAdViewSuperBinding.bind(adView);

      return new LayoutNativeAdViewSuperBinding(rootView, binding_adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
