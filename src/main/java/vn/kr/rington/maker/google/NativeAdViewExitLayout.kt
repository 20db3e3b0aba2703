/*
 * A ConstraintLayout that shows a native ad on several screens, or hides itself when the device is
 * offline or the user is pro. The exit and language entry points first bind an ad already held by
 * PreloadNativeAds. If there is none, they request one from a fixed unit. The vocal remover and
 * generic entry points always send a new request. loadAds binds each ad as it arrives, and the
 * listener hides the layout on failure and shows it on load. This layout has no completion
 * callback, and it does not keep the loaded ad in a field.
 */
package vn.kr.rington.maker.google

import android.content.Context
import android.text.TextUtils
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
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.loadImage
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.databinding.LayoutNativeAdViewExitBinding
import vn.kr.rington.maker.google.preload.PreloadNativeAds

class NativeAdViewExitLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Koin resolves this lazily on first use, so AppPreference must be registered in the Koin
     * graph before any show method runs.
     */
    private val appPreference: AppPreference by inject()

    /**
     * The layout is inflated at construction with this as the parent, so every bound view exists
     * before a show method is called.
     */
    private val binding: LayoutNativeAdViewExitBinding =
        LayoutNativeAdViewExitBinding.inflate(LayoutInflater.from(context), this)

    fun showAdExit() {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            setVisibility(View.VISIBLE)
            // A preloaded exit ad is bound with no network request. If there is none, a new ad is
            // loaded from the fixed exit unit, and loadAds does not store it back.
            val ad = PreloadNativeAds.getInstance(context).getNativeAdExit()
            if (ad != null) {
                binViewNativeAd(ad)
            } else {
                loadAds("ca-app-pub-0000000000000000/2222222222")
            }
        } else {
            setVisibility(View.GONE)
        }
    }

    fun showAd(idAd: String) {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            setVisibility(View.VISIBLE)
            loadAds(idAd)
        } else {
            setVisibility(View.GONE)
        }
    }

    fun showAdLanguage() {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            setVisibility(View.VISIBLE)
            // For the language screen, an ad loaded here from the language unit is stored by
            // loadAds, so a later call can reuse it without a request.
            val ad = PreloadNativeAds.getInstance(context).getAdForLanguage()
            if (ad != null) {
                binViewNativeAd(ad)
            } else {
                loadAds("ca-app-pub-0000000000000000/3333333333")
            }
        } else {
            setVisibility(View.GONE)
        }
    }
    /**
     * No preloaded ad is checked here, so each call sends a new request to the fixed unit.
     */
    fun showAdVocalRemover() {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            setVisibility(View.VISIBLE)

            loadAds("ca-app-pub-0000000000000000/4444444444")

        } else {
            setVisibility(View.GONE)
        }
    }

    private fun loadAds(idAd: String) {
        // The request is asynchronous. The ad arrives in forNativeAd, and the outcome arrives
        // through the listener.
        val builder = AdLoader.Builder(context, idAd)
        // Only an ad loaded from the language unit is stored as the language ad.
        val adLoader = builder.forNativeAd { ad : NativeAd ->
            if (idAd == "ca-app-pub-0000000000000000/3333333333") {
                PreloadNativeAds.getInstance(context).setAdForLanguage(ad)
            }
            binViewNativeAd(ad)
        }
            .withAdListener(object : AdListener() {
                // A failure hides the whole layout, and nothing retries the load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    gone()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The show methods already set VISIBLE before loading. This call sets it again
                    // once the ad has arrived.
                    visible()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(
        nativeAd: NativeAd
    ) {

        // Each asset view is registered with NativeAdView so the SDK knows which child shows which
        // asset.
        val nativeAdView = binding.adView.nativeAdView
        nativeAdView.visibility = View.VISIBLE
        nativeAdView.callToActionView = binding.adView.callToActionView
        nativeAdView.headlineView = binding.adView.primaryView

        binding.adView.primaryView.text = nativeAd.headline
        binding.adView.callToActionView.text = nativeAd.callToAction
        binding.adView.tertiaryView.text = nativeAd.body

        nativeAdView.bodyView = binding.adView.tertiaryView
        nativeAdView.iconView = binding.adView.iconView

        // The icon view might not be populated so we must set visibility manually
        if (nativeAd.icon != null) {
            binding.adView.iconView.visibility = View.VISIBLE
            // The drawable is preferred. If only a URI is present, it is loaded through loadImage.
            // If neither is set, the icon stays visible but keeps whatever image it had.
            if (nativeAd.icon?.drawable != null) {
                binding.adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else if (nativeAd.icon?.uri != null) {
                binding.adView.iconView.loadImage(nativeAd.icon?.uri)
            }
        } else {
            // GONE removes the icon from the layout entirely, so it takes no space when the ad has
            // no icon.
            binding.adView.iconView.visibility = View.GONE
        }

        // setNativeAd comes last, after all asset views have been assigned and filled.
        nativeAdView.setNativeAd(nativeAd)
    }


    /**
     * Besides picking the text, this registers secondaryView with NativeAdView as either the store
     * view or the advertiser view. For example, store "Play" with an empty advertiser returns
     * "Play" as the store. If both are empty, it returns "" and registers nothing.
     */
    private fun getSecondaryText(nativeAd: NativeAd): String {

        // If the ad has only app store info, the secondary view shows the store;
        // otherwise it shows the advertiser info.
        var secondaryText = ""
        if (adHasOnlyStore(nativeAd)) {
            binding.adView.nativeAdView.storeView = binding.adView.secondaryView
            secondaryText = nativeAd.store ?: ""
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            binding.adView.nativeAdView.advertiserView = binding.adView.secondaryView
            secondaryText = nativeAd.advertiser ?: ""
        }
        return secondaryText
    }

    /** Returns true if the ad has only app store info and no advertiser info, or false if
     * otherwise.
     */
    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        // With a store and a null advertiser this returns true. If both are set it returns false,
        // so getSecondaryText falls through to the advertiser.
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    override fun onDetachedFromWindow() {
        // Detaching adds nothing beyond the ConstraintLayout behavior.
        super.onDetachedFromWindow()
    }

}
