package vn.kr.rington.maker.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.common.helper.AppPreference

private const val INTER_SPLASH_AD_ID = "ca-app-pub-0000000000000000/0000000003"

/**
 * Interstitial shown before a screen. One ad is cached at a time; every show reports to
 * onShowAdListener exactly once (completed after a dismissed ad, failed when no ad was shown), and
 * the listener is dropped before it is called, so a listener set from inside the callback stays.
 */
class InterAdUtils(context: Context) {

    companion object : SingletonHolder<InterAdUtils, Context>(::InterAdUtils)

    private val context = context.applicationContext
    private val appPreference get() = AppPreference(context)
    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false
    private val pendingOnLoaded = mutableListOf<(Boolean) -> Unit>()
    var onShowAdListener: OnShowAdListener? = null

    fun clearShowAdListener() {
        onShowAdListener = null
    }

    fun loadAd(adUnitId: String, onLoaded: ((Boolean) -> Unit)? = null) {
        // Pro users get no request; one load or one cached ad at a time.
        if (appPreference.isPro() || interstitialAd != null) {
            onLoaded?.invoke(interstitialAd != null)
            return
        }
        onLoaded?.let { pendingOnLoaded.add(it) }
        if (isLoading) {
            return
        }
        isLoading = true
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                isLoading = false
                notifyLoaded(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                notifyLoaded(false)
            }
        })
    }

    /**
     * Shows the cached ad only once the delay after the last full-screen ad (remote config
     * time_delay_show_ad, see AppPreference.updateDelayAds) has passed.
     */
    fun showAd(activity: Activity, adUnitId: String) {
        if (!appPreference.isTimeAdValid()) {
            notifyFailed()
            return
        }
        forceShowAd(activity, adUnitId)
    }

    /**
     * Shows the cached ad whatever the delay. Without one, a load starts for next time and the
     * caller goes on at once.
     */
    fun forceShowAd(activity: Activity, adUnitId: String) {
        val ad = interstitialAd
        if (ad == null || appPreference.isPro()) {
            loadAd(adUnitId)
            notifyFailed()
            return
        }
        show(activity, ad, adUnitId)
    }

    /**
     * Splash screen: waits for a fresh load (or the cached ad) and shows it; a failed load goes on.
     */
    fun showAdInSplash(activity: Activity) {
        loadAd(INTER_SPLASH_AD_ID) { loaded ->
            val ad = interstitialAd
            if (loaded && ad != null && !activity.isFinishing && !appPreference.isPro()) {
                show(activity, ad, INTER_SPLASH_AD_ID)
            } else {
                notifyFailed()
            }
        }
    }

    private fun show(activity: Activity, ad: InterstitialAd, adUnitId: String) {
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appPreference.updateDelayAds()
                notifyCompleted()
                loadAd(adUnitId)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                notifyFailed()
                loadAd(adUnitId)
            }
        }
        ad.show(activity)
    }

    private fun notifyLoaded(loaded: Boolean) {
        val callbacks = pendingOnLoaded.toList()
        pendingOnLoaded.clear()
        callbacks.forEach { it(loaded) }
    }

    private fun notifyCompleted() {
        val listener = onShowAdListener
        onShowAdListener = null
        listener?.showCompleted()
    }

    private fun notifyFailed() {
        val listener = onShowAdListener
        onShowAdListener = null
        listener?.showFailed()
    }
}
