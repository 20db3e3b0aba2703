/*
 * Runs after a successful in-app review: it shows a thank-you toast and sets isNeverShowRate in
 * the activity's preferences to true.
 */
package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.common.utils.ToastUtil

internal class InAppReviewSuccessCallback(
    private val activity: VideoProcessingActivity
) : (Void?) -> Unit {
    override fun invoke(ignore: Void?) {
        ToastUtil.showToast(activity, "Thank you for your review!")
        activity.appPreference.isNeverShowRate = true
    }
}
