/*
 * Binds layout_native_ad_view_completed into a caller-supplied parent and wraps its adView child
 * as a NativeAdViewCompletedBinding. Inflating with a parent attaches the new views to it, so
 * inflate passes the parent to bind. bind then searches the parent for adView and returns a holder
 * whose root is that parent.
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

public final class LayoutNativeAdViewCompletedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewCompletedBinding adView;

  private LayoutNativeAdViewCompletedBinding(@NonNull View rootView,
      @NonNull NativeAdViewCompletedBinding adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_completed, parent);
    // The inflate result is ignored, and the parent is bound because the new views now sit inside
    // it.
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewCompletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The child is bound only after it is found, so the nested bind never receives null.
      NativeAdViewCompletedBinding binding_adView = NativeAdViewCompletedBinding.bind(adView);

      return new LayoutNativeAdViewCompletedBinding(rootView, binding_adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
