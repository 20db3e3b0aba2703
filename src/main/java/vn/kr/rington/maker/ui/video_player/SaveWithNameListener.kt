/*
 * Callback that stores a chosen file name in the editor state, then runs the supplied follow-up.
 */
package vn.kr.rington.maker.ui.video_player

private class SaveWithNameListener(
    private val activity: VideoToMp3Activity,
    private val callback: () -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.videoEditor = activity.videoEditor.copy(fileName = it)
        // This runs after the name is set, so the follow-up sees the new name.
        callback.invoke()
    }

}
