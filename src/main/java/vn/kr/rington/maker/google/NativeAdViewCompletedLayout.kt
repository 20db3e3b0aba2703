/*
 * Shows a Google native ad inside this layout and hides the layout when the device is offline or
 * the user is pro. Each public show method applies that check, then either binds the language ad
 * cached in PreloadNativeAds or calls loadAds. loadAds passes each delivered ad to
 * binViewNativeAd, which fills the inflated views and registers them with the NativeAdView. A
 * failed load hides the layout and a successful one shows it. destroyAd releases only an ad that
 * this view loaded from a unit other than the language unit.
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
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.databinding.LayoutNativeAdViewCompletedBinding
import vn.kr.rington.maker.google.preload.PreloadNativeAds

class NativeAdViewCompletedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Injected by Koin on first use; its isPro result is checked by every show method.
     */
    private val appPreference: AppPreference by inject()
    private val binding = LayoutNativeAdViewCompletedBinding.inflate(LayoutInflater.from(context), this);

    /**
     * Set only by loadAds. An ad that goes to or comes from the preload cache is not stored here,
     * so destroyAd does not destroy it.
     */
    private var nativeAd: NativeAd? = null

    fun showAd(idAd: String) {

        // Offline or pro users get a GONE layout, and no request is made.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        // The layout is made visible before any ad arrives, so it takes up space until the
        // listener either hides it or shows the bound ad.
        visibility = View.VISIBLE



        loadAds(idAd)

    }

    fun showAdLanguage() {

        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE


        // A cached language ad is bound at once with no network request. Only when the cache is
        // empty is a new one loaded, and that load's callback puts it back into the cache.
        PreloadNativeAds.getInstance(context).getAdForLanguage()?.also {
            binViewNativeAd(it)
        } ?: run {
            loadAds("YOUR_LANGUAGE_NATIVE_AD_UNIT_ID")

        }
    }

    fun showAdVocalRemover() {

        if (!context.isNetworkConnected() || appPreference.isPro()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        loadAds("YOUR_VOCAL_REMOVER_NATIVE_AD_UNIT_ID")

    }

    private fun loadAds(idAd: String) {
        // Each call builds a new loader. forNativeAd receives the ad object, while the AdListener
        // separately reports failure or success for the same request.
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd ->
                // Only an ad loaded from the language unit replaces the cached language ad. The
                // cache then owns it, so destroyAd leaves it for the next screen.
                if (idAd == "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID") {
                    PreloadNativeAds.getInstance(context).setAdForLanguage(nativeAd)
                } else {
                    this@NativeAdViewCompletedLayout.nativeAd = nativeAd
                }

                binViewNativeAd(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // This resolves to this layout's gone, because the anonymous AdListener is not
                    // a View, so a failed load hides the whole ad area.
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
     * Headline, call to action and body are always set and assigned to their NativeAdView roles.
     * The icon and the rating each branch on a null or empty asset.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        val adView = binding.adView
        adView.nativeAdView.visibility = View.VISIBLE
        adView.nativeAdView.callToActionView = adView.callToActionView
        adView.nativeAdView.headlineView = adView.primaryView
        adView.nativeAdView.mediaView = adView.mediaView

        adView.primaryView.text = nativeAd.headline
        adView.callToActionView.text = nativeAd.callToAction
        adView.tertiaryView.text = nativeAd.body

        adView.nativeAdView.bodyView = adView.tertiaryView
        adView.nativeAdView.iconView = adView.iconView

        // Some assets are not guaranteed to be non-null.
        // Check whether each asset exists and whether a given asset's data is valid before accessing it.
        if (nativeAd.icon != null) {
            adView.iconView.visibility = View.VISIBLE
            adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            adView.iconView.visibility = View.GONE
        }

        val starRating = nativeAd.starRating
        // For example, a rating of 4.5 shows the bar with 4.5 stars and hides secondaryView. A
        // null or 0 rating hides the bar and shows store or advertiser text instead.
        if (starRating != null && starRating > 0) {
            adView.secondaryView.visibility = View.GONE
            adView.ratingBar.visibility = View.VISIBLE
            adView.ratingBar.rating = starRating.toFloat()
            adView.nativeAdView.starRatingView = adView.ratingBar
        } else {
            adView.secondaryView.text = getSecondaryText(nativeAd)
            adView.secondaryView.visibility = View.VISIBLE
            adView.ratingBar.visibility = View.GONE
        }

        // This runs last so that every asset view is already assigned when the ad is attached to
        // the NativeAdView.
        adView.nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * This picks the text for secondaryView and also registers that view in the matching role. For
     * example, store "X" with an empty advertiser gives "X" as storeView. Any non-empty advertiser
     * gives the advertiser as advertiserView. If both are empty, it returns "" and assigns no
     * role.
     */
    private fun getSecondaryText(nativeAd: NativeAd): String {
        return if (adHasOnlyStore(nativeAd)) {
            binding.adView.nativeAdView.storeView = binding.adView.secondaryView
            nativeAd.store ?: ""
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            binding.adView.nativeAdView.advertiserView = binding.adView.secondaryView
            nativeAd.advertiser ?: ""
        } else {
            ""
        }
    }

    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        // This is true only when store has text and advertiser is null or empty.
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun destroyAd() {
        // A second call does nothing, because the field is cleared after destroy.
        nativeAd?.let {
            it.destroy()
            nativeAd = null
        }
    }
}
