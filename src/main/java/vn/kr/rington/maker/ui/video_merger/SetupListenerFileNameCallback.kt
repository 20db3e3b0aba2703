/*
 * Takes a file name, asks the activity for its video info list, and hands that list plus the name
 * to onSaveMerger.
 */
package vn.kr.rington.maker.ui.video_merger

class SetupListenerFileNameCallback(private val activity: VideoMergerActivity) :
    (String) -> Unit {
    override fun invoke(fileName: String) {
        activity.getListVideoInfo {
            activity.onSaveMerger(it, fileName)
        }
    }
}
