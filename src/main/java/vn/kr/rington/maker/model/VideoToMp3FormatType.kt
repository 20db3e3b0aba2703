package vn.kr.rington.maker.model

/**
 * Audio formats of the video-to-audio converter: file extension, ffmpeg output format (-f) and the
 * label shown.
 */
enum class VideoToMp3FormatType(val extension: String, val value: String, val rawName: String) {
    MP3("mp3", "mp3", "MP3"),
    AAC("aac", "adts", "AAC"),
    WMA("wma", "asf", "WMA"),
    FLAC("flac", "flac", "FLAC"),
    WAV("wav", "wav", "WAV"),
    AC3("ac3", "ac3", "AC3"),
    OGG("ogg", "ogg", "OGG")
}
