/*
 * Callbacks for taps in an internal storage listing: opening a file, opening its more menu, or
 * opening a folder.
 */
package vn.kr.rington.maker.ui.main.listener

import vn.kr.rington.maker.model.AudioFile

interface InternalStorageListener {

    fun onAudioFileClick(audioFile: AudioFile)

    fun onOpenAudioMore(audioFile: AudioFile)

    fun onFolderClick(audioFile: AudioFile)
}
