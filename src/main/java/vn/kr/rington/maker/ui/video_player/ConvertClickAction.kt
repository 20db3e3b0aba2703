/*
 * Zero-argument callback that forwards to the activity's convert handler when invoked.
 */
package vn.kr.rington.maker.ui.video_player

internal class ConvertClickAction(private val activity: VideoToMp3Activity) : () -> Unit {
    override fun invoke() {
        activity.onClickConvert()
    }

}
