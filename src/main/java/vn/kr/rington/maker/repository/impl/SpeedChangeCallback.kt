/*
 * Turns FFmpeg speed-change events into the result of a SingleEmitter and reports progress with a
 * localized message. Progress is computed against the cutter's duration. Success emits the
 * rescanned output path, and cancel or failure ends the single with an error.
 */
package vn.kr.rington.maker.repository.impl

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.maker.R
import vn.kr.rington.maker.ffmpeg_operations.FFmpegCallBack
import vn.kr.rington.maker.model.NewDataCutter

class SpeedChangeCallback(
    private val impl: AudioRepositoryImpl,
    private val outputPath: String,
    private val emitter: SingleEmitter<String>,
    private val cutter: NewDataCutter,
    private val onProgress: (currentSize: Long, progress: Int, message: String) -> Unit,
) : FFmpegCallBack {
    override fun process(logMessage: LogMessage) {
        Timber.e("AAAAAA merge log = ${logMessage.text ?: ""}")
    }

    override fun success() {
        // The single completes from rescanPath's callback, so the path is delivered only after
        // that call reports back.
        impl.context.rescanPath(outputPath){
            emitter.onSuccess(outputPath)
        }
    }

    override fun cancel() {
        emitter.onError(Throwable("Cutter cancel"))
    }

    override fun statisticsProcess(statistics: Statistics) {
        // A cutter duration of zero or less suppresses every progress callback.
        if (cutter.duration > 0) {
            val progress =
                if ((statistics.time * 100 / cutter.duration) <= 100) (statistics.time * 100 / cutter.duration) else 0L
            Timber.e("statisticsProcess: $progress --> ${statistics.time}")
            // The message fills txt_speed_changing with the same whole-number percent, such as
            // "60%".
            onProgress(
                statistics.size,
                progress.toInt(),
                impl.context.getString(R.string.txt_speed_changing, "${progress.toInt()}%")
            )
        }
        // The default statisticsProcess of FFmpegCallBack runs after this class's own reporting.
        super.statisticsProcess(statistics)
    }

    override fun failed() {
        emitter.onError(Throwable("Cutter fail"))
    }
}
