/*
 * Binds layout_native_ad_view_exit inside a caller's parent and exposes its adView child as a
 * nested NativeAdViewExitBinding. inflate first checks the parent, inflates into it, and then
 * hands the parent to bind. bind returns a holder rooted at that parent, or throws when adView is
 * absent.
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

public final class LayoutNativeAdViewExitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewExitBinding adView;

  private LayoutNativeAdViewExitBinding(@NonNull View rootView,
      @NonNull NativeAdViewExitBinding adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewExitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing the parent attaches the inflated views to it, which is why bind below searches from
    // the parent.
    inflater.inflate(R.layout.layout_native_ad_view_exit, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewExitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.adView;
      // A null here leads to the shared error path, whose message uses the resource name for
      // R.id.adView.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      NativeAdViewExitBinding binding_adView = NativeAdViewExitBinding.bind(adView);

      return new LayoutNativeAdViewExitBinding(rootView, binding_adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
