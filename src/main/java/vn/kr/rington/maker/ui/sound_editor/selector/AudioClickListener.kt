/*
 * Callbacks for audio list rows; each receives the row position and its AudioFile, and playback
 * also gets a playing flag.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

import vn.kr.rington.maker.model.AudioFile

interface AudioClickListener {
    fun onItemClick(position: Int, audioFile: AudioFile)
    fun onSubtractFileSelected(position: Int, audioFile: AudioFile)

    fun onClickSelectAudio(position: Int, audioFile: AudioFile)
    fun onPlayAudio(position: Int, audioFile: AudioFile,  isPlaying: Boolean)


}
