/*
 * A ConstraintLayout that shows one native ad with a shimmer placeholder, or hides itself when the
 * device is offline or the user is pro. The showAd and showAdCutter methods check those two
 * conditions, then call loadAds, which builds an AdLoader and starts an asynchronous request. When
 * an ad arrives, the previous ad is destroyed, the new one is stored in nativeAd, and
 * binViewNativeAd fills the NativeAdView. The listener shows or hides the layout and runs the
 * caller's callback once the load succeeds or fails. destroyAd releases the stored ad.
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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewCutterBinding
import vn.kr.rington.maker.google.preload.PreloadNativeAds

class NativeAdViewCutterAudioLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * A new AppPreference is built from the view's context on every read, so each pro check reads
     * the preference as it is at call time.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)

    private var _binding: LayoutNativeAdViewCutterBinding? = null
    /**
     * This throws if _binding is null, but init sets it during construction, so reads made after
     * that find a value.
     */
    private val binding get() = _binding!!

    /**
     * This is the ad currently bound, kept so that a newer ad or destroyAd can release it.
     */
    private var nativeAd: NativeAd? = null

    init {
        // Passing this as the parent attaches the inflated views directly to this layout.
        _binding = LayoutNativeAdViewCutterBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * This uses the same check as showAdCutter, but its callback does nothing.
     */
    fun showAd(idAd: String) {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            setVisibility(View.VISIBLE)
            loadAds(idAd,){

            }
        } else {
            setVisibility(View.GONE)
        }

    }

    /**
     * When offline or pro, the layout goes GONE and the callback runs at once. Otherwise the
     * callback waits for the loader listener, which runs it on load success or on failure.
     */
    fun showAdCutter(idAd: String, callback: () -> Unit) {
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            setVisibility(View.VISIBLE)
            loadAds(idAd, callback)
        } else {
            setVisibility(View.GONE)
            callback.invoke()
        }
    }

    private fun loadAds(idAd: String, loadAdsCallback: () -> Unit) {
        // Results arrive later through forNativeAd (the ad object) and the listener (outcome and
        // clicks).
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { ad : NativeAd ->
                nativeAd?.destroy()
                // The old ad is destroyed just above before this field is overwritten, so the view
                // holds one ad at a time.
                nativeAd = ad
                // Only ads from this one fixed unit are also handed to PreloadNativeAds as the
                // cutter ad. Ads from any other id are only bound here.
                if (idAd == "ca-app-pub-0000000000000000/1111111111") {
                    PreloadNativeAds.getInstance(context).setNativeAdNativeCutter(ad)
                }
                binViewNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                // On failure the whole layout is hidden, but the callback still runs so the caller
                // can go on.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    gone()
                    loadAdsCallback.invoke()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    loadAdsCallback.invoke()
                    visible()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // A click on an ad from that unit starts a new load with the same callback.
                    // The next ad then replaces the clicked one, and the callback runs again when
                    // that load settles.
                    if (idAd == "ca-app-pub-0000000000000000/1111111111") {
                        loadAds(idAd, loadAdsCallback)
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun binViewNativeAd(
        nativeAd: NativeAd
    ) {
        // The real ad view replaces the shimmer placeholder as soon as an ad is bound.
        binding.adView.root.visible()
        binding.shimmerAd.root.gone()
        val nativeAdView = binding.adView.nativeAdView
        nativeAdView.visibility = View.VISIBLE
        // Each asset view is registered with NativeAdView so the SDK knows which child shows which
        // asset.
        nativeAdView.callToActionView = binding.adView.callToActionView
        nativeAdView.headlineView = binding.adView.primaryView

        binding.adView.primaryView.text = nativeAd.headline
        binding.adView.callToActionView.text = nativeAd.callToAction
        binding.adView.tertiaryView.text = nativeAd.body

        nativeAdView.bodyView = binding.adView.tertiaryView
        nativeAdView.iconView = binding.adView.iconView

        // The icon view might not be populated so we must set visibility manually
        if (nativeAd.icon != null) {
            binding.adView.iconView.visibility = View.VISIBLE
            binding.adView.iconView.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the text views stay where they
            // are.
            binding.adView.iconView.visibility = View.INVISIBLE
        }

        // setNativeAd comes last, after every asset view has been assigned and filled.
        nativeAdView.setNativeAd(nativeAd)
    }

    fun destroyAd() {
        // The field is cleared after destroy, so a second call finds null and does nothing.
        if (this.nativeAd != null) {
            this.nativeAd?.destroy()
            this.nativeAd = null
        }
    }
}
