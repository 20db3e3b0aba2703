/*
 * Shows a native ad with a media view, or hides the view when the device is offline or the user is
 * pro. On a first load it reuses an ad that CacheAd already holds for the MODE1 screen and binds
 * it after a short delay. In every other case it requests an ad through getNativeAdWithCache for
 * the screen passed in. binViewNativeAd registers the headline, body, call-to-action and media
 * views and then attaches the ad.
 */
package vn.kr.rington.maker.google.ad_2025

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.databinding.LayoutNativeAdViewNewModeBinding
import vn.kr.rington.maker.google.preload.CacheAd

class Mode1AdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), KoinComponent {
    /**
     * Resolved through Koin on first use, so the Koin graph must have an AppPreference binding
     * before showAdWithCache runs.
     */
    private val appPreference: AppPreference by inject()
    private val binding: LayoutNativeAdViewNewModeBinding =
        LayoutNativeAdViewNewModeBinding.inflate(LayoutInflater.from(context), this)

    fun showAdWithCache(adId: String, screen: CacheAd.SCREEN, isFirstLoad: Boolean) {
        val isNetworkConnected = context.isNetworkConnected()
        val isPro = appPreference.isPro()
        if (!isNetworkConnected || isPro) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        val adInstance = CacheAd.getInstance()
        // The lookup always uses MODE1, whatever screen was passed in; screen only affects the
        // request path.
        val nativeAdSplash = adInstance.getAdMode(CacheAd.SCREEN.MODE1)
        // Both conditions are needed. With isFirstLoad false, a stored MODE1 ad is ignored and a
        // new request is made instead.
        if (nativeAdSplash != null && isFirstLoad) {
            // The stored ad is bound 1200 ms later, and the view is already VISIBLE during that
            // wait.
            postDelayed({
                binViewNativeAd(nativeAdSplash.nativeAd)
            }, 1200)
        } else {
            adInstance.getNativeAdWithCache(context, screen, adId, { nativeAd ->
                if (nativeAd != null) {
                    binViewNativeAd(nativeAd)
                } else {
                    visibility = GONE
                }
            }) {
                // This trailing callback only touches preferences and never visibility, so the
                // view stays visible as inflated.
                if (appPreference.isModeNotConfig()) {
                    appPreference.modeTheme2 = -1
                }
            }
        }
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()

        binding.adView.nativeAdView.apply {
            visibility = VISIBLE
            callToActionView = binding.adView.callToActionView
            headlineView = binding.adView.primaryView
            // mediaView is set before setNativeAd so the SDK can place the ad's media in it.
            mediaView = binding.adView.mediaView
            binding.adView.primaryView.text = nativeAd.headline
            binding.adView.callToActionView.text = nativeAd.callToAction

            binding.adView.tertiaryView.text = nativeAd.body
            bodyView = binding.adView.tertiaryView
            setNativeAd(nativeAd)
        }
    }
}
