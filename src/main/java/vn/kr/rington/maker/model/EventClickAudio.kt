/*
 * Ten fixed constants, from AUDIO_CUTTER to INFO, with no data or behavior.
 */
package vn.kr.rington.maker.model

enum class EventClickAudio {
    AUDIO_CUTTER,
    SET_TO_RINGTONE,
    SET_TO_CONTACT,
    SET_TO_NOTIFICATION,
    SET_TO_ALARM,
    SHARE,
    EDIT_NAME,
    DELETE,
    VOICE_CHANGER,
    INFO
}
