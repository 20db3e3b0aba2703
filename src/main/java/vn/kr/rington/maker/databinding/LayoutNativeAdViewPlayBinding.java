/*
 * Binds a layout whose contents go directly into a given parent and exposes the nested binding
 * built from its adView child. Callers either use inflate, which adds the contents to the parent
 * and binds the parent, or call bind on a view that already holds them; either way getRoot returns
 * that view.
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

public final class LayoutNativeAdViewPlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewPlayBinding adView;

  private LayoutNativeAdViewPlayBinding(@NonNull View rootView,
      @NonNull NativeAdViewPlayBinding adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdViewPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's contents are added to it rather than returned as a
    // standalone view.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_play, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }
      NativeAdViewPlayBinding binding_adView = NativeAdViewPlayBinding.bind(adView);

      return new LayoutNativeAdViewPlayBinding(rootView, binding_adView);
    }
    // Reached only by a break, after id was set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
