/*
 * Callback that passes a picked time and the start-or-end flag to the activity's apply handler.
 */
package vn.kr.rington.maker.ui.video_player

internal class TimePickerSelectedListener(
    private val activity: VideoToMp3Activity,
    private val fromStart: Boolean
) : (Long) -> Unit {
    override fun invoke(timeSelected: Long) {
        activity.onApplyDialogPicker(timeSelected, fromStart)
    }

}
