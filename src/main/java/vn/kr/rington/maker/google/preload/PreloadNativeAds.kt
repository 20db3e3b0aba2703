package vn.kr.rington.maker.google.preload

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.common.helper.AppPreference

/**
 * Holds at most one preloaded native ad per slot. Setters replace the slot without calling
 * destroy() on the ad it held.
 */
class PreloadNativeAds private constructor(private val context: Context) {

    var nativeAdPreview: NativeAd? = null
    var selectVideoNative: NativeAd? = null

    private var nativeAdExit: NativeAd? = null
    private var nativeAdLanguage: NativeAd? = null
    private var nativeAdMode: NativeAd? = null
    private var nativeSelectAudio: NativeAd? = null
    private var nativeAdSaveDialog: NativeAd? = null
    private var nativeBannerCutter: NativeAd? = null
    private var nativeBannerHome: NativeAd? = null
    private var nativeBannerVideoCutter: NativeAd? = null
    private var nativeBannerVideoToMp3: NativeAd? = null

    /**
     * A new AppPreference is built on every read, so preference values are never cached here.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)

    companion object : SingletonHolder<PreloadNativeAds, Context>(::PreloadNativeAds)

    private fun isPremium(): Boolean {
        return appPreference.isPro()
    }

    fun resetNativeBannerHome() {
        this.nativeBannerHome = null
    }

    fun setNativeHome(nativeAd: NativeAd) {
        this.nativeBannerHome = nativeAd
    }

    fun getNativeHome(): NativeAd? {
        return nativeBannerHome
    }

    fun setNativeAdVideoCutter(nativeAd: NativeAd) {
        this.nativeBannerVideoCutter = nativeAd
    }

    fun getNativeAdVideoCutter(): NativeAd? {
        return nativeBannerVideoCutter
    }

    fun resetNativeVideoCutter() {
        this.nativeBannerVideoCutter = null
    }

    fun setNativeAdVideoToMp3(nativeAd: NativeAd) {
        this.nativeBannerVideoToMp3 = nativeAd
    }

    fun resetNativeVideoToMp3() {
        this.nativeBannerVideoToMp3 = null
    }

    fun getNativeAdVideoToMp3(): NativeAd? {
        return nativeBannerVideoToMp3
    }

    /**
     * Only drops the references. Unlike destroyNativeCutterIfClicked, destroy() is not called on
     * either ad.
     */
    fun destroyAd() {
        nativeBannerVideoToMp3 = null
        nativeBannerCutter = null
    }

    fun getNativeAdNativeCutter(): NativeAd? {
        return nativeBannerCutter
    }

    /**
     * Calls destroy() before dropping the reference. The reset methods only clear the field.
     */
    fun destroyNativeCutterIfClicked() {
        this.nativeBannerCutter?.destroy()
        this.nativeBannerCutter = null
    }

    fun setNativeAdNativeCutter(nativeAd: NativeAd) {
        this.nativeBannerCutter = nativeAd
    }

    fun resetNativeAdNativeCutter() {
        this.nativeBannerCutter = null
    }

    fun getNativeAdExit(): NativeAd? {
        return nativeAdExit
    }

    fun getNativeAdSave(): NativeAd? {
        return nativeAdSaveDialog
    }

    fun setNativeAdSaveDialog(nativeAd: NativeAd) {
        this.nativeAdSaveDialog = nativeAd
    }

    fun resetNativeAdSaveDialog() {
        this.nativeAdSaveDialog = null
    }

    fun destroyNativeAdSaveDialog() {
        if (nativeAdSaveDialog != null) {
            nativeAdSaveDialog?.destroy()
            nativeAdSaveDialog = null
        }
    }

    /**
     * Premium users never start any preload from here.
     */
    fun preloadAdsFirst() {
        if (isPremium()) {
            return
        }
        if (!appPreference.canShowLanguage()) {
            appPreference.canShowMode()
        }

    }

    fun getAdForLanguage(): NativeAd? {
        return nativeAdLanguage
    }

    fun setAdForLanguage(nativeAd: NativeAd) {
        this.nativeAdLanguage = nativeAd
    }

    /**
     * Also destroys the preview ad, so this always empties both slots.
     */
    fun destroyAdLanguage() {
        if (nativeAdLanguage != null) {
            nativeAdLanguage?.destroy()
            nativeAdLanguage = null
        }
        destroyAdPreview()
    }

    fun destroyAdPreview() {
        if (nativeAdPreview != null) {
            nativeAdPreview?.destroy()
            nativeAdPreview = null
        }

    }

    fun getAdForMode(): NativeAd? {
        return nativeAdMode
    }

    fun setAdForMode(nativeAd: NativeAd) {
        this.nativeAdMode = nativeAd

    }

    /**
     * Only a held ad stops a new request. A request still in flight is not tracked, so two calls
     * before the first ad arrives both load.
     */
    private fun preloadModeDialog() {
        if (nativeAdMode != null) {
            return
        }
        // When it arrives, the ad is written into the slot, replacing any ad stored meanwhile
        // without destroying it.
        val adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000001")
            .forNativeAd { nativeAd ->
                nativeAdMode = nativeAd
            }
            .withAdListener(object : AdListener() {
                // The slot stays null after a failure, so the next call requests again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                // a clicked ad is used up, so load a fresh one
                override fun onAdClicked() {
                    super.onAdClicked()
                    // Clearing first is required, otherwise the null check in preloadModeDialog
                    // would return early and no fresh ad would load.
                    nativeAdMode = null
                    preloadModeDialog()

                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())

    }


    private fun preloadLanguageDialog() {
        if (nativeAdLanguage != null) {
            return
        }
        // Same flow as preloadModeDialog, for the language slot, with AdChoices placed top left.
        val adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000002")
            .forNativeAd { nativeAd ->
                nativeAdLanguage = nativeAd
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    nativeAdLanguage = null
                    preloadLanguageDialog()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())

    }

    fun getAdNativeSelectAudio(): NativeAd? {
        return nativeSelectAudio
    }

    fun setNativeBannerSelectAudio(nativeAd: NativeAd) {
        this.nativeSelectAudio = nativeAd
    }

    fun resetNativeBannerSelectAudio() {
        this.nativeSelectAudio = null
    }

    fun preloadPreview() {
    }

    fun preloadSaveDialog() {
    }


    fun preloadExit() {
        if (nativeAdExit != null) {
            return
        }
        // No AdChoices placement is set, so the SDK default position applies, unlike the mode and
        // language ads.
        val adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000003")
            .forNativeAd { nativeAd ->
                nativeAdExit = nativeAd
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    nativeAdExit = null
                    preloadExit()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


}
