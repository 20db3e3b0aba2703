/*
 * Callback that completes a Single with the audio file produced from the given one through the
 * repository's context.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

import vn.kr.rington.maker.extension.getAudioFileFromSelectAudio
import vn.kr.rington.maker.model.AudioFile

class AudioFileFromSelectAudioCallback(private val fileRepository: FileRepositoryImpl,
									   private val audioFile: AudioFile,
									   private val emitter: SingleEmitter<AudioFile>) : () -> Unit {

	override fun invoke() {
		// Success is signalled only when this callback is invoked, so the Single stays pending
		// until then.
		emitter.onSuccess(fileRepository.context.getAudioFileFromSelectAudio(audioFile))
	}
}
