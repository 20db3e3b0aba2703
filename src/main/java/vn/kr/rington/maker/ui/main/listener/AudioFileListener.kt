/*
 * Callbacks that an audio list screen uses to report taps on audio files, contacts and internal
 * storage, and requests to load audio of a given AudioType.
 */
package vn.kr.rington.maker.ui.main.listener

import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile

interface AudioFileListener {

    fun clickToPlayAudio(audioFile: AudioFile)

    fun clickToAudioFile(audioFile: AudioFile)

    fun clickToContactFile(contactFile: ContactFile)

    fun clickToInternalStorage()

    fun loadAudioWithType(audioType: AudioType)

    fun clickToSelectContact(contactFile: ContactFile)
}
