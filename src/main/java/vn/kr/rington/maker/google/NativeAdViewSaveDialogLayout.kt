/*
 * Hosts a native ad for several entry points that share one ConstraintLayout. Every entry point
 * first checks the network and the pro flag, and sets this view GONE if either check fails.
 * showAdSaveDialog first tries a save ad held by the PreloadNativeAds singleton, while
 * showAdSelectAudio and showAd always make a new request. Every ad loaded here is kept in
 * nativeSelectAudio, handed to PreloadNativeAds as the select-audio ad, and then bound into the
 * view. onDestroyAd is the only place this class clears that shared slot and destroys an ad.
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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewSaveDialogBinding
import vn.kr.rington.maker.google.preload.PreloadNativeAds

class NativeAdViewSaveDialogLayout(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A new AppPreference is built from context on every read.
     */
    private val appPreference:AppPreference
        get() = AppPreference(context)

    private val binding: LayoutNativeAdViewSaveDialogBinding

    constructor(context: Context):this(context, null)
    /**
     * These constructors chain to the primary one with a null attribute set and a default style
     * attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    init {
        // The binding's views are inflated straight into this layout at construction.
        binding = LayoutNativeAdViewSaveDialogBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showAdSaveDialog() {
        if(context.isNetworkConnected() && !appPreference.isPro()) {
            this.visibility = View.VISIBLE

            // A preloaded save ad is reused if there is one, which skips a network request. If it
            // is null, loading falls back to the fixed save-dialog unit id string.
            val nativeAdSave = PreloadNativeAds.getInstance(context).getNativeAdSave()
            if(nativeAdSave != null) {
                binViewNativeAd(nativeAdSave)
            } else {
                loadAds("YOUR_SAVE_DIALOG_NATIVE_AD_UNIT_ID")
            }
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * Holds the last ad delivered by loadAds, whatever unit id requested it. onDestroyAd uses a
     * non-null value as the sign that there is something to release.
     */
    private var nativeSelectAudio: NativeAd? = null
    /**
     * This path never checks the preload cache; it always requests from the select-audio unit id.
     */
    fun showAdSelectAudio() {
        if(context.isNetworkConnected() && !appPreference.isPro()) {
            this.visibility = View.VISIBLE
            loadAds("YOUR_SELECT_AUDIO_NATIVE_AD_UNIT_ID")
        } else {
            this.visibility = View.GONE
        }
    }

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
                nativeSelectAudio = ad
                // The ad is published to the shared singleton before it is bound, and stays there
                // until onDestroyAd resets the select-audio slot. This happens for every unit id,
                // including the save-dialog one.
                PreloadNativeAds.getInstance(context).setNativeBannerSelectAudio(ad)
                binViewNativeAd(ad)
            }
            .withAdListener(object: AdListener() {
                // A failure collapses this whole layout through the gone extension.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    gone()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    visible()
                }

                // A click on an ad from the select-audio unit starts a new loadAds for that unit.
                // When the new ad arrives, it replaces nativeSelectAudio and the preload entry.
                // Clicks on ads from other unit ids do not trigger a reload.
                override fun onAdClicked() {
                    super.onAdClicked()

                    if(idAd == "YOUR_SELECT_AUDIO_NATIVE_AD_UNIT_ID") {
                        loadAds("YOUR_SELECT_AUDIO_NATIVE_AD_UNIT_ID")
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The shimmer is swapped for the ad view, and each asset view is registered before setNativeAd
     * so the SDK tracks those views.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        binding.adView.nativeAdView.visibility = View.VISIBLE

        binding.adView.nativeAdView.headlineView = binding.adView.primaryView
        binding.adView.primaryView.text = nativeAd.headline
        binding.adView.nativeAdView.callToActionView = binding.adView.callToActionView
        binding.adView.callToActionView.text = nativeAd.callToAction
        binding.adView.tertiaryView.text = nativeAd.body
        binding.adView.nativeAdView.bodyView = binding.adView.tertiaryView
        binding.adView.nativeAdView.iconView = binding.adView.iconView
        // A null icon leaves the icon view INVISIBLE, so it still takes up layout space.
        if(nativeAd.icon != null) {
            binding.adView.iconView.visibility = View.VISIBLE
            binding.adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            binding.adView.iconView.visibility = View.INVISIBLE
        }
        binding.adView.nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * The shared preload slot is reset before the ad is destroyed, so the singleton stops holding
     * it. The field is then nulled, so a second call does nothing.
     */
    fun onDestroyAd() {
        if(nativeSelectAudio != null) {
            PreloadNativeAds.getInstance(context).resetNativeBannerSelectAudio()
            nativeSelectAudio?.destroy()
            nativeSelectAudio = null
        }
    }
}
