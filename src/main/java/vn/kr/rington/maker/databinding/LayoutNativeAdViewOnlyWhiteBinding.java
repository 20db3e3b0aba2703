/*
 * Wraps a layout whose contents are added straight into a caller-supplied parent and exposes the
 * nested binding for its adView child. inflate attaches the contents to the parent and then binds
 * that parent, so getRoot returns the parent itself. bind fails with a NullPointerException naming
 * the resource when adView is absent.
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

public final class LayoutNativeAdViewOnlyWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewOnlyWhiteBinding adView;

  private LayoutNativeAdViewOnlyWhiteBinding(@NonNull View rootView,
      @NonNull NativeAdViewOnlyWhiteBinding adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewOnlyWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches to a non-null parent, so the parent, not a new view, becomes
    // the bound root.
    inflater.inflate(R.layout.layout_native_ad_view_only_white, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewOnlyWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        // id is set only on this path, so it holds the missing id for the message built after the
        // block.
        id = R.id.adView;
        break missingId;
      }
      NativeAdViewOnlyWhiteBinding binding_adView = NativeAdViewOnlyWhiteBinding.bind(adView);

      return new LayoutNativeAdViewOnlyWhiteBinding(rootView, binding_adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
