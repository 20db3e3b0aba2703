/*
 * Used as an RxJava mapping function: each incoming AudioFile starts a new Single that builds a
 * unique output path and runs the ambient-sound mix query through CallBackOfQuery.
 * MixAmbientSoundCallback completes the Single. The incoming AudioFile supplies only the duration
 * used for progress; the input and ambient paths come from the constructor.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.kr.rington.common.extension.extension
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.ffmpeg_operations.CallBackOfQuery
import vn.kr.rington.maker.ffmpeg_operations.FFmpegQueryExtension
import vn.kr.rington.maker.model.AudioFile

class MixAmbientSoundMapper(
    private val inputAudioPath: String,
    private val ambientSoundPath: String,
    private val repository: AudioRepositoryImpl,
    private val onProgress: (Long, Int) -> Unit
) : Function<AudioFile, SingleSource<String>> {
    override fun apply(audio: AudioFile): SingleSource<String> {
        return Single.create<String> { emitter ->
            val ringTonePath = Constants.RINGTON_AUDIO_CHANGE_PATH
            val folder = File(ringTonePath)
            // The folder and any missing parents are created before FFmpeg is asked to write into
            // it.
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // The current time in milliseconds keeps output names distinct between runs. The
            // suffix is the imported extension value.
            val audioReverbName =
                "voice_change_${System.currentTimeMillis()}.$extension"
            val pathOut =
                File(folder.absolutePath, audioReverbName).absolutePath
            val query = FFmpegQueryExtension.mixAmbientSound(
                inputAudioPath,
                ambientSoundPath,
                pathOut
            )
            Timber.e("AAAAAAA query = $query")
            // The emitter is handed to the callback, which alone ends this Single on success,
            // cancel or failure.
            CallBackOfQuery().callQuery(
                query,
                MixAmbientSoundCallback(repository, pathOut, emitter, audio, onProgress)
            )
        }.subscribeOn(Schedulers.io())
    }
}
