/*
 * Receives FFmpeg events for an ambient-sound mix and measures progress against the input
 * AudioFile's duration. On success it rescans the output and completes the Single with its path;
 * on cancel or failure it ends the Single with an error.
 */
package vn.kr.rington.maker.repository.impl

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack
import vn.kr.rington.maker.model.AudioFile

class MixAmbientSoundCallback(
    private val repository: AudioRepositoryImpl,
    private val outputPath: String,
    private val emitter: SingleEmitter<String>,
    private val audio: AudioFile,
    private val onProgress: (Long, Int) -> Unit
) : FFmpegCallBack {
    override fun process(logMessage: LogMessage) {
        Timber.e("AAAAAA merge log = ${logMessage.text ?: ""}")
    }

    override fun success() {
        repository.context.rescanPath(outputPath) {
            emitter.onSuccess(outputPath)
        }
    }

    override fun cancel() {
        emitter.onError(Throwable("Merge cancel"))
    }

    override fun statisticsProcess(statistics: Statistics) {
        // A duration of 0 or less skips progress updates, so a file with no readable duration gets
        // no updates but can still complete.
        if (audio.duration > 0) {
            onProgress(
                statistics.size,
                if (statistics.time * 100 / audio.duration <= 100L) {
                    statistics.time * 100 / audio.duration
                } else {
                    0L
                }.toInt()
            )
        }
        super.statisticsProcess(statistics)
    }
    override fun failed() {
        emitter.onError(Throwable("Play voice change"))
    }
}
