/*
 * Replaces the activity's resolution list with the selected entries, clearing it first so nothing
 * stale remains, and refreshes only the bottom view.
 */
package vn.kr.rington.maker.ui.video_merger

import vn.kr.rington.maker.model.MergeResolution

class ShowDialogResolutionCallback(private val activity: VideoMergerActivity) :
    (List<MergeResolution>) -> Unit {
    override fun invoke(it: List<MergeResolution>) {
        activity.mergeResolutionList.clear()
        activity.mergeResolutionList.addAll(it)
        activity.updateBottomView()
    }
}
