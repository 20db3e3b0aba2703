package vn.kr.rington.maker.ffmpeg_operations

import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics

/**
 * Callback of one FFmpeg run started by [CallBackOfQuery].
 */
interface FFmpegCallBack {
    fun process(logMessage: LogMessage)

    fun statisticsProcess(statistics: Statistics) {}

    fun success()

    fun cancel()

    fun failed()
}
