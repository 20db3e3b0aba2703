/*
 * Factory that builds a time picker dialog for the start or end point, given the activity's
 * duration and the currently selected time.
 */
package vn.kr.rington.maker.ui.video_player

import androidx.fragment.app.DialogFragment
import vn.kr.rington.maker.helper.dialog.DialogTimePicker

private class TimePickerDialogProvider(
    private val fromStart: Boolean,
    private val activity: VideoToMp3Activity,
    private val currentTimeSelected: Long
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        val dialog = DialogTimePicker.getInstance(fromStart, activity.duration, currentTimeSelected)
        // The same fromStart flag goes to the listener, so the picked time is applied to the point
        // the dialog was opened for.
        dialog.onSelected = TimePickerSelectedListener(activity, fromStart)
        return dialog
    }

}
