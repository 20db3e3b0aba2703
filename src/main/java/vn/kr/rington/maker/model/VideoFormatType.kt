package vn.kr.rington.maker.model

/**
 * Containers of the video converter, by file extension.
 */
enum class VideoFormatType(val extension: String) {
    MP4("mp4"),
    GB3("3gp"),
    MOV("mov"),
    FLV("flv"),
    MKV("mkv"),
    AVI("avi"),
    M4V("m4v"),
    MTS("mts"),
    M2TS("m2ts"),
    TS("ts")
}
