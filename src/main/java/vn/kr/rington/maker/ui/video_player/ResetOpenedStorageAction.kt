/*
 * Callback that clears the isOpenedStorage flag in the activity's app preferences.
 */
package vn.kr.rington.maker.ui.video_player

private class ResetOpenedStorageAction(private val activity: VideoToMp3Activity) : () -> Unit {
    override fun invoke() {
        activity.appPreference.isOpenedStorage = false
    }

}
