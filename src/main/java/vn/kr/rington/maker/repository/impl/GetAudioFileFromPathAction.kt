/*
 * Runs as a no-argument function that picks a loader by the extension of path: the video loader or
 * the audio loader. It emits the resulting AudioFile through the emitter.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File
import vn.kr.rington.maker.extension.getAudioFileFromPath
import vn.kr.rington.maker.extension.getVideoFileFromPath
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.video_editor.listFormatExtensionVideo

class GetAudioFileFromPathAction(
    private val path: String,
    private val emitter: SingleEmitter<AudioFile>,
    private val repository: AudioRepositoryImpl
) : () -> Unit {
    override fun invoke() {
        // File.extension returns the text after the last dot exactly as written. A differently
        // cased video extension therefore takes the audio branch unless the list holds that form
        // too.
        if (listFormatExtensionVideo.contains(File(path).extension)) {
            val audioFile = repository.context.getVideoFileFromPath(path)
            emitter.onSuccess(audioFile)
        } else {
            val audioFile = repository.context.getAudioFileFromPath(path)
            emitter.onSuccess(audioFile)
        }
    }
}
