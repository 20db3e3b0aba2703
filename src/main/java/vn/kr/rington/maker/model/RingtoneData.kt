/*
 * Groups three Uri and title pairs: ringtone, notification and alarm.
 */
package vn.kr.rington.maker.model

import android.net.Uri

data class RingtoneData(
    val ringtoneUri : Uri,
    val ringtoneTitle : String,
    val notificationUri : Uri,
    val notificationTitle : String,
    val alarmUri : Uri,
    val alarmTitle : String
)
