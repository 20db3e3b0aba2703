/*
 * Replaces the activity's ratio list with the chosen entries, clearing it first, then refreshes
 * the bottom view, resolution and player view in that order.
 */
package vn.kr.rington.maker.ui.video_merger

import vn.kr.rington.maker.model.MergeRatio

class ShowDialogRatioCallback(private val activity: VideoMergerActivity) :
    (List<MergeRatio>) -> Unit {
    override fun invoke(it: List<MergeRatio>) {
        activity.mergeAudioRatioList.clear()
        activity.mergeAudioRatioList.addAll(it)
        activity.updateBottomView()
        activity.updateResolution()
        activity.updateVideoPlayerView()
    }
}
