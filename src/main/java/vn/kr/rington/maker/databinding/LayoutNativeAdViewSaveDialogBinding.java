/*
 * Binds a layout added straight into a parent view and exposes two nested bindings, one built from
 * the adView child and one from the shimmerAd child. inflate attaches the contents to the parent
 * and binds the parent, so the root is the caller's own view. Both children are required; bind
 * stops at the first missing one and throws a NullPointerException naming its resource.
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

public final class LayoutNativeAdViewSaveDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdViewSaveDialogBinding adView;

  @NonNull
  public final ViewShimmerNativeEditorBinding shimmerAd;

  private LayoutNativeAdViewSaveDialogBinding(@NonNull View rootView,
      @NonNull NativeAdViewSaveDialogBinding adView,
      @NonNull ViewShimmerNativeEditorBinding shimmerAd) {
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
  public static LayoutNativeAdViewSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_native_ad_view_save_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNativeAdViewSaveDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }
      NativeAdViewSaveDialogBinding binding_adView = NativeAdViewSaveDialogBinding.bind(adView);

      // Looked up only after adView succeeded, so if both children are absent the error names
      // adView, not shimmerAd.
      View shimmerAd = ViewBindings.findChildViewById(rootView, R.id.shimmerAd);
      if (shimmerAd == null) {
        id = R.id.shimmerAd;
        break missingId;
      }
      ViewShimmerNativeEditorBinding binding_shimmerAd = ViewShimmerNativeEditorBinding.bind(shimmerAd);

      return new LayoutNativeAdViewSaveDialogBinding(rootView, binding_adView, binding_shimmerAd);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
