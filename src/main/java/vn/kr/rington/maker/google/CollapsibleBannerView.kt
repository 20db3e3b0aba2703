/*
 * A banner view that asks for a collapsible bottom-anchored adaptive banner. It reports through an
 * optional callback whether the banner came up expanded. Like BannerAdView, it hides itself when
 * there is no network or the user is pro. It destroys and replaces its ad view on every loadAd
 * call. It also writes the collapsed or opened state and click state into AppPreference, so other
 * code can read the banner's state from there. The host must call onDestroy to release the ad
 * view.
 */
package vn.kr.rington.maker.google

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.UUID
import vn.kr.rington.common.extension.deviceWidth
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.databinding.LayoutCollapsibleBannerBinding

class CollapsibleBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutCollapsibleBannerBinding? = null
    private val binding get() = _binding!!

    private var adView: AdManagerAdView? = null
    private val appPreference get() = AppPreference(context)

    init {
        val inflater = LayoutInflater.from(context)
        _binding = LayoutCollapsibleBannerBinding.inflate(inflater, this)
    }

    /**
     * The callback gets true only when a loaded ad reports isCollapsible. A skipped load, a failed
     * load and a closed ad all report false.
     */
    fun loadAd(activity: Activity, bannerId: String, callback: ((isBannerExpand: Boolean) -> Unit)? = null) {
        if (!activity.isNetworkConnected() || appPreference.isPro()) {
            this.gone()
            binding.loadingBannerAds.gone()
            callback?.invoke(false)
            return
        }

        binding.loadingBannerAds.visible()

        adView?.destroy()
        adView = AdManagerAdView(activity).apply {
            adUnitId = bannerId
        }
        val adSize = adSize(activity)
        adView?.adSize = adSize
        val extras = Bundle()
        // These network extras ask for a banner that collapses from the bottom.
        extras.putString("collapsible", "bottom")
        // A new random id goes with each load, so every request is treated as a separate
        // collapsible request.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdManagerAdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                // A click sets the isOpenedStorage preference. Nothing in this view reads it.
                appPreference.isOpenedStorage = true
            }

            override fun onAdClosed() {
                // Closing the expanded banner clears the stored open state and tells the caller it
                // is no longer expanded.
                appPreference.collapseBannerOpened = false
                callback?.invoke(false)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                binding.loadingBannerAds.gone()
                callback?.invoke(false)
            }

            override fun onAdImpression() {
            }

            override fun onAdLoaded() {
                // A null adView gives false.
                val isCollapsible = adView?.isCollapsible ?: false
                // The stored open state starts out matching whether the loaded banner is
                // collapsible.
                appPreference.collapseBannerOpened = isCollapsible
                binding.loadingBannerAds.gone()
                this@CollapsibleBannerView.visible()
                binding.adManagerAdView.visible()
                callback?.invoke(isCollapsible)
            }

            override fun onAdOpened() {
                // Opening the ad marks the banner as open. onAdClosed clears this again.
                appPreference.collapseBannerOpened = true
            }
        }

        adView?.loadAd(adRequest)
        // The container is emptied first, so only the current ad view is attached.
        binding.adManagerAdView.removeAllViews()
        binding.adManagerAdView.addView(adView)
    }

    private fun adSize(activity: Activity): AdSize {
        val display = resources.displayMetrics
        val adWidthPixels: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            display.widthPixels
        }
        // This converts pixels to dp. For example, 1440 px at density 3.5 gives 411 dp. A zero
        // result falls back to the deviceWidth extension.
        val adWidth = (adWidthPixels / display.density).toInt()
        val currentWidth = adWidth
        val screenWidth = if (currentWidth == 0) activity.deviceWidth() else currentWidth

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, screenWidth)
    }

    /**
     * The resume and pause hooks are empty.
     */
    fun onResume() {

    }

    fun onPause() {

    }

    /**
     * The current ad view is released here. The binding stays set.
     */
    fun onDestroy() {
        adView?.destroy()
    }
}
