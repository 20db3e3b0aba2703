/*
 * Callback that records a chosen VideoEditorTag on the activity and puts it into the editor state.
 */
package vn.kr.rington.maker.ui.video_player

import com.torsavia.videotomp3.VideoEditorTag

private class EditTagSelectedListener(private val activity: VideoToMp3Activity) :
    (VideoEditorTag) -> Unit {
    override fun invoke(it: VideoEditorTag) {
        activity.videoEditorTag = it
        // The copy keeps every other editor setting and swaps only the tag.
        activity.videoEditor = activity.videoEditor.copy(videoEditorTag = it)
    }

}
