/*
 * Gathers user consent through Google's User Messaging Platform and, once ads may be requested,
 * starts the Mobile Ads SDK a single time and begins loading the app's ads. create first marks
 * consent as granted for the AppLovin and Vungle networks, then requests a consent update and
 * shows a form if one is needed. The caller's callback is invoked on both the success and the
 * failure path. Two checks in create can reach initializeMobileAdsSdk, and a shared atomic flag
 * limits it to one run. That run configures the SDK on a background coroutine and then returns to
 * the UI thread to load ads.
 */
package vn.kr.rington.maker.google_consent

import android.app.Activity

import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.vungle.ads.VunglePrivacySettings

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

import vn.kr.rington.common.google.OnlySingletonHolder
import vn.kr.rington.maker.google.AppOpenAdManager
import vn.kr.rington.maker.google.InterAdUtils
import vn.kr.rington.maker.google.OpenAdsFromBackground
import vn.kr.rington.maker.google.preload.CacheAd

class GoogleConsent {
    /**
     * Assigned in create before any read; the consent callbacks read it later.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Shared by both initializeMobileAdsSdk calls in create so setup and ad loading happen once
     * per instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private fun initMediation(activity: Activity) {
        // Both networks are told consent is granted before any consent result is known.
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
    }

    fun create(activity: Activity, callback: (() -> Unit)) {
        //mediation
        initMediation(activity)
        val debugSettings =
            ConsentDebugSettings.Builder(activity)
                .setDebugGeography(DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("595210925D1EF9AD76260C8A64DFA3E7")
                .addTestDeviceHashedId("D1D2020EA86AF89F7FA2C0C8A7502258")
                .build()

        val params = ConsentRequestParameters
            .Builder()
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // Runs asynchronously: the first lambda handles success, the second failure, and each ends
        // by invoking callback so the caller continues either way.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError ->
                    if (loadAndShowError != null) {
                        // Consent gathering failed.
                        Timber.e("AAAA ConsentError2 ${loadAndShowError.errorCode}: ${loadAndShowError.message}")
                    }
                    // Ads start whenever the consent state allows them, even if loading or showing
                    // the form reported an error.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk(activity)
                    }
                    callback.invoke()
                }
            },
            { requestConsentError ->
                // Consent gathering failed.
                Timber.e("AAAA ConsentError ${requestConsentError.errorCode}: ${requestConsentError.message}")
                callback.invoke()
            })

        // Checked immediately too, so consent stored earlier lets ads start without waiting for
        // the update; the flag keeps the later check from initializing again.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk(activity)
        }
    }

    private fun initializeMobileAdsSdk(activity: Activity) {
        // getAndSet returns the old value: the first caller sees false and continues, later
        // callers see true and return.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        CoroutineScope(Dispatchers.IO).launch {
            // The completion listener is empty, so the configuration below is applied without
            // waiting for it.
            MobileAds.initialize(activity) {}
            val testDeviceIds = listOf(
                "2015DEA1C530A6A67B8A237FD561EF13",
                "636AACB117FB0F57182B674381145DF5",
                "0A47DC898D12F9D5F653474B892575A1",
                "57298F8E910842AA09B7379E9BB3B369",
                "D1D2020EA86AF89F7FA2C0C8A7502258",
                "595210925D1EF9AD76260C8A64DFA3E7",
                "9CBF4D798715331071810280FDFE46F3"
            )
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
            // Ad loading is posted back to the activity's UI thread.
            activity.runOnUiThread {
                loadAdHere(activity)
            }
        }
    }

    internal fun loadAdHere(activity: Activity) {
        OpenAdsFromBackground.getInstance().loadAd(activity)
        InterAdUtils.getInstance(activity).loadAd("ca-app-pub-0000000000000000/0000000000")
        AppOpenAdManager.getInstance().loadAd(activity)
        CacheAd.getInstance().preloadMode1(activity)
    }

    /**
     * The companion extends OnlySingletonHolder, passing the constructor reference for the shared
     * instance.
     */
    companion object :
        OnlySingletonHolder<GoogleConsent>(::GoogleConsent)

    fun reset() {
    }
}
