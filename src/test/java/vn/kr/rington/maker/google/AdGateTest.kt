/*
 * Checks the ad helpers when no ad fills, which is the case under Robolectric. The interstitial
 * helper must report failure to whichever listener is set, so the caller can move on. The rewarded
 * helper must report not loaded, refuse to show and leave the user without pro. Recorder stores
 * each listener call as a string, in order.
 */
package vn.kr.rington.maker.google

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.kr.rington.common.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
class AdGateTest {

    private class Recorder : OnShowAdListener {
        val events = mutableListOf<String>()
        override fun showCompleted() { events += "completed" }
        override fun showFailed() { events += "failed" }
    }

    @Test
    fun interstitialWithoutFillGoesOnToTheNextAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inter = InterAdUtils.getInstance(activity)
        val first = Recorder()
        val splash = Recorder()
        // As BaseActivity.forceShowAdSplash: the failed forced ad hands on to the splash ad.
        inter.onShowAdListener = object : OnShowAdListener {
            override fun showCompleted() = first.showCompleted()
            override fun showFailed() {
                first.showFailed()
                // Swapping the listener inside showFailed and then calling showAdInSplash chains
                // the splash attempt. Each recorder must get exactly one failed.
                inter.onShowAdListener = splash
                inter.showAdInSplash(activity)
            }
        }
        inter.forceShowAd(activity, "unit")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed"), first.events)
        assertEquals(listOf("failed"), splash.events)

        val next = Recorder()
        inter.onShowAdListener = next
        // A plain showAd with a fresh listener must also fail once, so a later action is not held
        // up.
        inter.showAd(activity, "unit")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed"), next.events)
    }

    @Test
    fun rewardedAdNeverRewardsAnUnpaidUser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rewarded = RewardedAdUtil.getInstance(activity)
        var loaded: Boolean? = null
        // The load callback must get false once the looper has run.
        rewarded.loadRewardedAdWithCallback { loaded = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, loaded)
        assertFalse(rewarded.canShowAd())
        val result = Recorder()
        // Showing anyway must fail at once, before any idling, and must not make the user pro.
        rewarded.showRewardedVideo(activity, null, result)
        assertEquals(listOf("failed"), result.events)
        assertFalse(AppPreference(activity).isPro())
    }
}
