/*
 * Shows a native ad with no media view inside a custom ConstraintLayout, and hides the whole
 * layout when there is no network or the user is pro. Callers start with showAdWithBackground,
 * showAdWithCache or showAd. Each of these asks the CacheAd singleton for a NativeAd and passes a
 * non-null result to binViewNativeAd, which replaces the shimmer placeholder with the filled ad
 * view. A null ad hides the layout. When CacheAd invokes the second callback, the cached path
 * falls back to showAd, and showAd sets isOpenedStorage before calling itself again.
 */
package vn.kr.rington.maker.google

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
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

class NativeAdViewNoMediaLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	
	private var _binding: LayoutNativeAdViewNoMediaBinding? = null
	
	/**
	 * A new AppPreference is built from the current context on every read, so the view holds no
	 * preference object of its own.
	 */
	private val appPreference: AppPreference
		get() = AppPreference(context)
	
	/**
	 * Picked once per view instance on the first bind, so every ad later bound to this view reuses
	 * the same one of the three tints.
	 */
	private val colorCallToAction by lazy {
		val listColor = listOf(
			R.color.colorCallToAction1, R.color.colorCallToAction2, R.color.colorCallToAction3
		)
		return@lazy listColor.random()
	}
	
	
	/**
	 * Throws if read before init has inflated the layout; init runs during construction, so every
	 * method sees a non-null binding.
	 */
	private val binding get() = _binding!!
	
	companion object {
		const val DELAY_SHOW_AD = 300L
	}
	
	init {
		// Passing this as the parent attaches the inflated views straight into this layout.
		_binding = LayoutNativeAdViewNoMediaBinding.inflate(LayoutInflater.from(context), this)
	}
	
	
	fun showAdWithBackground(
		adId: String, screen: CacheAd.SCREEN, color: Int, isCache: Boolean = false
	) {
		// color must be a color resource id, since it is resolved through ContextCompat.getColor
		// before it is applied.
		binding.adView.background.setBackgroundColor(ContextCompat.getColor(context, color))
		if (isCache) {
			showAdWithCache(adId, screen)
		} else {
			showAd(adId, screen)
		}
	}
	
	fun showAdWithCache(adId: String, screen: CacheAd.SCREEN) {
		// The network and pro checks run again on every call, including each re-entry from the
		// fallback callbacks below.
		if (context.isNetworkConnected() && !appPreference.isPro()) {
			visibility = VISIBLE
			val cacheAd = CacheAd.getInstance()
			cacheAd.getNativeAdWithCache(context, screen, adId, { nativeAd ->
				if (nativeAd != null) binViewNativeAd(nativeAd)
				else this.gone()
			}, {
				this.showAd(adId, screen)
			})
		} else {
			visibility = GONE
		}
	}
	
	fun showAd(adId: String, screen: CacheAd.SCREEN) {
		if (context.isNetworkConnected() && !appPreference.isPro()) {
			this.visibility = VISIBLE
			val cacheAd = CacheAd.getInstance()
			cacheAd.getNativeAd(context, screen, adId, { nativeAd ->
				if (nativeAd != null) binViewNativeAd(nativeAd)
				else {
					this.gone()
				}
			}, {
				// The preference flag is written before the retry, so it is already set when
				// showAd runs again and rechecks network and pro state.
				appPreference.isOpenedStorage = true
				showAd(adId, screen)
			})
		} else {
			this.visibility = GONE
		}
	}
	
	private fun binViewNativeAd(nativeAd: NativeAd) {
		binding.adView.callToActionView.backgroundTintList =
			ColorStateList.valueOf(ContextCompat.getColor(context, colorCallToAction))
		binding.shimmerAd.root.gone()
		binding.adView.root.visible()
		with(binding.adView) {
			nativeAdView.visibility = VISIBLE
			nativeAdView.headlineView = primaryView
			primaryView.text = nativeAd.headline
			nativeAdView.callToActionView = callToActionView
			
			callToActionView.text = nativeAd.callToAction
			
			tertiaryView.text = nativeAd.body
			nativeAdView.bodyView = tertiaryView
			
			nativeAdView.iconView = iconView
			if (nativeAd.icon != null) {
				iconView.visibility = VISIBLE
				// A ready drawable is preferred, and a uri is loaded only if there is no drawable;
				// an icon with neither stays visible but keeps its old image.
				if (nativeAd.icon?.drawable != null) {
					iconView.setImageDrawable(nativeAd.icon?.drawable)
				} else if (nativeAd.icon?.uri != null) {
					iconView.loadImage(nativeAd.icon?.uri)
				}
			} else {
				iconView.visibility = INVISIBLE
			}
			// Called after all asset views are assigned, so the headline, call-to-action, body and
			// icon views are registered with this ad.
			nativeAdView.setNativeAd(nativeAd)
		}
	}
	
}
