/*
 * Permission-result callback that calls the activity's runInBackground.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

class RunInBackgroundCallback(private val activity: AudioProcessingActivity) : (Boolean) -> Unit {
    /**
     * isGranted is never read, so runInBackground is called whether or not the permission was
     * granted.
     */
    override fun invoke(isGranted: Boolean) {
        activity.runInBackground()
    }
}
