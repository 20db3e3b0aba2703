/*
 * On destroy, if a context is present, destroys the save-dialog native ad and preloads another
 * before the parent cleanup.
 */
package vn.kr.rington.maker.ui.base

import vn.kr.rington.maker.google.preload.PreloadNativeAds

open class BaseDialogAdCacheFragment : BaseDialogFragment() {

    override fun onDestroy() {
        context?.let {
            PreloadNativeAds.getInstance(it).destroyNativeAdSaveDialog()
            PreloadNativeAds.getInstance(it).preloadSaveDialog()
        }
        super.onDestroy()
    }

}
