/*
 * Card for the mode screen that loads a native ad, swaps a shimmer placeholder for the filled ad
 * layout, and keeps the ad so it can be released. showAd checks the network and pro status before
 * requesting. The loader's listener hides or shows the whole card, and binViewNativeAd stores the
 * ad, hides the shimmer, and binds headline, call to action, body and media. updateUIByMode
 * recolours the text and background of the ad layout, and destroyAd releases the stored ad and
 * clears the reference.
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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewNewModeBinding

/**
 * Native ad card of the first-open mode screen, recoloured with the chosen mode. Hidden offline, for pro users and when the load fails.
 */
class NativeAdViewNewModeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Constructed on each read, so the pro flag is current whenever showAd runs.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)

    /**
     * Holds the latest bound ad so that destroyAd can release it. It is null before an ad arrives
     * and after destroyAd.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Passing this as the parent places the shimmer and ad layouts inside the card when it is
     * constructed.
     */
    private val binding = LayoutNativeAdViewNewModeBinding.inflate(LayoutInflater.from(context), this)

    fun showAd(idAd: String) {
        // Offline or pro hides the card and sends no request.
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
                    this@NativeAdViewNewModeLayout.gone()
                }

                override fun onAdLoaded() {
                    this@NativeAdViewNewModeLayout.visible()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        // The shimmer is hidden only once an ad arrives; on failure the listener hides the whole
        // card instead.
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
            // This card registers a MediaView and no icon, unlike the other ad cards.
            nativeAdView.mediaView = mediaView
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    /** colorBg is a colour resource, as the mode screen sets its own background. */
    fun updateUIByMode(colorText: Int, colorBg: Int) {
        // colorText is a colour value passed straight to setTextColor, not a resource ID.
        binding.adView.primaryView.setTextColor(colorText)
        binding.adView.tertiaryView.setTextColor(colorText)
        // The background is set on the ad layout's root only, so the shimmer keeps its own
        // background.
        binding.adView.root.setBackgroundResource(colorBg)
    }

    fun destroyAd() {
        // With no ad bound this does nothing. Clearing the field stops a second call from
        // destroying the same ad again.
        nativeAd?.destroy()
        nativeAd = null
    }
}
