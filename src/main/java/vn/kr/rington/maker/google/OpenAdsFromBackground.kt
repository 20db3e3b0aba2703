package vn.kr.rington.maker.google

import android.app.Activity
import android.content.Context
import vn.kr.rington.common.google.OnlySingletonHolder
import vn.kr.rington.common.helper.AppPreference

/**
 * App-open ad shown when the app comes back to the foreground and on the splash screen; the ad
 * itself is held by AppOpenAdManager.
 */
class OpenAdsFromBackground {

    companion object : OnlySingletonHolder<OpenAdsFromBackground>(::OpenAdsFromBackground)

    fun loadAd(context: Context) {
        AppOpenAdManager.getInstance().loadAd(context)
    }

    /**
     * Only when remote config allows resume ads, the open-ad pause has passed and no full-screen
     * ad was shown within the delay.
     */
    fun showAdIfAvailable(activity: Activity) {
        val appPreference = AppPreference(activity)
        if (!appPreference.canShowOpenAds() || !appPreference.isTimeAdValid()) return
        AppOpenAdManager.getInstance().showAdIfAvailable(activity, object : OnShowAdListener {
            override fun showCompleted() {
                appPreference.updateShowOpenAds()
                loadAd(activity)
            }

            override fun showFailed() {
                loadAd(activity)
            }
        })
    }

    /**
     * Shows a cached open ad, if any, then goes on; without one it goes on at once.
     */
    fun showAdInSplash(activity: Activity, onNext: () -> Unit) {
        AppOpenAdManager.getInstance().showAdIfAvailable(activity, object : OnShowAdListener {
            override fun showCompleted() = onNext()

            override fun showFailed() = onNext()
        })
    }
}
