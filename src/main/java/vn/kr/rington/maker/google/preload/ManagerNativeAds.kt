/*
 * Keeps preloaded native ads paired with item ids in one shared instance, created through the
 * companion from the private constructor, so callers store an ad once and look it up later by id.
 */
package vn.kr.rington.maker.google.preload

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.common.helper.AppPreference

class ManagerNativeAds private constructor(private val context: Context) {

    // native ads already loaded, keyed by the id of the item showing them
    private val listAllAds: MutableList<NativeAdLoaded> = mutableListOf()

    init {
        listAllAds.clear()
    }

    private val appPreference: AppPreference
        get() = AppPreference(context)


    companion object : SingletonHolder<ManagerNativeAds, Context>(::ManagerNativeAds)

    /**
     * Returns the first matching entry's ad, or null when no entry matches or that entry stored
     * null.
     */
    fun getNativeAdByItemId(itemId: String): NativeAd? {
        return listAllAds.find {
            itemId == it.itemId
        }?.nativeAd
    }

    /**
     * Appends without a duplicate check, so for a repeated id the earliest entry keeps winning
     * lookups.
     */
    fun addItemAdLoaded(itemId: String, nativeAd: NativeAd?) {
        listAllAds.add(NativeAdLoaded(itemId, nativeAd))
    }

    fun clearAllWhenDestroySuccess() {
    }

    data class NativeAdLoaded(
        val itemId: String, val nativeAd: NativeAd?
    )
}
