/*
 * Callback that stores a path captured at construction into the activity's path.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

class UpdatePathCallback(private val activity: AudioProcessingActivity, private val newPath: String) : () -> Unit {
    override fun invoke() {
        activity.path = newPath
    }
}
