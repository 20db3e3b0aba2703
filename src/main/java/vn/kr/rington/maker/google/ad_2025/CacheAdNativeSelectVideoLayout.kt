/*
 * A ConstraintLayout that inflates a native ad layout, asks CacheAd for a native ad for a given id
 * and screen, and binds the result into its ad view. Callers either start with
 * showAdWithBackgroundColor or call showAdWithCache or showAd directly. Both paths hide the whole
 * view when offline or for pro users; otherwise they show it and wait for the callback. A non-null
 * ad goes to binViewNativeAd, which swaps the shimmer placeholder for the filled ad view. A null
 * ad hides the view again.
 */
package vn.kr.rington.maker.google.ad_2025

import android.content.Context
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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewSelectVideoBinding
import vn.kr.rington.maker.google.preload.CacheAd

class CacheAdNativeSelectVideoLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    /**
     * Built from the view's context on every read rather than kept, so each check sees the
     * preference's current value.
     */
    private val appPreference get() = AppPreference(context)


    private var _binding: LayoutNativeAdViewSelectVideoBinding? = null
    /**
     * Non-null after construction because every constructor chains to the three-argument one,
     * which inflates the binding.
     */
    private val binding get() = _binding!!

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Passing this view as parent puts the inflated layout under this ConstraintLayout.
        _binding = LayoutNativeAdViewSelectVideoBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showAdWithBackgroundColor(
        adId: String,
        screen: CacheAd.SCREEN,
        backgroundColor: Int,
        isCache: Boolean = false
    ) {
        // backgroundColor is a color resource id, resolved through ContextCompat before use;
        // isCache picks the cached path, so the default false goes to showAd.
        binding.adView.background.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))

        if (isCache) {
            showAdWithCache(adId, screen)
        } else {
            showAd(adId, screen)
        }
    }

    fun showAdWithCache(adId: String, screen: CacheAd.SCREEN) {
        // Offline or pro users trigger no request at all, and GONE makes the view take no layout
        // space.
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            setVisibility(View.GONE)
            return
        }
        setVisibility(View.VISIBLE)
        CacheAd.getInstance().getNativeAdWithCache(context, screen, adId, {
            if (it != null) {
                binViewNativeAd(it)
            } else {
                setVisibility(View.GONE)
            }
        }, {
            // Whenever the second callback fires, the whole method reruns with the same id and
            // screen, so the network and pro checks apply again before the next request.
            showAdWithCache(adId, screen)
        })
    }

    fun showAd(adId: String, screen: CacheAd.SCREEN) {
        if (!context.isNetworkConnected() || appPreference.isPro()) {
            setVisibility(View.GONE)
            return
        }

        setVisibility(View.VISIBLE)

        // Unlike showAdWithCache, the second callback here is empty, so nothing reruns from this
        // path.
        CacheAd.getInstance().getNativeAd(context, screen, adId, {
            if (it != null) {
                binViewNativeAd(it)
            } else {
                setVisibility(View.GONE)
            }
        }, {})
    }

    /**
     * Expects a loaded ad: it hides the shimmer, shows the ad root, registers and fills each asset
     * view, and calls setNativeAd last, after all assets are registered.
     */
    private fun binViewNativeAd(nativeAd: NativeAd) {
        binding.shimmerAd.root.gone()
        binding.adView.root.visible()
        binding.adView.nativeAdView.apply {
            visibility = View.VISIBLE
            // Register asset view.
            headlineView = binding.adView.primaryView
            // Populate the native ad view with the native ad.
            (headlineView as TextView).text = nativeAd.headline

            callToActionView = binding.adView.callToActionView
            (callToActionView as TextView).text = nativeAd.callToAction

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
                // INVISIBLE rather than GONE keeps the icon's space, so the rest of the ad layout
                // does not shift.
                iconView!!.visibility = View.INVISIBLE
            }

            // Required: Register AdView with NativeAd
            setNativeAd(nativeAd)

        }
    }

}
