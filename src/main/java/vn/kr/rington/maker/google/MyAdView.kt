/*
 * Shows at most one ad child at a time inside a FrameLayout, picking a different layout for each
 * screen. Each show method asks AppPreference.isPro() first; when that returns true it calls
 * gone() and returns, leaving any existing children untouched. Otherwise it clears all children,
 * builds one layout with full width and content height, starts its loading, and only then attaches
 * it. The two banner methods also check network connectivity on the given Activity and set the
 * container VISIBLE before adding. updateUINewMode only restyles a child already present and never
 * creates one.
 */
package vn.kr.rington.maker.google

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class MyAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A new AppPreference is built on each call rather than cached, so every show method reads
     * whatever isPro() returns at that moment.
     */
    private fun getAppPreference() = AppPreference(context)

    /**
     * Runs at the start of every show method, so a user who turns premium between calls gets no
     * new ad on the next call.
     */
    private fun isPremium(): Boolean {
        return getAppPreference().isPro()
    }


    /**
     * The pattern here repeats in every show method: premium check, clear, build, load, attach. A
     * change to that order has to be made in each method.
     */
    fun showNewAdSelectAudio() {
        if (isPremium()) {
            gone()
            return
        }
        // Clearing first means that after any show call that gets past its checks, the container
        // holds exactly one ad child, whichever screen it came from.
        removeAllViews()

        // These are FrameLayout.LayoutParams, so the child fills the container's width and takes
        // only the height its content needs.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewSelectAudioLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_SELECT_AUDIO"
            // Loading is started inside apply, before addView, so the layout is already configured
            // and loading when it is attached.
            showAd(adUnitId)
        }
        // The child is added without setting this container's visibility, so it keeps whatever
        // state an earlier call left.
        addView(adView)
    }

    fun showAdSelectVideo() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewSelectVideoLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_SELECT_VIDEO"
            showAd(adUnitId)
        }
        addView(adView)
    }

    /**
     * The layout type here is NativeAdViewMixAudioLayout, and the unit id is the same one
     * showNewAdSelectAudio passes to a different layout class.
     */
    fun showAdSelectAudio() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewMixAudioLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_SELECT_AUDIO"
            showAd(adUnitId)
        }
        addView(adView)
    }

    fun showAdRecorder() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewRecorderAudioLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_RECORDER"
            showAd(adUnitId)
        }
        addView(adView)
    }

    fun showAdInPlayAudio() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewInPlayAudioScreenLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_IN_PLAY_AUDIO"
            showAd(adUnitId)
        }
        addView(adView)
    }
    /**
     * showAdTextToAudio, showAdVoiceChange and showAdPlay build the same layout class with the
     * same unit id, so their results match.
     */
    fun showAdTextToAudio() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewPlayAudioLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_PLAY_AUDIO"
            showAd(adUnitId)
        }
        addView(adView)
    }

    fun showAdVoiceChange() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewPlayAudioLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_PLAY_AUDIO"
            showAd(adUnitId)
        }
        addView(adView)
    }

    /**
     * This method, and several below, call a named method on the layout instead of showAd, so the
     * layout class decides which ad it loads.
     */
    fun showAdNativeOnlyWhite() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewOnlyWhiteLayout(context).apply {
            layoutParams = params
            // Inside apply, Kotlin resolves this call against the layout first. Only if that type
            // had no method of this name would it bind to MyAdView's own method.
            showAdSaveDialog()
        }
        addView(adView)
    }

    fun showAdNativeSelectAudio() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewSaveDialogLayout(context).apply {
            layoutParams = params
            // The same resolution rule matters here, because MyAdView also has a method called
            // showAdSelectAudio. Removing or renaming it on the layout would silently redirect the
            // call to this class.
            showAdSelectAudio()
        }
        addView(adView)
    }

    fun showAdNativeSaveDialog() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewSaveDialogLayout(context).apply {
            layoutParams = params
            showAdSaveDialog()
        }
        addView(adView)
    }

    fun showAdPlay() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewPlayAudioLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_PLAY_AUDIO"
            showAd(adUnitId)
        }
        addView(adView)
    }

    /**
     * This uses the play-audio layout but with the in-play unit id, the same id showAdInPlayAudio
     * passes to its own layout class.
     */
    fun showAdDownload() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewPlayAudioLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_IN_PLAY_AUDIO"
            showAd(adUnitId)
        }
        addView(adView)
    }
    fun showAdMerge() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewMergeAudioLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_MERGE"
            showAd(adUnitId)
        }
        addView(adView)
    }

    /**
     * Uses the same layout class as showAdProcess, but loads through showAdLanguage instead of a
     * fixed unit id.
     */
    fun showAdLanguage() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView


        val adView = NativeAdViewCompletedLayout(context).apply {
            layoutParams = params
            // This is the layout's showAdLanguage, not a recursive call to this method, as long as
            // the layout declares one.
            showAdLanguage()
        }
        addView(adView)
    }

    fun showAdMode() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewSelectAudioLayout(context).apply {
            layoutParams = params
            showAdMode()
        }
        addView(adView)
    }
    fun showAdExit() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewExitLayout(context).apply {
            layoutParams = params
            showAdExit()
        }
        addView(adView)
    }
    fun showAdProcess() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewCompletedLayout(context).apply {
            layoutParams = params
            val adUnitId = "YOUR_AD_UNIT_ID_PROCESS"
            showAd(adUnitId)
        }
        addView(adView)
    }

    /**
     * Banner path: unlike the native methods, it needs an Activity and a network connection before
     * it builds anything.
     */
    fun showBannerView(activity: Activity, bannerId: String) {
        if (isPremium()) {
            gone()
            return
        }
        // With premium false and no network, the method calls gone() and returns before
        // removeAllViews, so an earlier ad child stays attached but hidden.
        if (!activity.isNetworkConnected()) {
            gone()
            return
        }
        removeAllViews()
        // Visibility is set explicitly because an earlier premium or offline check may have hidden
        // this container through gone().
        visibility = View.VISIBLE

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        val adView = BannerAdView(context).apply {
            layoutParams = params
            // The banner gets both the Activity and the id passed in, so the caller chooses the
            // unit here, unlike the native methods with fixed ids.
            loadAd(activity, bannerId)
        }
        addView(adView)
    }

    /**
     * Same flow as showBannerView, except the Activity may be null and that case is handled before
     * any connectivity check.
     */
    fun showCollapsibleBanner(activity: Activity?, bannerId: String) {
        if (isPremium()) {
            gone()
            return
        }
        // A null Activity hides the container and returns, so isNetworkConnected is only ever
        // called on a non-null Activity.
        if (activity == null) {
            gone()
            return
        }
        if (!activity.isNetworkConnected()) {
            gone()
            return
        }
        removeAllViews()
        // Set after the checks pass, for the same reason as in showBannerView: a previous call may
        // have hidden the container.
        visibility = View.VISIBLE

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        val adView = CollapsibleBannerView(context).apply {
            layoutParams = params
            loadAd(activity, bannerId)
        }
        addView(adView)
    }


    /**
     * Uses NativeAdViewLightLayout and its showTutorial method. The premium check and clearing
     * work as in the other native methods.
     */
    fun showAdTutorial() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewLightLayout(context).apply {
            layoutParams = params
            showTutorial()
        }
        addView(adView)
    }

    /**
     * Does not consult premium status or connectivity; it only forwards the two colors to an
     * existing child.
     */
    fun updateUINewMode(colorText: Int, colorBG: Int) {
        // filterIsInstance plus firstOrNull picks the first child of that exact type, or null when
        // the container is empty or holds a different layout, in which case nothing changes.
        val adNewMode = children.filterIsInstance<NativeAdViewNewModeLayout>().firstOrNull()
        if (adNewMode != null) {
            adNewMode.updateUIByMode(colorText, colorBG)
        }
    }

    /**
     * showAdCongratulation, showAdNewLang and showAdNativeOnboard all build
     * NativeAdViewCongratsLayout and differ only in the method they call on it.
     */
    fun showAdCongratulation() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewCongratsLayout(context).apply {
            layoutParams = params
            showAdCongratulation()
        }
        addView(adView)
    }

    fun showAdNewLang() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewCongratsLayout(context).apply {
            layoutParams = params
            showAdNewLang()
        }
        addView(adView)
    }


    /**
     * Like the two methods above, this clears the container first, so calling it replaces any ad
     * another screen left here.
     */
    fun showAdNativeOnboard() {
        if (isPremium()) {
            gone()
            return
        }
        removeAllViews()

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // AdView
        val adView = NativeAdViewCongratsLayout(context).apply {
            layoutParams = params
            // The layout's method is called here, not this one, so there is no recursion as long
            // as NativeAdViewCongratsLayout declares showAdNativeOnboard.
            showAdNativeOnboard()
        }
        addView(adView)
    }

}
