/*
 * Bridges an FFmpeg cut run to an RxJava Single. Statistics become a percentage of the given
 * duration and go to onProgress. A successful run rescans the output path before the Single
 * succeeds with that path. Cancel or failure end the Single with an error.
 */
package vn.kr.rington.maker.repository.impl

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack

class CutAudioCallback(
    private val repository: AudioRepositoryImpl,
    private val outputPath: String,
    private val emitter: SingleEmitter<String>,
    private val duration: Long,
    private val onProgress: (Long, Int) -> Unit
) : FFmpegCallBack {
    override fun process(logMessage: LogMessage) {
        Timber.e("AAAAAA merge log = ${logMessage.text ?: ""}")
    }

    override fun success() {
        // The emitter is signalled only inside the block passed to rescanPath, so subscribers get
        // the path after the rescan has been requested for the new file.
        repository.context.rescanPath(outputPath) {
            emitter.onSuccess(outputPath)
        }
    }

    override fun cancel() {
        emitter.onError(Throwable("Cutter cancel"))
    }
    override fun statisticsProcess(statistics: Statistics) {
        if (duration > 0L) {
            val progress =
                if (statistics.time * 100 / duration > 100L) {
                    0L
                } else {
                    statistics.time * 100 / duration
                }
            Timber.e("statisticsProcess: $progress --> ${statistics.time}")
            onProgress(statistics.size, progress.toInt())
        }
        super.statisticsProcess(statistics)
    }
    override fun failed() {
        emitter.onError(Throwable("Cutter fail"))
    }
}
