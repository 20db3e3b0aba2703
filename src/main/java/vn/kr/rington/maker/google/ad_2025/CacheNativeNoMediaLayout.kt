/*
 * A ConstraintLayout that inflates a no-media native ad layout, requests a native ad from CacheAd
 * for an id and screen, and binds it into the ad view. Offline or pro users get a hidden view and
 * no request. Otherwise the view is shown and the ad callback decides: a non-null ad is bound, and
 * null hides the view. Binding also tints the call-to-action button with one color picked at
 * random per instance. The second callback of the uncached request marks isOpenedStorage in
 * AppPreference.
 */
package vn.kr.rington.maker.google.ad_2025

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.loadImage
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.LayoutNativeAdViewNoMediaBinding
import vn.kr.rington.maker.google.preload.CacheAd

class CacheNativeNoMediaLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    /**
     * A new AppPreference is built from the context on each read, so every check reads the
     * preference's current value.
     */
    private val appPreference get() = AppPreference(context)

    /**
     * Picked once per view instance on first use, so every ad bound in this view keeps the same
     * tint; if colorCallToAction2 is drawn, later binds reuse it.
     */
    private val colorCallToAction by lazy {
        listOf(
            R.color.colorCallToAction1, R.color.colorCallToAction2, R.color.colorCallToAction3
        ).random()
    }

    private var _binding: LayoutNativeAdViewNoMediaBinding? = null
    /**
     * Safe to read after construction because all constructors chain to the three-argument one,
     * which sets _binding.
     */
    private val binding get() = _binding!!

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Passing this view as parent puts the inflated layout under this ConstraintLayout.
        _binding = LayoutNativeAdViewNoMediaBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showAdWithBackgroundColor(
        adId: String,
        screen: CacheAd.SCREEN,
        backgroundColor: Int,
        isCache: Boolean = false
    ) {
        // backgroundColor is a color resource id resolved through ContextCompat; isCache selects
        // showAdWithCache, and the default false selects showAd.
        binding.adView.background.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))

        if (isCache) {
            showAdWithCache(adId, screen)
        } else {
            showAd(adId, screen)
        }
    }

    fun showAdWithCache(adId: String, screen: CacheAd.SCREEN) {
        // No network or a pro user means no request: the view collapses with GONE and takes no
        // layout space.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            setVisibility(View.GONE)
            return
        }
        setVisibility(View.VISIBLE)
        // The second callback is empty here, so this path neither retries nor records anything.
        CacheAd.getInstance().getNativeAdWithCache(context, screen, adId, {
            if (it != null) {
                binViewNativeAd(it)
            } else {
                setVisibility(View.GONE)
            }
        }, {})
    }

    fun showAd(adId: String, screen: CacheAd.SCREEN) {
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            setVisibility(View.GONE)
            return
        }

        setVisibility(View.VISIBLE)

        CacheAd.getInstance().getNativeAd(context, screen, adId, {
            if (it != null) {

                binViewNativeAd(it)
            } else {
                setVisibility(View.GONE)
            }
        }, {
            // The second callback only sets isOpenedStorage to true; it does not touch the view.
            appPreference.isOpenedStorage = true
        })
    }

    private fun binViewNativeAd(nativeAd: NativeAd) {
        // The lazily picked color resource is resolved to an int and applied as a tint before the
        // ad view is revealed.
        binding.adView.callToActionView.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context, colorCallToAction
            )
        )
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        // Registers each asset view and fills its text, then calls setNativeAd last, after all
        // assets are registered.
        binding.adView.nativeAdView.apply {
            visibility = VISIBLE
            callToActionView = binding.adView.callToActionView
            (callToActionView as TextView).text = nativeAd.callToAction

            headlineView = binding.adView.primaryView
            // Populate the native ad view with the native ad.
            (headlineView as TextView).text = nativeAd.headline

            binding.adView.tertiaryView.text = nativeAd.body
            bodyView = binding.adView.tertiaryView

            iconView = binding.adView.iconView
            if (nativeAd.icon != null) {
                iconView!!.visibility = View.VISIBLE
                // A ready drawable is used directly and the uri is loaded only when it is missing;
                // with neither, the icon is left visible but unchanged.
                if (nativeAd.icon?.drawable != null) {
                    (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                } else if (nativeAd.icon?.uri != null) {
                    binding.adView.iconView.loadImage(nativeAd.icon?.uri)
                }
            } else {
                // INVISIBLE keeps the icon's space, so the headline and body do not shift when an
                // ad has no icon.
                iconView!!.visibility = INVISIBLE
            }

            // Required: Register AdView with NativeAd
            setNativeAd(nativeAd)

        }
    }
}
