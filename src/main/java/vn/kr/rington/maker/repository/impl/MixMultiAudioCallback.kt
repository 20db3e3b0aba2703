/*
 * Turns FFmpeg merge events into the outcome of a SingleEmitter. Success completes the single with
 * the output path, while cancel and failure end it with an error. Statistics become a percentage
 * measured against the duration passed in.
 */
package vn.kr.rington.maker.repository.impl

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack

class MixMultiAudioCallback(
    private val impl: AudioRepositoryImpl,
    private val outputPath: String,
    private val emitter: SingleEmitter<String>,
    private val duration: Long,
    private val onProgress: (currentSize: Long, progress: Int) -> Unit,
) : FFmpegCallBack {
    override fun process(logMessage: LogMessage) {
        Timber.e("AAAAAA merge log = ${logMessage.text ?: ""}")
    }

    override fun success() {
        // The single completes only inside rescanPath's callback, so subscribers get the path
        // after that call reports back.
        impl.context.rescanPath(outputPath){
            emitter.onSuccess(outputPath)
        }
    }

    override fun cancel() {
        emitter.onError(Throwable("Merge cancel"))
    }

    override fun statisticsProcess(statistics: Statistics) {
        // A zero or negative duration skips progress reporting, which also avoids a division by
        // zero.
        if (duration > 0) {
            // Statistics time and duration must use the same units. For example, time 4500 against
            // duration 9000 gives 50, while 9500 gives 105 and is reported as 0.
            val progress = if ((statistics.time * 100 / duration) <= 100) (statistics.time * 100 / duration) else 0L
            onProgress(statistics.size, progress.toInt())
        }
        super.statisticsProcess(statistics)
    }

    override fun failed() {
        emitter.onError(Throwable("Merge fail"))
    }
}
