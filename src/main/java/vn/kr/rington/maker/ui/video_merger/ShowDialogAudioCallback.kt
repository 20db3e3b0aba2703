/*
 * Stores the chosen audio volume entries in the activity's sequence list or two-video list, picked
 * by its current merge type, then has the adapter refresh mute state.
 */
package vn.kr.rington.maker.ui.video_merger

import vn.kr.rington.maker.model.MergeAudioVolume
import vn.kr.rington.maker.model.MergeType

class ShowDialogAudioCallback(val activity: VideoMergerActivity) :
    (List<MergeAudioVolume>) -> Unit {
    override fun invoke(it: List<MergeAudioVolume>) {
        if (activity.mergeType == MergeType.SEQUENCE) {
            // Clearing before addAll replaces the old entries instead of appending to them.
            activity.mergeAudioVolumeListForSequence.clear()
            activity.mergeAudioVolumeListForSequence.addAll(it)
        } else {
            activity.mergeAudioVolumeListForTwoVideo.clear()
            activity.mergeAudioVolumeListForTwoVideo.addAll(it)
        }
        // Runs after the list swap, so the adapter refresh happens only once the new entries are
        // stored.
        activity.run { fileVideoSelectedAdapter.updateMute() }
    }
}
