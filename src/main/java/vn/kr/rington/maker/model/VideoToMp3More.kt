/*
 * Two options, CUTTER and REMOVE, used alongside video-to-MP3 conversion.
 */
package vn.kr.rington.maker.model

enum class VideoToMp3More{
    CUTTER, REMOVE
}
