/*
 * An ad banner view that loads an anchored adaptive banner into its own inflated layout. A loading
 * indicator shows while the request is pending. The whole view is hidden when there is no network
 * or the user is pro. Each loadAd call destroys the previous ad view and builds a new one. The
 * host must call onDestroy to release the current ad view.
 */
package vn.kr.rington.maker.google

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import vn.kr.rington.common.extension.deviceWidth
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.databinding.LayoutCollapsibleBannerBinding

class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutCollapsibleBannerBinding? = null
    /**
     * Throws if read while _binding is null. init sets it during construction, so member calls are
     * covered.
     */
    private val binding get() = _binding!!

    private var adView: AdManagerAdView? = null
    /**
     * A new AppPreference is built on every read.
     */
    private val appPreference get() = AppPreference(context)

    init {
        val inflater = LayoutInflater.from(context)
        _binding = LayoutCollapsibleBannerBinding.inflate(inflater, this)
    }

    fun loadAd(activity: Activity, bannerId: String) {
        // When the view is skipped, it is gone and no ad view is created.
        if (!activity.isNetworkConnected() || appPreference.isPro()) {
            this.gone()
            binding.loadingBannerAds.gone()
            return
        }

        binding.loadingBannerAds.visible()

        // Any ad view from an earlier load is destroyed before it is replaced, so repeated calls
        // do not keep old banners alive.
        adView?.destroy()
        adView = AdManagerAdView(activity).apply {
            adUnitId = bannerId
        }
        val adSize = adSize(activity)
        adView?.adSize = adSize
        val adRequest = AdManagerAdRequest.Builder().build()

        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {

            }

            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                binding.loadingBannerAds.gone()
            }

            override fun onAdImpression() {
            }

            override fun onAdLoaded() {
                binding.loadingBannerAds.gone()
                this@BannerAdView.visible()
                binding.adManagerAdView.visible()
            }

            override fun onAdOpened() {

            }
        }

        adView?.loadAd(adRequest)
        // The container is emptied first, so it holds only the new ad view.
        binding.adManagerAdView.removeAllViews()
        binding.adManagerAdView.addView(adView)
    }

    private fun adSize(activity: Activity): AdSize {
        val display = resources.displayMetrics
        // On API 30 and later, the window's current bounds are used. Older versions use the
        // display metrics width.
        val adWidthPixels: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            display.widthPixels
        }
        // The width is converted from pixels to dp. For example, 1080 px at density 2.75 gives 392
        // dp.
        val adWidth = (adWidthPixels / display.density).toInt()
        val currentWidth = adWidth
        // A zero width falls back to the deviceWidth extension.
        val screenWidth = if (currentWidth == 0) activity.deviceWidth() else currentWidth

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, screenWidth)
    }

    /**
     * onResume and onPause do nothing. Only onDestroy acts on the ad view.
     */
    fun onResume() {

    }

    fun onPause() {

    }

    fun onDestroy() {
        adView?.destroy()
    }
}
