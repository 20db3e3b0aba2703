/*
 * Seventeen tool kinds with ALL first; ordinals follow declaration order, so inserting a constant
 * shifts those after it.
 */
package vn.kr.rington.maker.model

enum class ToolType {
    ALL,
    CUTTER,
    VIDEO_TO_MP3,
    MULTIPLE_VIDEO_TO_MP3,
    VIDEO_CUTTER,
    VIDEO_CONVERTER,
    MERGER,
    MIXER,
    RECORDER,
    VOICE_CHANGER,
    TEXT_TO_AUDIO,
    VOCAL_REMOVER,
    SET_TO_CONTACT,
    VIDEO_SPEED,
    VIDEO_COMPRESSOR,
    MERGER_VIDEO,
    AUDIO_CONVERTER
}
