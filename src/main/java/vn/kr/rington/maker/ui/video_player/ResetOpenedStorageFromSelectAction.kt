/*
 * Callback that sets the activity's isOpenedStorage preference flag back to false.
 */
package vn.kr.rington.maker.ui.video_player

private class ResetOpenedStorageFromSelectAction(private val activity: VideoToMp3Activity) :
    () -> Unit {
    override fun invoke() {
        activity.appPreference.isOpenedStorage = false
    }

}
