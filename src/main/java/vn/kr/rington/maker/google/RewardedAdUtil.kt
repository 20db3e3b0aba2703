/*
 * Keeps at most one loaded rewarded ad in a shared instance. loadRewardedAdWithCallback fills it
 * and reports through a Boolean; showRewardedVideo takes it out and turns the ad's end into one
 * OnShowAdListener call. isLoading blocks a second request while one is pending. After each show
 * the slot is empty, so canShowAd stays false until a new load succeeds.
 */
package vn.kr.rington.maker.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import vn.kr.rington.common.google.SingletonHolder

private const val REWARDED_AD_ID = "ca-app-pub-0000000000000000/0000000004"

/**
 * Rewarded video behind the reward dialogs. The reward counts only when the user earned it and
 * closed the ad; any other end reports showFailed.
 */
class RewardedAdUtil(context: Context) {

    companion object : SingletonHolder<RewardedAdUtil, Context>(::RewardedAdUtil)

    /**
     * The application context, so the shared instance holds no activity.
     */
    private val context = context.applicationContext
    private var rewardedAd: RewardedAd? = null
    private var isLoading = false

    fun canShowAd(): Boolean = rewardedAd != null

    fun loadRewardedAdWithCallback(onLoaded: (Boolean) -> Unit) {
        // A cached ad answers true at once. During a pending load a caller gets false at once
        // without waiting, and only the caller that started the load gets its result.
        if (rewardedAd != null) return onLoaded(true)
        if (isLoading) return onLoaded(false)
        isLoading = true
        RewardedAd.load(context, REWARDED_AD_ID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                isLoading = false
                onLoaded(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                onLoaded(false)
            }
        })
    }

    fun showRewardedVideo(activity: Activity, adUnitId: String?, listener: OnShowAdListener) {
        val ad = rewardedAd ?: return listener.showFailed()
        // Cleared before showing, so one ad is never shown twice and a new load can start.
        rewardedAd = null
        // Set by the reward callback and read on dismissal to choose between showCompleted and
        // showFailed.
        var earned = false
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                if (earned) listener.showCompleted() else listener.showFailed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.showFailed()
            }
        }
        ad.show(activity) { earned = true }
    }
}
