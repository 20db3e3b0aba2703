// Stands in for mobile-ffmpeg's (com.arthenica:mobile-ffmpeg) callback interfaces and LogMessage.
package com.arthenica.mobileffmpeg

fun interface ExecuteCallback {
    fun apply(executionId: Long, returnCode: Int)
}

fun interface LogCallback {
    fun apply(message: LogMessage)
}

fun interface StatisticsCallback {
    fun apply(statistics: Statistics)
}

/** One line that the ffmpeg program wrote to its log (stderr). */
class LogMessage(val executionId: Long, val text: String)
