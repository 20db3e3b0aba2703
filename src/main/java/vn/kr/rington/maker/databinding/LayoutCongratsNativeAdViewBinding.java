/*
 * Binds a layout whose two children are themselves bound: one to NativeAdViewCongratsBinding and
 * one to ViewShimmerNativeEditorBinding. inflate requires a parent and inflates the layout
 * directly into it, then binds that parent, so the binding's root is the caller's container rather
 * than a new view. bind finds each child by ID and delegates to the child binding's own bind.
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

/**
 * LayoutCongratsNativeAdViewBinding.java
 *
 * <p>Parent view that combines included views: - adView: [NativeAdViewCongratsBinding] -
 * shimmerAd: [ViewShimmerNativeEditorBinding]
 *
 * <p>@see R.java: R.layout.layout_congrats_native_ad_view
 */
public final class LayoutCongratsNativeAdViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind; typed as plain View
     * because no cast is applied.
     */
    @NonNull private final View rootView;

    @NonNull public final NativeAdViewCongratsBinding adView;

    @NonNull public final ViewShimmerNativeEditorBinding shimmerAd;

    /**
     * Only bind calls this, after both child bindings were built.
     */
    private LayoutCongratsNativeAdViewBinding(
            @NonNull View rootView,
            @NonNull NativeAdViewCongratsBinding adView,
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
    public static LayoutCongratsNativeAdViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with message parent, since this method then relies on the parent to hold and
        // expose the inflated children.
        Objects.requireNonNull(parent, "parent");
        // The two-argument LayoutInflater.inflate attaches the inflated content to parent, which
        // is why bind is then called on parent and not on the returned view.
        inflater.inflate(R.layout.layout_congrats_native_ad_view, parent);
        return bind(parent);
    }

    /**
     * Only the two top-level IDs are reported through id. Each child binding's bind runs its own
     * lookups and may throw for IDs inside that child, and because adView is bound before
     * shimmerAd is searched, an error inside adView is raised first.
     */
    @NonNull
    public static LayoutCongratsNativeAdViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.adView;
            View viewadView = ViewBindings.findChildViewById(rootView, id);
            if (viewadView == null) {
                break missingId;
            }
            NativeAdViewCongratsBinding binding_adView = NativeAdViewCongratsBinding.bind(viewadView);

            id = R.id.shimmerAd;
            View viewshimmerAd = ViewBindings.findChildViewById(rootView, id);
            if (viewshimmerAd == null) {
                break missingId;
            }
            ViewShimmerNativeEditorBinding binding_shimmerAd =
                    ViewShimmerNativeEditorBinding.bind(viewshimmerAd);

            return new LayoutCongratsNativeAdViewBinding(rootView, binding_adView, binding_shimmerAd);
        }
        // Reached only through a break, naming either adView or shimmerAd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
