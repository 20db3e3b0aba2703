/*
 * Works like the plain cut callback, but the progress duration is the length of the selected range
 * in DataCutter. That length is recomputed on every statistics update, and success, cancel and
 * failure end the Single the same way.
 */
package vn.kr.rington.maker.repository.impl

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import io.reactivex.rxjava3.core.SingleEmitter
import kotlin.math.abs
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack
import vn.kr.rington.maker.model.DataCutter

class CutDataAudioCallback(
    private val repository: AudioRepositoryImpl,
    private val outputPath: String,
    private val emitter: SingleEmitter<String>,
    private val dataCutAudio: DataCutter,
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
        emitter.onError(Throwable("Cutter cancel"))
    }

    override fun statisticsProcess(statistics: Statistics) {
        // abs keeps the range length positive even when endTime is below startTime. A zero-length
        // range skips progress reporting but still lets the run finish normally.
        val duration = abs(dataCutAudio.endTime - dataCutAudio.startTime)
        if (duration > 0.0) {
            val progress =
                if (statistics.time * 100 / duration > 100.0) {
                    0
                } else {
                    statistics.time * 100 / duration
                }
            onProgress(statistics.size, progress.toInt())
        }
        super.statisticsProcess(statistics)
    }
    override fun failed() {
        emitter.onError(Throwable("Cutter fail"))
    }
}
