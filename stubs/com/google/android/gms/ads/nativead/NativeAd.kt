// Stand-in for Google Mobile Ads' native ads (com.google.android.gms.ads.nativead; not resolvable
// here): the views the app's ad layouts hold and the NativeAd fields they read. No native ad ever
// loads, so NativeAd has no instances.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val advertiser: String?
    abstract val store: String?
    abstract val starRating: Double?
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
        abstract val uri: Uri?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setAdChoicesPlacement(placement: Int) = this
        fun build() = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_TOP_LEFT = 0
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var advertiserView: View? = null
    var storeView: View? = null
    var starRatingView: View? = null
    var mediaView: MediaView? = null

    fun setNativeAd(nativeAd: NativeAd) {}
}
