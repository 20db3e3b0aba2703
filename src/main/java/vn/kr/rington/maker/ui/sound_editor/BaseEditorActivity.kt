/*
 * Gives editor screens onProcessDuration, which passes the selected audio list straight to the
 * callback without any processing.
 */
package vn.kr.rington.maker.ui.sound_editor

import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.base.BaseActivity

open class BaseEditorActivity : BaseActivity() {
    fun onProcessDuration(listAudioSelected: List<AudioFile>, onCompleted: (List<AudioFile>) -> Unit) {
        onCompleted.invoke(listAudioSelected)
    }
}
