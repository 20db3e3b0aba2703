/*
 * Shows a native ad inside this layout behind a shimmer placeholder and hides the layout when the
 * device is offline or the user is pro. The show methods check that condition first. Then they
 * either request an ad through loadAds or, for the language case, bind the ad cached in
 * PreloadNativeAds after a delay. binViewNativeAd swaps the shimmer for the ad views, tints the
 * call-to-action button and registers the asset views with the NativeAdView. destroyAd releases
 * only an ad this view loaded from a unit other than the language unit.
 */
package vn.kr.rington.maker.google

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.LayoutCongratsNativeAdViewBinding
import vn.kr.rington.maker.google.preload.PreloadNativeAds

class NativeAdViewCongratsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs), KoinComponent {

    private val appPreference: AppPreference by inject()

    private val binding =
        LayoutCongratsNativeAdViewBinding.inflate(LayoutInflater.from(context), this)

    private var nativeAd: NativeAd? = null

    /**
     * Chosen at random from three colors the first time an ad is bound. It then stays fixed for
     * this view instance, so later binds reuse the same tint.
     */
    private val colorCallToAction by lazy {
        listOf(
            R.color.colorCallToAction1,
            R.color.colorCallToAction2,
            R.color.colorCallToAction3
        ).random()
    }

    fun showAdCongratulation() {

        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE


            loadAds("YOUR_CONGRATULATION_NATIVE_AD_UNIT_ID")
    }

    fun showAdNewLang() {

        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE


        // The cached ad is bound 500 ms later through postDelayed on this view. A new load happens
        // only when the cache is empty, and that load's callback stores the result back into the
        // cache.
        PreloadNativeAds.getInstance(context).getAdForLanguage()?.also {
            postDelayed({
                if (context != null) {
                    binViewNativeAd(it)
                }
            }, 500)

        } ?: run {
            loadAds("YOUR_LANGUAGE_NATIVE_AD_UNIT_ID")
        }
    }

    /**
     * This applies the same network and pro check and sets visibility, but it requests and binds
     * no ad.
     */
    fun showAdNativeOnboard() {

        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
    }

    /**
     * Each call builds a new loader. forNativeAd receives the ad object, while the AdListener
     * separately reports failure or success.
     */
    private fun loadAds(idAd: String) {
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd ->
                // Only an ad loaded from the language unit replaces the cached language ad. The
                // cache then owns it, so destroyAd leaves it for the next screen.
                if (idAd == "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID") {
                    // The cache holds this ad from now on, so destroyAd leaves it alone.
                    PreloadNativeAds.getInstance(context).setAdForLanguage(nativeAd)
                } else {
                    this@NativeAdViewCongratsLayout.nativeAd = nativeAd
                }

                binViewNativeAd(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // This resolves to this layout's gone, because the anonymous AdListener is not
                    // a View, so a failed load hides the whole area.
                    gone()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    visible()

                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        // The placeholder stays visible until an ad is bound; this swaps it for the real ad views.
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        binding.adView.callToActionView.apply {
            // The button's background tint is replaced with the color resolved from
            // colorCallToAction.
            backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@NativeAdViewCongratsLayout.context,
                        colorCallToAction
                    )
                )
        }

        val adView = binding.adView
        adView.nativeAdView.visibility = View.VISIBLE
        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.nativeAdView.headlineView = adView.primaryView

        adView.primaryView.text = nativeAd.headline
        adView.callToActionView.text = nativeAd.callToAction
        adView.tertiaryView.text = nativeAd.body

        adView.nativeAdView.bodyView = adView.tertiaryView
        adView.nativeAdView.iconView = adView.iconView
        val icon = nativeAd.icon
        if (icon != null) {
            adView.iconView.setImageDrawable(icon.drawable)
            adView.iconView.visible()
        } else {
            adView.iconView.gone()
        }

        val starRating = nativeAd.starRating
        // A null or zero rating hides the bar and leaves no fallback text, and starRatingView is
        // assigned only when a rating is shown.
        if (starRating != null && starRating > 0) {
            adView.nativeAdView.starRatingView = adView.ratingBar
            adView.ratingBar.rating = starRating.toFloat()
            adView.ratingBar.visible()
        } else {
            adView.ratingBar.gone()
        }

        // This runs last so that every asset view is already assigned when the ad is attached.
        adView.nativeAdView.setNativeAd(nativeAd)
    }

    fun destroyAd() {
        // Cached language ads are never held in this field, so they survive this call. A repeated
        // call does nothing.
        nativeAd?.let {
            it.destroy()
            nativeAd = null
        }
    }
}
