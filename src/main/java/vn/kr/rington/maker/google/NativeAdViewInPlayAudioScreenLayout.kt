/*
 * Loads a native ad for the audio playback screen straight from the ads SDK on each showAd call,
 * with no shared cache. The layout keeps only the latest ad in currentNativeAd and destroys the
 * previous one when a new one arrives. Visibility follows the request: GONE when offline or pro,
 * VISIBLE while loading and after loading, and GONE again if loading fails.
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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewPlayBinding

class NativeAdViewInPlayAudioScreenLayout : ConstraintLayout {
    /**
     * Computed property, so every read builds a new AppPreference from the current context.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)
    /**
     * Nullable backing field with a non-null accessor. It is assigned in init, so binding is safe
     * to read only after construction finishes.
     */
    private var _binding: LayoutNativeAdViewPlayBinding? = null
    private val binding
        get() = _binding!!
    /**
     * Holds the displayed ad so the next successful load can destroy it before replacing it.
     */
    private var currentNativeAd: NativeAd? = null

    /**
     * Init blocks run in whichever constructor reaches super, after the super call, so context is
     * already set when inflating.
     */
    init {
        _binding =
            LayoutNativeAdViewPlayBinding.inflate(
                LayoutInflater.from(context),
                this,
            )
    }

    /**
     * Each shorter constructor delegates to the three-argument one, using null attributes and a
     * default style of 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each call starts a fresh load. Calling it twice gives two requests, and whichever ad arrives
     * last replaces the other.
     */
    fun showAd(idAd: String) {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            visibility = VISIBLE
            loadAds(idAd)
        } else {
            visibility = GONE
        }
    }

    private fun loadAds(idAd: String) {
        val adLoader =
            AdLoader.Builder(context, idAd)
                .forNativeAd { nativeAd ->
                    currentNativeAd?.destroy()
                    currentNativeAd = nativeAd
                    binViewNativeAd(nativeAd)
                }
                .withAdListener(
                    object : AdListener() {
                        // A failed request hides the whole layout, including any ad shown earlier.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            this@NativeAdViewInPlayAudioScreenLayout.gone()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            this@NativeAdViewInPlayAudioScreenLayout.visible()
                        }
                    },
                )
                .withNativeAdOptions(
                    NativeAdOptions.Builder().build(),
                )
                .build()
        // Uses a default request with no extra targeting.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.adView.run {
            nativeAdView.visibility = VISIBLE
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView
            nativeAdView.iconView = iconView
            if (nativeAd.icon != null) {
                iconView.visibility = VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                // INVISIBLE keeps the icon's space, so the text keeps the same position whether or
                // not an icon exists.
                iconView.visibility = INVISIBLE
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
