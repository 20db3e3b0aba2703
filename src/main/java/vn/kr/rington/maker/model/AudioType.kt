/*
 * Kinds of media an AudioFile can have; AudioFile treats RINGTONE, NOTIFICATION and ALARM as
 * ringtones.
 */
package vn.kr.rington.maker.model

enum class AudioType {
    ALL, AUDIO, RINGTONE, NOTIFICATION, ALARM, RECENT, RECORDED
}
