/*
 * Loads and shows an app-open ad and holds at most one loaded ad at a time. The ad is shared
 * through a singleton. Callers first call loadAd to fetch the ad, and later call showAdIfAvailable
 * to display it. Pro users skip both steps. After the ad is dismissed or fails to show, it is
 * cleared, so the next loadAd fetches a new one.
 */
package vn.kr.rington.maker.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import timber.log.Timber
import vn.kr.rington.common.google.OnlySingletonHolder
import vn.kr.rington.common.helper.AppPreference

class AppOpenAdManager {

    /**
     * Every caller reaches the same instance through the companion, so the loaded ad and both
     * flags are shared.
     */
    companion object : OnlySingletonHolder<AppOpenAdManager>({ AppOpenAdManager() })

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false

    fun loadAd(context: Context) {
        val appPreference = AppPreference(context)
        // This check stops a second request while one is in flight or an ad is already held. Pro
        // users never load ads.
        if (isLoadingAd || isAdAvailable() || appPreference.isPro()) {
            Timber.e("AAAAAA nhay vao day 6")
            return
        }
        // The flag is set before the async load starts. It is cleared in both callbacks, so a
        // failed load allows a retry.
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            "YOUR_APP_OPEN_AD_UNIT_ID",
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    Timber.e("AAAAAA nhay vao day 7")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Timber.e("AAAAAA nhay vao day 8 = ${loadAdError.message}")
                    Timber.e("Load ads error = " + loadAdError.message)
                    isLoadingAd = false
                }
            })
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdListener
    ) {
        val appPreference = AppPreference(activity)
        // An ad that is already on screen, or a pro user, is reported as completed and not as
        // failed.
        if (isShowingAd || appPreference.isPro()) {
            Timber.e("AAAAAA nhay vao day 1")
            onShowAdCompleteListener.showCompleted()
            return
        }
        // No loaded ad means the listener gets showFailed. This method does not start a load
        // itself.
        if (!isAdAvailable()) {
            Timber.e("AAAAAA nhay vao day 2")
            onShowAdCompleteListener.showFailed()
            return
        }
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The used ad is dropped, so isAdAvailable is false and the next loadAd can fetch
                // a new one.
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.showCompleted()
                // The ad-delay setting is updated only after a dismissal, not after a failure to
                // show.
                appPreference.updateDelayAds()
                Timber.e("AAAAAA nhay vao day 3")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.showFailed()
                Timber.e("AAAAAA nhay vao day 4")
            }

            override fun onAdShowedFullScreenContent() {

            }
        }
        Timber.e("AAAAAA nhay vao day 5")
        // The flag is set before show. A second call while the ad is visible then takes the
        // completed path.
        isShowingAd = true
        appOpenAd?.show(activity)
    }
}
