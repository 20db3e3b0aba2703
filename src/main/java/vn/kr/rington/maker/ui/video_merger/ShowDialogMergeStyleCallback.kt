/*
 * Records the picked merge type on the activity, then refreshes its player view and bottom view.
 */
package vn.kr.rington.maker.ui.video_merger

import vn.kr.rington.maker.model.MergeType

class ShowDialogMergeStyleCallback(private val activity: VideoMergerActivity) :
    (MergeType) -> Unit {
    override fun invoke(it: MergeType) {
        activity.mergeType = it
        activity.updateVideoPlayerView()
        activity.updateBottomView()
    }
}
