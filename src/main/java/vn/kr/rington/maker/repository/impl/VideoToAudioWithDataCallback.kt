/*
 * Delivers the result of an FFmpeg video-to-audio run to an RxJava Single, emitting the output
 * path after rescan, errors on cancel or failure, and progress from time against a caller-supplied
 * duration.
 */
package vn.kr.rington.maker.repository.impl

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack

class VideoToAudioWithDataCallback(
        private val repository: AudioRepositoryImpl,
        private val outputPath: String,
        private val emitter: SingleEmitter<String>,
        private val duration: Long,
        private val onProgress: (lengthChunk: Long, progress: Int) -> Unit
) : FFmpegCallBack {
    override fun process(logMessage: LogMessage) {
        Timber.e("AAAAAA merge log = ${logMessage.text ?: ""}")
    }

    override fun success() {
        // Only the rescanPath completion lambda emits success, so subscribers wait for it.
        repository.context.rescanPath(outputPath) {
            emitter.onSuccess(outputPath)
        }
    }

    override fun cancel() {
        emitter.onError(Throwable("Convert cancel"))
    }

    override fun statisticsProcess(statistics: Statistics) {
        if (duration > 0) {
            // For time 15000 and duration 60000 this gives 25; a ratio above 100 is reported as 0,
            // not clamped to 100.
            val progress = if (statistics.time * 100 / duration <= 100) statistics.time * 100 / duration else 0
            onProgress(statistics.size, progress.toInt())
        }

        super.statisticsProcess(statistics)
    }

    override fun failed() {
        emitter.onError(Throwable("Convert fail"))
    }
}
