/*
 * Callback that closes the activity by calling finish when invoked.
 */
package vn.kr.rington.maker.ui.video_player

private class GetVideoInfoFinishAction(private val activity: VideoToMp3Activity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
