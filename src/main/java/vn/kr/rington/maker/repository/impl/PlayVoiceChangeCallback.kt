/*
 * Turns FFmpeg voice-change events into the result of a SingleEmitter. Progress is measured
 * against the source AudioFile's duration. Success completes the single with the rescanned output
 * path, and cancel or failure emits an error.
 */
package vn.kr.rington.maker.repository.impl

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack
import vn.kr.rington.maker.model.AudioFile

class PlayVoiceChangeCallback(
    private val impl: AudioRepositoryImpl,
    private val outputPath: String,
    private val emitter: SingleEmitter<String>,
    private val audio: AudioFile,
    private val onProgress: (currentSize: Long, progress: Int) -> Unit,
) : FFmpegCallBack {
    override fun process(logMessage: LogMessage) {
        Timber.e("AAAAAA merge log = ${logMessage.text ?: ""}")
    }

    override fun success() {
        // Subscribers receive outputPath only once rescanPath invokes this callback.
        impl.context.rescanPath(outputPath){
            emitter.onSuccess(outputPath)
        }
    }

    override fun cancel() {
        emitter.onError(Throwable("Merge cancel"))
    }

    override fun statisticsProcess(statistics: Statistics) {
        // Progress is based on the input audio's duration, and a non-positive value disables
        // reporting.
        if (audio.duration > 0) {
            val progress =
                if ((statistics.time * 100 / audio.duration) <= 100) (statistics.time * 100 / audio.duration) else 0L
            onProgress(statistics.size, progress.toInt())
        }
        // The interface's own statistics handling still runs after this.
        super.statisticsProcess(statistics)
    }

    override fun failed() {
        emitter.onError(Throwable("Play voice change"))
    }
}
