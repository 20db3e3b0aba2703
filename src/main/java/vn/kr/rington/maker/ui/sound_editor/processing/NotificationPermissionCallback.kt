/*
 * Callback that asks the activity to run its notification permission check.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

class NotificationPermissionCallback(private val activity: AudioProcessingActivity) : () -> Unit {
    override fun invoke() {
        // The RunInBackgroundCallback given here ignores the Boolean result it receives.
        activity.checkNotificationForAndroid13(RunInBackgroundCallback(activity))
    }
}
