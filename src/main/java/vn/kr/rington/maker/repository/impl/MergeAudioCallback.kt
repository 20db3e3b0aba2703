/*
 * Connects an FFmpeg merge run to a Single of the output path. Progress is reported against the
 * total duration, the output is rescanned before the path is emitted, and cancel or failure end
 * the Single with an error.
 */
package vn.kr.rington.maker.repository.impl

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack

class MergeAudioCallback(
    private val repository: AudioRepositoryImpl,
    private val outputPath: String,
    private val emitter: SingleEmitter<String>,
    private val durationTotal: Long,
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
        onProgress(
            statistics.size,
            if (durationTotal == 0L || statistics.time * 100 / durationTotal > 100L) {
                0L
            } else {
                statistics.time * 100 / durationTotal
            }.toInt()
        )
        super.statisticsProcess(statistics)
    }

    override fun failed() {
        emitter.onError(Throwable("Merge fail"))
    }
}
