/*
 * Shows a native ad on the home screen, taking it from the shared CacheAd singleton instead of
 * loading one itself. showHomeAd checks network and pro status, then asks the cache for the HOME
 * ad and passes two callbacks: the first gets an ad or null, the second sets a preference flag and
 * runs showHomeAd again. binViewNativeAd then swaps the shimmer placeholder for the filled ad
 * view.
 */
package vn.kr.rington.maker.google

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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewHomeBinding
import vn.kr.rington.maker.google.preload.CacheAd

class NativeAdViewHomeLayout : ConstraintLayout, KoinComponent {
    /**
     * Injected through Koin, so it is resolved on first access rather than at construction.
     */
    private val appPreference: AppPreference by inject()
    /**
     * Runs during construction, after the ConstraintLayout constructor, and inflates the layout
     * directly into this view. The binding is never null afterwards.
     */
    private val binding =
        LayoutNativeAdViewHomeBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Offline or pro users get a GONE view and no cache request. Otherwise the view is shown at
     * once, so the shimmer placeholder is visible while the cache answers.
     */
    fun showHomeAd() {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            visibility = VISIBLE
            val cacheAd = CacheAd.getInstance()
            cacheAd.getNativeAd(
                context,
                CacheAd.SCREEN.HOME,
                "ca-app-pub-0000000000000000/0000000000",
                {
                    // A null result from the cache means there is no ad to show, so the whole slot
                    // collapses.
                    if (it != null) {
                        binViewNativeAd(it)
                    } else {
                        visibility = GONE
                    }
                },
                {
                    // Sets the flag before retrying. The retried showHomeAd checks network and pro
                    // status again before asking the cache a second time.
                    appPreference.isOpenedStorage = true
                    showHomeAd()
                },
            )
        } else {
            visibility = GONE
        }
    }

    /**
     * Each asset view is registered on nativeAdView before setNativeAd is called last, so the SDK
     * knows which views hold the headline, body, action and icon.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        binding.adView.run {
            nativeAdView.visibility = VISIBLE
            nativeAdView.headlineView = primaryView
            primaryView.text = nativeAd.headline

            nativeAdView.callToActionView = callToActionView
            callToActionView.text = nativeAd.callToAction

            nativeAdView.bodyView = tertiaryView
            tertiaryView.text = nativeAd.body

            nativeAdView.iconView = iconView
            if (nativeAd.icon != null) {
                iconView.visibility = VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                // GONE, not INVISIBLE, so a missing icon takes no space in the row.
                iconView.visibility = GONE
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
