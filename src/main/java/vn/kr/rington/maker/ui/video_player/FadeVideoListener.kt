/*
 * Callback that takes fade-in and fade-out values and stores them in the activity's editor state.
 */
package vn.kr.rington.maker.ui.video_player

private class FadeVideoListener(private val activity: VideoToMp3Activity) :
    (Float, Float) -> Unit {
    override fun invoke(fadeFrame: Float, fadeEnd: Float) {
        // The first argument fills fadeInt and the second fills fadeOut.
        activity.videoEditor = activity.videoEditor.copy(
            fadeInt = fadeFrame,
            fadeOut = fadeEnd
        )
    }

}
