// Stands in for mobile-ffmpeg's FFprobe: reads a file's media information with the ffprobe program
// (JSON of -show_format -show_streams); null when ffprobe can't read the file.
package com.arthenica.mobileffmpeg

import org.json.JSONObject

object FFprobe {
    fun getMediaInformation(path: String): MediaInformation? {
        val process = ProcessBuilder(
            "ffprobe", "-v", "error", "-hide_banner", "-print_format", "json",
            "-show_format", "-show_streams", "-i", path
        ).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val json = process.inputStream.bufferedReader().readText()
        if (process.waitFor() != 0) return null
        return MediaInformation(JSONObject(json))
    }
}

/** The format part of ffprobe's answer; duration and startTime in seconds, bitrate in bit/s. */
class MediaInformation(val allProperties: JSONObject) {
    private val f: JSONObject = allProperties.optJSONObject("format") ?: JSONObject()
    val filename: String? get() = f.optString("filename", null)
    val format: String? get() = f.optString("format_name", null)
    val duration: String? get() = f.optString("duration", null)
    val startTime: String? get() = f.optString("start_time", null)
    val size: String? get() = f.optString("size", null)
    val bitrate: String? get() = f.optString("bit_rate", null)
    val tags: JSONObject? get() = f.optJSONObject("tags")
    val streams: List<StreamInformation>
        get() = allProperties.optJSONArray("streams")?.let { a ->
            (0 until a.length()).map { StreamInformation(a.getJSONObject(it)) }
        } ?: emptyList()
}

/** One stream of ffprobe's answer; type is "audio" or "video". */
class StreamInformation(val allProperties: JSONObject) {
    val index: Long get() = allProperties.optLong("index")
    val type: String? get() = allProperties.optString("codec_type", null)
    val codec: String? get() = allProperties.optString("codec_name", null)
    val width: Long get() = allProperties.optLong("width")
    val height: Long get() = allProperties.optLong("height")
    val averageFrameRate: String? get() = allProperties.optString("avg_frame_rate", null)
    val sampleRate: String? get() = allProperties.optString("sample_rate", null)
    val channels: Int get() = allProperties.optInt("channels")
    val channelLayout: String? get() = allProperties.optString("channel_layout", null)
    val bitrate: String? get() = allProperties.optString("bit_rate", null)
    val tags: JSONObject? get() = allProperties.optJSONObject("tags")
}
