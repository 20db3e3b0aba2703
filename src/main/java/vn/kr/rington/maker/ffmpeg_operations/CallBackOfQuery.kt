package vn.kr.rington.maker.ffmpeg_operations

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg

/**
 * Runs one FFmpeg argument list asynchronously and routes its log, statistics and result to the
 * callback.
 */
class CallBackOfQuery {
    fun callQuery(query: Array<String>, callBack: FFmpegCallBack) {
        Config.enableLogCallback { callBack.process(it) }
        Config.enableStatisticsCallback { callBack.statisticsProcess(it) }
        // Overwrite an existing output instead of waiting for an answer on stdin.
        val args = if ("-y" in query) query else arrayOf("-y") + query
        FFmpeg.executeAsync(args) { _, returnCode ->
            when (returnCode) {
                Config.RETURN_CODE_SUCCESS -> callBack.success()
                Config.RETURN_CODE_CANCEL -> callBack.cancel()
                else -> callBack.failed()
            }
        }
    }
}
