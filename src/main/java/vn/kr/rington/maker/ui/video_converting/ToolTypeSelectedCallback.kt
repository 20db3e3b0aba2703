/*
 * Forwards the tool type picked in the preview dialog, together with the stored audio file, to the
 * activity's openMainWithToolType.
 */
package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType

internal class ToolTypeSelectedCallback(
    private val activity: VideoProcessingActivity,
    private val audioFile: AudioFile
) : (ToolType) -> Unit {
    override fun invoke(it: ToolType) {
        activity.openMainWithToolType(it, audioFile)
    }
}
