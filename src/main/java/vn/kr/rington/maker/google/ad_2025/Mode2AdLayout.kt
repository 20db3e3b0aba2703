/*
 * Shows a native ad with an icon, or hides the view when the device is offline or the user is pro.
 * showAd requests an ad through CacheAd.getNativeAd, not the cached variant, and binds a non-null
 * result. A null result collapses the view. binViewNativeAd swaps the placeholder for the ad view,
 * fills in the headline, body, call-to-action and icon, and registers them before attaching the
 * ad.
 */
package vn.kr.rington.maker.google.ad_2025

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.databinding.LayoutNativeAdViewMode2Binding
import vn.kr.rington.maker.google.preload.CacheAd

class Mode2AdLayout : ConstraintLayout {

    /**
     * This is a getter, so every call to showAd builds a new AppPreference from the view's
     * context.
     */
    private val appPreference: AppPreference get() = AppPreference(context)

    private val binding: LayoutNativeAdViewMode2Binding
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflating with this as the parent attaches the layout's views as children of this view.
        binding = LayoutNativeAdViewMode2Binding.inflate(LayoutInflater.from(context), this)

    }

    fun showAd(adId : String, screen: CacheAd.SCREEN) {
        val isNetworkConnected = context.isNetworkConnected()
        val isPro = appPreference.isPro()
        // When this check fails, the view is hidden and no request is made.
        if (!isNetworkConnected || isPro){
            visibility = GONE
            return
        }
        visibility = VISIBLE

        val cacheNativeAd = CacheAd.getInstance()
        cacheNativeAd.getNativeAd(context,screen, adId, { nativeAd ->
            if (nativeAd != null) {
                binViewNativeAd(nativeAd)

            }else{
                visibility = GONE
            }
        }) {
            // The trailing callback calls showAd again with the same arguments. Each re-entry
            // repeats the network and pro checks, so going offline or becoming pro stops the
            // repeats by hiding the view.
            showAd(adId, screen)
        }
    }


    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()


        // All asset views are assigned to the NativeAdView before setNativeAd so the SDK can track
        // clicks on them.
        binding.adView.nativeAdView.apply {
            visibility = VISIBLE
            callToActionView = binding.adView.callToActionView
            headlineView = binding.adView.primaryView
            binding.adView.primaryView.text = nativeAd.headline
            binding.adView.callToActionView.text = nativeAd.callToAction

            binding.adView.tertiaryView.text = nativeAd.body
            bodyView = binding.adView.tertiaryView
            binding.adView.nativeAdView.iconView = binding.adView.iconView

            if (nativeAd.icon != null) {
                binding.adView.iconView.visibility = VISIBLE
                binding.adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                // INVISIBLE keeps the icon's space, so the layout does not shift for ads without
                // an icon.
                binding.adView.iconView.visibility = View.INVISIBLE
            }
            setNativeAd(nativeAd)
        }
    }

}
