// Stands in for mobile-ffmpeg's Statistics: one progress report of an ffmpeg run, read from the
// program's -progress output. time is the output position in ms, size in bytes, bitrate in kbit/s.
package com.arthenica.mobileffmpeg

data class Statistics(
    val executionId: Long = 0,
    val videoFrameNumber: Int = 0,
    val videoFps: Float = 0f,
    val videoQuality: Float = 0f,
    val size: Long = 0,
    val time: Int = 0,
    val bitrate: Double = 0.0,
    val speed: Double = 0.0
) {
    internal constructor(executionId: Long, v: Map<String, String>) : this(
        executionId,
        v["frame"]?.toIntOrNull() ?: 0,
        v["fps"]?.toFloatOrNull() ?: 0f,
        v["stream_0_0_q"]?.toFloatOrNull() ?: 0f,
        v["total_size"]?.toLongOrNull() ?: 0,
        ((v["out_time_us"]?.toLongOrNull() ?: 0) / 1000).coerceAtLeast(0).toInt(),
        v["bitrate"]?.removeSuffix("kbits/s")?.toDoubleOrNull() ?: 0.0,
        v["speed"]?.removeSuffix("x")?.toDoubleOrNull() ?: 0.0
    )
}
