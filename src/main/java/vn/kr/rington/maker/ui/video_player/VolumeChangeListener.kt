/*
 * Callback that stores a new volume, shows it as a percentage and copies it into the editor state.
 */
package vn.kr.rington.maker.ui.video_player

private class VolumeChangeListener(private val activity: VideoToMp3Activity) :
    (Float) -> Unit {
    override fun invoke(volume: Float) {
        activity.currentVolumeValue = volume
        // A volume of 0.5 shows "50%"; toInt truncates, so 0.337 shows "33%".
        activity.binding.layoutToolVideo.valueVolume.text = "${(volume * 100).toInt()}%"
        activity.videoEditor = activity.videoEditor.copy(volume = volume)
    }

}
