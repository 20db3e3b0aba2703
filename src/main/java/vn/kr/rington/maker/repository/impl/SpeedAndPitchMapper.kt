/*
 * Maps an AudioFile to a Single that runs an FFmpeg speed-and-pitch change on inputAudioPath and
 * yields the output file path. The Single's body prepares the output location, builds the query
 * and hands it to CallBackOfQuery with a SpeedAndPitchCallback, which is the only thing that
 * completes the emitter. The AudioFile only supplies the duration used for progress, and the work
 * is subscribed on the IO scheduler.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import vn.kr.rington.common.extension.extension
import vn.kr.rington.common.extension.textToSpeechDirFile
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.ffmpeg_operations.CallBackOfQuery
import vn.kr.rington.maker.ffmpeg_operations.FFmpegQueryExtension
import vn.kr.rington.maker.model.AudioFile

internal class SpeedAndPitchMapper(
        private val saveToCache: Boolean,
        private val repository: AudioRepositoryImpl,
        private val inputAudioPath: String,
        private val speed: Float,
        private val pitch: Float,
        private val onProgress: (lengthChunk: Long, progress: Int) -> Unit
) : Function<AudioFile, SingleSource<out String>> {
    override fun apply(audio: AudioFile): SingleSource<out String> {
        return Single.create<String> { emitter ->
            val file = File(Constants.RINGTON_AUDIO_CHANGE_PATH)
            // The change directory is created even when saveToCache sends the output elsewhere.
            if (!file.exists()) file.mkdirs()
            val fileName = "voice_change_${System.currentTimeMillis()}.$extension"
            // When caching, the output goes to the text-to-speech directory file and the
            // timestamped fileName is not used.
            val outputPath = if (saveToCache) repository.context.textToSpeechDirFile().absolutePath else File(file.absolutePath, fileName).absolutePath
            val ss = FFmpegQueryExtension.changeSpeedAndPitch(inputAudioPath, speed, pitch, outputPath)
            CallBackOfQuery().callQuery(ss, SpeedAndPitchCallback(repository, outputPath, emitter, audio, onProgress))
        }.subscribeOn(Schedulers.io())
    }
}
