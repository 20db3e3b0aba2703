/*
 * Shows a white-styled native ad in a ConstraintLayout that stays hidden when there is no network
 * or the user is pro. showAdSaveDialog first asks CacheAd for the save-dialog ad. If that returns
 * null, it makes a direct AdLoader request through loadAds. showAd always loads directly. Both
 * paths end in binViewNativeAd, which fills the headline, call to action, body and icon and
 * registers them on the NativeAdView, while the loader's listener hides the layout on failure and
 * shows it again on success.
 */
package vn.kr.rington.maker.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.databinding.LayoutNativeAdViewOnlyWhiteBinding
import vn.kr.rington.maker.google.preload.CacheAd

class NativeAdViewOnlyWhiteLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	
	private var _binding: LayoutNativeAdViewOnlyWhiteBinding? = null
	
	/**
	 * Rebuilt from context on every access rather than cached.
	 */
	private val appPreference: AppPreference
		get() = AppPreference(context)
	
	private val binding get() = _binding!!
	
	
	init {
		_binding = LayoutNativeAdViewOnlyWhiteBinding.inflate(LayoutInflater.from(context), this)
	}
	
	
	fun showAdSaveDialog() {
		
		// If context is null, the run branch below hides the layout without making any ad request.
		context?.let {
			if (it.isNetworkConnected() && !appPreference.isPro()) {
				this.visibility = View.VISIBLE
				val cacheAd = CacheAd.getInstance()
				cacheAd.getNativeAdWithCache(it,
				CacheAd.SCREEN.SAVE_DIALOG,
				"YOUR_NATIVE_AD_UNIT_ID",
				{ nativeAd ->
					nativeAd?.let { nativeAdLoad ->
						this.binViewNativeAd(nativeAdLoad)
					} ?: loadAds("YOUR_NATIVE_AD_UNIT_ID")
				},
				{
					// The second callback reruns the whole method, so network and pro state are
					// checked again before the next cache request.
					this.showAdSaveDialog()
				})
			} else {
				this.visibility = View.GONE
			}
		} ?: run {
			this.visibility = View.GONE
		}
	}
	
	fun showAd(idAd: String) {
		if (context.isNetworkConnected() && !appPreference.isPro()) {
			this.visibility = View.VISIBLE
			loadAds(idAd)
		} else {
			this.visibility = View.GONE
		}
	}
	
	private fun loadAds(idAd: String) {
		// forNativeAd binds each delivered ad, while the listener only changes visibility: a load
		// failure hides the layout and a successful load shows it.
		val adLoader =
			AdLoader.Builder(context, idAd).forNativeAd { nativeAd ->
				binViewNativeAd(nativeAd)
			}.withAdListener(object : AdListener() {
				override fun onAdFailedToLoad(adError: LoadAdError) {
					this@NativeAdViewOnlyWhiteLayout.gone()
				}
				
				override fun onAdLoaded() {
					super.onAdLoaded()
					this@NativeAdViewOnlyWhiteLayout.visible()
				}
			}).withNativeAdOptions(
				NativeAdOptions.Builder().build()
			).build()
		adLoader.loadAd(AdRequest.Builder().build())
	}
	
	private fun binViewNativeAd(nativeAd: NativeAd) {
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
				// Only the drawable is used, so an icon that has no drawable clears the image but
				// leaves the view visible.
				iconView.setImageDrawable(nativeAd.icon?.drawable)
			} else {
				iconView.visibility = INVISIBLE
			}
			// The ad is set last, after every asset view has been assigned to the NativeAdView.
			nativeAdView.setNativeAd(nativeAd)
		}
	}
	
}
