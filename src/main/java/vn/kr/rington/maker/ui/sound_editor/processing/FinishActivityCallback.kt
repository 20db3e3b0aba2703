/*
 * Callback that closes AudioProcessingActivity by calling finish.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

class FinishActivityCallback(private val activity: AudioProcessingActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
