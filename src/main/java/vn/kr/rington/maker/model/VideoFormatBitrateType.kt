/*
 * Each constant pairs a display label with the compact bitrate value, such as "128k", ranging from
 * 96 to 320 kbps.
 */
package vn.kr.rington.maker.model

enum class VideoFormatBitrateType(val rawName: String, val rawValue: String) {
    CBR_96 ("96kbps", "96k"),
    CBR_112 ("112kbps", "112k"),
    CBR_128 ("128kbps", "128k"),
    CBR_160 ("160kbps", "160k"),
    CBR_192 ("192kbps", "192k"),
    CBR_256 ("256kbps", "256k"),
    CBR_320 ("320kbps", "320k"),
}
