// Stand-in for Google Mobile Ads' Ad Manager banner (com.google.android.gms.ads.admanager; not
// resolvable here): an empty view whose loadAd ends in onAdFailedToLoad with no fill.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.noFill
import com.google.android.gms.ads.onMain

class AdManagerAdRequest private constructor() : AdRequest() {
    class Builder : AdRequest.Builder() {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) = this
        override fun build() = AdManagerAdRequest()
    }
}

class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null
    val isCollapsible = false

    fun loadAd(request: AdManagerAdRequest) = onMain { adListener?.onAdFailedToLoad(noFill()) }

    fun destroy() {}
}
