/*
 * Loads native ads through the Google Mobile Ads AdLoader and caches them per screen so a later
 * screen can show one without waiting. Each request returns null at once when offline or for pro
 * users; otherwise loadAd stores the loaded ad in listDataAd, replacing that screen's earlier
 * entry. Ads that leave the cache after a replacement, a click or a failed load move to
 * listDataAdReplaced rather than being destroyed, so destroyAll can release both lists.
 */
package vn.kr.rington.maker.google.preload

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.collections.randomOrNull
import vn.kr.rington.common.google.OnlySingletonHolder
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class CacheAd {

    fun preloadSelectAudio(context: Context) {
        preload(
            context,
            SCREEN.SELECT_AUDIO,
            "YOUR_SELECT_AUDIO_AD_UNIT_ID",
            null
        )
    }

    fun preloadSelectVideo(context: Context) {
        preload(
            context,
            SCREEN.SELECT_VIDEO,
            "YOUR_SELECT_VIDEO_AD_UNIT_ID"
        ) {
            // A click takes the ad out of the cache, so this starts a fresh load for the same
            // screen.
            preloadSelectVideo(context)
        }
    }

    fun preloadPreview(context: Context) {
        preload(
            context,
            SCREEN.PREVIEW,
            "YOUR_PREVIEW_AD_UNIT_ID"
        ) {
            preloadPreview(context)
        }
    }

    fun preloadSave(context: Context) {
        preload(
            context,
            SCREEN.SAVE_DIALOG,
            "YOUR_SAVE_AD_UNIT_ID"
        ) {
            preloadSave(context)
        }
    }

    fun preloadMode2(context: Context) {
        preload(
            context,
            SCREEN.MODE2,
            "YOUR_MODE2_AD_UNIT_ID"
        )
    }

    fun preloadMode1(context: Context) {
        preload(
            context,
            SCREEN.MODE1,
            "YOUR_MODE1_AD_UNIT_ID"
        )
    }

    fun preloadHome(context: Context) {
        preload(
            context,
            SCREEN.HOME,
            "YOUR_HOME_AD_UNIT_ID"
        ) {
            preloadHome(context)
        }
    }

    /**
     * The empty result callback means a loaded ad is only kept in the cache; on a failed load, a
     * random cached ad is still passed to that empty callback and removed from the cache.
     */
    fun preload(
        context: Context,
        screen: SCREEN,
        idAd: String,
        onAdClicked: (() -> Unit)? = null
    ) {
        getNativeAd(
            context,
            screen,
            idAd,
            callback = {

            },
            onAdClicked = {
                onAdClicked?.invoke()
            }
        )
    }

    /**
     * Current ad per screen; lookups take the first entry whose screen matches.
     */
    private val listDataAd = mutableListOf<DataAd>()
    /**
     * Ads no longer served from the cache but not yet destroyed; only destroyAll empties this
     * list.
     */
    private val listDataAdReplaced = mutableListOf<DataAd>()

    fun getNativeAd(
        context: Context,
        screen: SCREEN,
        idAd: String,
        callback: (NativeAd?) -> Unit,
        onAdClicked: () -> Unit
    ) {
        if (!context.isNetworkConnected() || AppPreference(context).isPro()) {
            callback.invoke(null)
            return
        }

        loadAd(context, idAd, screen, callback, onAdClicked)
    }

    /**
     * Returns the cached entry without removing it, so repeated calls give the same ad; returns
     * null when that screen has nothing cached.
     */
    fun getAdMode(screen: SCREEN = SCREEN.MODE2): DataAd? {
        return getDataAd(screen)
    }

    fun getNativeAdWithCache(
        context: Context,
        screen: SCREEN,
        idAd: String,
        callback: (NativeAd?) -> Unit,
        onAdClicked: () -> Unit
    ) {
        if (!context.isNetworkConnected() || AppPreference(context).isPro()) {
            callback.invoke(null)
            return
        }

        // A cache hit reuses the ad and leaves it cached; only a miss triggers a network load, and
        // that result is cached as well.
        val data = getDataAd(screen)

        if (data != null) {
            callback.invoke(data.nativeAd)
        } else {
            loadAd(context, idAd, screen, callback, onAdClicked)
        }
    }

    fun loadAd(context: Context, idAd: String,
               screen: SCREEN,
               callback: (NativeAd?) -> Unit, onAdClicked: () -> Unit) {
        val adLoader =
            AdLoader.Builder(context, idAd)
                .forNativeAd { nativeAd ->
                    // Keep the previous ad for this screen so it can still be destroyed later
                    if (exitAdInListCache(screen)){
                        getDataAd(screen)?.let {
                            listDataAdReplaced.add(it)
                            removeAdIfNeed(screen)
                        }
                    }

                    listDataAd.add(DataAd(nativeAd, screen))
                    // The caller's callback runs after the cache is updated, so a getAdMode call
                    // inside it already sees the new ad.
                    callback.invoke(nativeAd)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Fall back to a random cached ad and take it out of the cache
                        val dataAd = listDataAd.randomOrNull()
                        // The fallback ad may belong to any screen; with an empty cache the
                        // callback gets null, and removeAdIfNeed(null) then matches nothing.
                        callback.invoke(dataAd?.nativeAd)
                        dataAd?.let { listDataAdReplaced.add(it) }
                        removeAdIfNeed(dataAd?.screen)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        onAdClicked.invoke()
                        // A clicked ad leaves the cache, so the next request for this screen loads
                        // a new one.
                        getDataAd(screen)?.let { listDataAdReplaced.add(it) }
                        removeAdIfNeed(screen)
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .build()
                )
                .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun getDataAd(screen: SCREEN): DataAd? {
        return listDataAd.firstOrNull { it.screen == screen }
    }

    private fun removeAdIfNeed(screen: SCREEN?) {
        // Removes every entry for the screen; a null screen matches none, since DataAd.screen is
        // non-null.
        listDataAd.removeIf {
            it.screen == screen
        }
    }

    private fun exitAdInListCache(screen: SCREEN): Boolean {
        listDataAd.forEach {
            if (it.screen == screen) {
                return true
            }
        }
        return false
    }

    fun preloadAction(context: Context) {
        preloadPreview(context)
        preloadSelectAudio(context)
    }

    fun destroyAdIfSuccess() {
        destroyAd(SCREEN.SELECT_AUDIO)
        destroyAd(SCREEN.PREVIEW)
    }

    fun destroyAd(screen: SCREEN) {
        // Destroys only this screen's cached ad; entries already in listDataAdReplaced stay alive
        // until destroyAll.
        val data = getDataAd(screen) ?: return
        data.nativeAd.destroy()
        removeAdIfNeed(screen)
    }

    fun destroyAll() {
        // Every ad handed to a callback passes through one of the two lists, so after this none of
        // them should still be shown.
        listDataAd.forEach {
            it.nativeAd.destroy()
        }
        listDataAd.clear()

        listDataAdReplaced.forEach {
            it.nativeAd.destroy()
        }
        listDataAdReplaced.clear()
    }

    data class DataAd(val nativeAd: NativeAd, val screen: SCREEN)

    enum class SCREEN {
        LANGUAGE,
        MODE1,
        MODE2,
        SELECT_VIDEO,
        VIDEO_TO_MP3,
        VIDEO_COMPRESSOR,
        VIDEO_CUTTER,
        AUDIO_CUTTER,
        CONVERTING,
        RESULT,
        PREVIEW,
        SELECT_AUDIO,
        SAVE_DIALOG,
        DOWNLOAD,
        HOME,
        AUDIO_CONVERTER,
        MERGER,
        MIXER,
        TTS,
        ALL_EDITOR,
        VOICE_CHANGER,
        RECORDER
    }

    /**
     * The companion extends OnlySingletonHolder, with the no-argument constructor as its factory.
     */
    companion object : OnlySingletonHolder<CacheAd>(::CacheAd)
}
