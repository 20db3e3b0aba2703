/*
 * Shows native ads inside list rows and shares loaded ads across rows through the ManagerNativeAds
 * singleton, keyed by item id. A recycled row can therefore reuse an ad already fetched for its
 * item. showAdInList checks that store first and loads only when it finds nothing. currentItemId
 * records which item the view shows now. A finished load binds its ad only if the id still
 * matches, but always stores the ad for its own item.
 */
package vn.kr.rington.maker.google

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import vn.kr.rington.maker.databinding.LayoutNativeAdViewItemAudioBinding
import vn.kr.rington.maker.google.preload.ManagerNativeAds

class NativeAdViewItemAudioLayout : ConstraintLayout {
    private val appPreference: AppPreference
        get() = AppPreference(context)
    private var _binding: LayoutNativeAdViewItemAudioBinding? = null
    private val binding
        get() = _binding!!

    init {
        _binding =
            LayoutNativeAdViewItemAudioBinding.inflate(
                LayoutInflater.from(context),
                this,
            )
    }

    /**
     * Fetched on first use, so the singleton is not looked up for rows that never show an ad.
     */
    private val managerNativeAds: ManagerNativeAds by lazy {
        ManagerNativeAds.getInstance(context)
    }

    /**
     * Changed on every showAdInList or showAd call. It lets late load results tell whether this
     * view has moved on to another item.
     */
    private var currentItemId: String? = null

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    fun showAdInList(
        itemId: String,
        idAd: String,
    ) {
        // Set before the lookup, so a load still pending for the row's previous item will no
        // longer bind here.
        currentItemId = itemId
        val nativeAd = managerNativeAds.getNativeAdByItemId(itemId)
        if (nativeAd != null) {
            visibility = VISIBLE
            binViewNativeAd(nativeAd)
        } else {
            // Falls back to a network load. showAd sets the same id again and repeats the network
            // and pro checks.
            showAd(idAd, itemId)
        }
    }

    /**
     * Unlike showAdInList, this path never reads the stored ads and always requests a new one.
     */
    fun showAd(
        idAd: String,
        itemId: String = "",
    ) {
        currentItemId = itemId
        if (context.isNetworkConnected() && !appPreference.isPro()) {
            visibility = VISIBLE
            loadAds(idAd, itemId)
        } else {
            visibility = GONE
        }
    }

    private fun loadAds(
        idAd: String,
        itemId: String = "",
    ) {
        val adLoader =
            AdLoader.Builder(context, idAd)
                .forNativeAd { nativeAd ->
                    if (itemId == currentItemId) {
                        binViewNativeAd(nativeAd)
                    }
                    // Runs whether or not the ad was bound, so no loaded ad is thrown away.
                    managerNativeAds.addItemAdLoaded(itemId, nativeAd)
                }
                .withAdListener(
                    object : AdListener() {
                        // A failed load hides this whole row view.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            this@NativeAdViewItemAudioLayout.gone()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            this@NativeAdViewItemAudioLayout.visible()
                        }
                    },
                )
                .withNativeAdOptions(
                    NativeAdOptions.Builder().build(),
                )
                .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Public so a caller holding an ad can bind it directly. The asset views are registered before
     * setNativeAd is called last.
     */
    fun binViewNativeAd(nativeAd: NativeAd) {
        binding.adView.run {
            nativeAdView.visibility = VISIBLE
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView
            nativeAdView.iconView = iconView
            if (nativeAd.icon != null) {
                iconView.visibility = VISIBLE
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                // GONE collapses the icon's space in the row.
                iconView.visibility = GONE
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
