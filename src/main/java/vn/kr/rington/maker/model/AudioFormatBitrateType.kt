/*
 * Pairs each selectable bitrate's display label with its short value form, such as "128k" for
 * "128kb/s".
 */
package vn.kr.rington.maker.model

enum class AudioFormatBitrateType(val rawName: String, val bitrate: String) {
    BT_96("96kb/s", "96k"),
    BT_112("112kb/s", "112k"),
    BT_128("128kb/s", "128k"),
    BT_160("160kb/s", "160k"),
    BT_192("192kb/s", "192k"),
    BT_256("256kb/s", "256k"),
    BT_320("320kb/s", "320k")
}
