/*
 * Holds three nullable native ad slots in one instance reached through the companion holder;
 * destroyAll destroys each held ad and then nulls its slot so later reads see null.
 */
package vn.kr.rington.maker.google.ad_2025

import com.google.android.gms.ads.nativead.NativeAd
import vn.kr.rington.common.google.OnlySingletonHolder

class CacheAdFirstOpen private constructor() {
    var nativeAdLanguage: NativeAd? = null
    var nativeAdMode1: NativeAd? = null
    var nativeAdMode2: NativeAd? = null

    fun destroyAll() {
        nativeAdLanguage?.destroy()
        nativeAdLanguage = null

        nativeAdMode1?.destroy()
        nativeAdMode1 = null

        nativeAdMode2?.destroy()
        nativeAdMode2 = null
    }

    companion object : OnlySingletonHolder<CacheAdFirstOpen>(::CacheAdFirstOpen)
}
