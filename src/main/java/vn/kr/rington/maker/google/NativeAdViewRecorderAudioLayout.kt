/*
 * Fills a ConstraintLayout with a Google Mobile Ads native ad that is requested on demand. The
 * caller passes an ad unit id to showAd, which hides the layout when there is no network or the
 * pro flag is set, and otherwise sends one AdLoader request. The ad arrives in the forNativeAd
 * callback and is bound into the inflated views, replacing the shimmer with the ad view; a failed
 * load collapses the layout. No ad is kept between calls, so each showAd makes a fresh request.
 */
package vn.kr.rington.maker.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewCutterBinding

class NativeAdViewRecorderAudioLayout(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A new AppPreference is built from context on every read; nothing is cached in this view.
     */
    private val appPreference:AppPreference
        get() = AppPreference(context)

    private val binding: LayoutNativeAdViewCutterBinding

    /**
     * Both constructors chain down to the three-argument primary one. The two-argument form is the
     * one the layout inflater calls for XML tags, and 0 means no default style attribute.
     */
    constructor(context: Context):this(context, null)
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    init {
         // The two-argument inflate adds the binding's views directly into this ConstraintLayout,
         // so the views exist before any show call.
         binding = LayoutNativeAdViewCutterBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * A request is made only when isNetworkConnected passes and isPro is false. Otherwise the view
     * is set to GONE and nothing loads, so a retry has to come through here again.
     */
    fun showAd(idAd: String) {
        if(context.isNetworkConnected() && !appPreference.isPro()) {
            this.visibility = View.VISIBLE
            loadAds(idAd)
        } else {
            this.visibility = View.GONE
        }
    }


    private fun loadAds(idAd: String) {
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { ad : NativeAd ->
                binViewNativeAd(ad)
            }
            .withAdListener(object: AdListener() {
                // The receiver here is the layout itself, so a failure collapses the whole ad
                // slot, not only the shimmer child.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    gone()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    visible()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The asset views are registered on NativeAdView before setNativeAd, because the SDK attaches
     * click and impression tracking to the views registered at that point.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        binding.adView.nativeAdView.visibility = View.VISIBLE
        binding.adView.nativeAdView.callToActionView = binding.adView.callToActionView
        binding.adView.callToActionView.text = nativeAd.callToAction
        binding.adView.nativeAdView.headlineView = binding.adView.primaryView
        binding.adView.primaryView.text = nativeAd.headline
        binding.adView.tertiaryView.text = nativeAd.body
        binding.adView.nativeAdView.bodyView = binding.adView.tertiaryView
        binding.adView.nativeAdView.iconView = binding.adView.iconView
        // A missing icon uses INVISIBLE rather than GONE, so the icon keeps its space and the text
        // does not shift.
        if(nativeAd.icon != null) {
            binding.adView.iconView.visibility = View.VISIBLE
            binding.adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            binding.adView.iconView.visibility = View.INVISIBLE
        }
        binding.adView.nativeAdView.setNativeAd(nativeAd)
    }
}
