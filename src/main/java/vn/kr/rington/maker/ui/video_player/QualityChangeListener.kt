/*
 * Callback that gets frequency and channel positions, saves them on the activity and turns them
 * into values for the editor state.
 */
package vn.kr.rington.maker.ui.video_player

import vn.kr.rington.maker.model.video_editor.listFrequency
import vn.kr.rington.maker.model.video_editor.listValueChannel

internal class QualityChangeListener(private val activity: VideoToMp3Activity) :
    (Int, Int) -> Unit {
    override fun invoke(positionFrequency: Int, positionChannel: Int) {
        activity.positionFrequency = positionFrequency
        activity.positionChannel = positionChannel
        // The positions index listFrequency and listValueChannel directly, so an out-of-range
        // position throws here after the raw positions are already stored but before videoEditor
        // changes.
        activity.videoEditor = activity.videoEditor.copy(
            frequency = listFrequency[positionFrequency],
            channel = listValueChannel[positionChannel]
        )
    }

}
