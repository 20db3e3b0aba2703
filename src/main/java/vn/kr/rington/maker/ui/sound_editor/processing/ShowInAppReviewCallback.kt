/*
 * Callback that starts the activity's in-app review through showInAppReview.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

class ShowInAppReviewCallback(private val activity: AudioProcessingActivity) : () -> Unit {
    override fun invoke() {
        activity.showInAppReview()
    }
}
