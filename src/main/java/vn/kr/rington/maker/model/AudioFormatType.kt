package vn.kr.rington.maker.model

/**
 * Output formats of the audio converter, by file extension.
 */
enum class AudioFormatType(val extension: String) {
    MP3("mp3"),
    AAC("aac"),
    WMA("wma"),
    FLAC("flac"),
    WAV("wav"),
    AC3("ac3"),
    OGG("ogg")
}
