// Stands in for mobile-ffmpeg's Config: return codes, the global log and statistics callbacks and
// what the last ffmpeg run left behind.
package com.arthenica.mobileffmpeg

object Config {
    const val RETURN_CODE_SUCCESS = 0
    const val RETURN_CODE_CANCEL = 255

    @Volatile internal var logCallback: LogCallback? = null
    @Volatile internal var statisticsCallback: StatisticsCallback? = null
    @Volatile internal var lastOutput = ""
    @Volatile internal var lastReturnCode = 0
    @Volatile internal var lastStatistics = Statistics()

    fun enableLogCallback(callback: LogCallback?) {
        logCallback = callback
    }

    fun enableStatisticsCallback(callback: StatisticsCallback?) {
        statisticsCallback = callback
    }

    fun getLastCommandOutput(): String = lastOutput

    fun getLastReturnCode(): Int = lastReturnCode

    fun getLastReceivedStatistics(): Statistics = lastStatistics

    fun resetStatistics() {
        lastStatistics = Statistics()
    }
}
