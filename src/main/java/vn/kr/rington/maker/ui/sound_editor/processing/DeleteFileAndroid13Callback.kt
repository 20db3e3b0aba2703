/*
 * Callback that sends AudioProcessingActivity to its main screen through openMain.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

class DeleteFileAndroid13Callback(private val activity: AudioProcessingActivity) : () -> Unit {
    override fun invoke() {
        activity.openMain()
    }
}
