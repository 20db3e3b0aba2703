/*
 * Shows a native ad without media, or hides the whole view when the device is offline or the user
 * is pro. showAdWithCache makes that decision and then asks the shared CacheAd instance for an ad.
 * Its callback passes a non-null ad to binViewNativeAd, which swaps the placeholder for the ad
 * view and fills in the headline, body, call-to-action and icon. The call-to-action tint is one
 * color chosen at random for each view instance.
 */
package vn.kr.rington.maker.google.ad_2025

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.LayoutNativeAdViewNoMediaBinding
import vn.kr.rington.maker.google.preload.CacheAd

class LanguageAdLayout : ConstraintLayout {

    private val binding: LayoutNativeAdViewNoMediaBinding

    /**
     * This is a getter, so every access builds a new AppPreference from the view's context instead
     * of keeping one.
     */
    private val appPreference: AppPreference get() = AppPreference(context)

    /**
     * Lazy, so the random choice among the three colors happens on the first bind and then stays
     * fixed for this view, even if it binds several ads.
     */
    private val colorCallToAction by lazy {
        listOf(
            R.color.colorCallToAction1,
            R.color.colorCallToAction2,
            R.color.colorCallToAction3
        ).random()
    }


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflating with this as the parent attaches the layout's views as children of this
        // ConstraintLayout.
        binding = LayoutNativeAdViewNoMediaBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showAdWithCache(adId: String, screen: CacheAd.SCREEN) {
        val isNetworkConnected = context.isNetworkConnected()
        val isPro = appPreference.isPro()
        // Either condition hides the view and returns before any ad is requested, so an online pro
        // user also sees nothing.
        if (!isNetworkConnected || isPro) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        val cacheNativeAd = CacheAd.getInstance()

        // A null ad collapses the view. The trailing callback is empty, so that path leaves the
        // view visible and unchanged.
        cacheNativeAd.getNativeAdWithCache(context,screen, adId, { nativeAd ->
            if (nativeAd != null) {
                binViewNativeAd(nativeAd)
            } else {
                visibility = GONE
            }
        }) {

        }
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.adView.callToActionView.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, colorCallToAction)
        )

        // The placeholder is hidden and the ad container shown only once an ad is in hand.
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()


        // Asset views are registered on the NativeAdView before setNativeAd so the Mobile Ads SDK
        // can track impressions and clicks on them.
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
                // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
                // when an ad has no icon.
                binding.adView.iconView.visibility = View.INVISIBLE
            }
            setNativeAd(nativeAd)
        }
    }

}
