/*
 * Shows a native ad inside the video picker. showAd checks connectivity and pro status, loadAds
 * requests one native ad for the given unit id, and binViewNativeAd swaps the placeholder for the
 * filled ad view. The ad listener and the native-ad callback both act on this view itself, so a
 * failed load collapses the whole card and a loaded one makes it visible. When both checks pass,
 * each showAd call starts a new request.
 */
package vn.kr.rington.maker.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.databinding.LayoutNativeAdViewSelectVideoBinding

/**
 * Native ad card of the video picker; the shimmer shows until an ad is bound. Hidden offline, for pro users and when the load fails.
 */
class NativeAdViewSelectVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * A getter, not a stored field: each read builds a new AppPreference from the current context,
     * so the pro check reads the preference at call time.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)

    private val binding = LayoutNativeAdViewSelectVideoBinding.inflate(LayoutInflater.from(context), this)

    fun showAd(idAd: String) {
        // Both conditions must hold to request an ad; offline or pro users get GONE, so the card
        // takes no space and no request is made.
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            visibility = VISIBLE
            loadAds(idAd)
        } else {
            visibility = GONE
        }
    }

    private fun loadAds(idAd: String) {
        AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd -> binViewNativeAd(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    this@NativeAdViewSelectVideoLayout.gone()
                }

                override fun onAdLoaded() {
                    this@NativeAdViewSelectVideoLayout.visible()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Each asset view is registered on nativeAdView and filled before setNativeAd, which comes
     * last, so the SDK sees every asset view when the ad is attached.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        with(binding.adView) {
            nativeAdView.visibility = VISIBLE
            nativeAdView.headlineView = primaryView
            primaryView.text = nativeAd.headline
            nativeAdView.callToActionView = callToActionView
            callToActionView.text = nativeAd.callToAction
            nativeAdView.bodyView = tertiaryView
            tertiaryView.text = nativeAd.body
            nativeAdView.iconView = iconView
            // Without an icon the view is INVISIBLE rather than GONE, so it keeps its slot in the
            // layout.
            if (nativeAd.icon != null) {
                iconView.visibility = VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                iconView.visibility = INVISIBLE
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
