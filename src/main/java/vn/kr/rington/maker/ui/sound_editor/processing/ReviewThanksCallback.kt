/*
 * Thanks the user after a review finishes and records the review in preferences.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import vn.kr.rington.common.utils.ToastUtil

class ReviewThanksCallback(private val activity: AudioProcessingActivity) : (Void?) -> Unit {
    /**
     * The Void? argument is ignored.
     */
    override fun invoke(p0: Void?) {
        ToastUtil.showToast(activity, "Thank you for your review!")
        // Stored on the activity's appPreference as isNeverShowRate.
        activity.appPreference.isNeverShowRate = true
    }
}
