/*
 * Shows a native ad in a ConstraintLayout and prefers one ad shared through the PreloadNativeAds
 * singleton. showAdMode binds the cached mode ad when there is one and otherwise loads from the
 * mode unit id; showAd always loads from the id it is given. Both paths first require a network
 * connection and a false pro flag, or they set this view GONE. Every ad this class loads, whatever
 * its unit id, is stored back as the mode ad, so a later showAdMode can reuse it instead of making
 * a new request.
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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewSuperBinding
import vn.kr.rington.maker.google.preload.PreloadNativeAds

class NativeAdViewSelectAudioLayout(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A new AppPreference is built from context on every read, so there is no cached copy.
     */
    private val appPreference:AppPreference
        get() = AppPreference(context)

    private val binding: LayoutNativeAdViewSuperBinding

    constructor(context: Context):this(context, null)
    /**
     * These constructors chain to the primary one with a null attribute set and a default style
     * attribute of 0; XML inflation uses the two-argument form.
     */
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    init {
        // The binding's views are added directly into this layout at construction time.
        binding = LayoutNativeAdViewSuperBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showAdMode() {
        if(context.isNetworkConnected() && !appPreference.isPro()) {
            this.visibility = View.VISIBLE

            // A cached mode ad is bound at once with no request. If the cache returns null, the
            // fixed mode unit id is loaded instead.
            val adForMode = PreloadNativeAds.getInstance(context).getAdForMode()
            if(adForMode != null) {
                binViewNativeAd(adForMode)
            } else {
                loadAds("YOUR_MODE_NATIVE_AD_UNIT_ID")
            }

        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * This path skips the cache and always makes a request, but its result still replaces the
     * cached mode ad.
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
        // forNativeAd stores each delivered ad as the mode ad before binding it, even when idAd is
        // not the mode unit id.
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { ad : NativeAd ->
                PreloadNativeAds.getInstance(context).setAdForMode(ad)
                binViewNativeAd(ad)
            }
            .withAdListener(object: AdListener() {
                // A failure collapses this whole layout through the gone extension on the view
                // itself.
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
     * Only the native ad view and its asset views are changed here; the layout's own visibility
     * comes from the show methods and the listener. The asset views are registered before
     * setNativeAd, which ties click and impression tracking to them.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.adView.nativeAdView.visibility = View.VISIBLE

        binding.adView.nativeAdView.headlineView = binding.adView.primaryView
        binding.adView.primaryView.text = nativeAd.headline
        binding.adView.nativeAdView.callToActionView = binding.adView.callToActionView
        binding.adView.callToActionView.text = nativeAd.callToAction
        binding.adView.nativeAdView.bodyView = binding.adView.tertiaryView
        binding.adView.tertiaryView.text = nativeAd.body
        binding.adView.nativeAdView.iconView = binding.adView.iconView
        // When there is no icon, INVISIBLE keeps the icon's space, so the headline and body stay
        // in place.
        if(nativeAd.icon != null) {
            binding.adView.iconView.visibility = View.VISIBLE
            binding.adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            binding.adView.iconView.visibility = View.INVISIBLE
        }
        binding.adView.nativeAdView.setNativeAd(nativeAd)
    }

}
