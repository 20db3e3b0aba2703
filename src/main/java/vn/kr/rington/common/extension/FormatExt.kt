package vn.kr.rington.common.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long?.orEmpty(): Long = this ?: 0L

fun Int?.orEmpty(): Int = this ?: 0

fun Boolean?.orDefault(): Boolean = this ?: false

fun Float?.orDefault(): Float = this ?: 0f

/**
 * Milliseconds to seconds with the fraction kept: 8500 gives 8.5. Null counts as 0.
 */
fun Long?.toSeconds(): Float = (this ?: 0L) / 1000f

/**
 * Seek-bar progress in seconds (see toSeconds) back to milliseconds.
 */
fun Int.toTime(): Int = this * 1000

fun Long.toTime(): Long = this * 1000

/**
 * For file names: 1700000000000 gives e.g. "20231114_221320" (local time).
 */
fun formatDateTime(millis: Long): String =
    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date(millis))

/**
 * A display date from epoch seconds (as MediaStore stores them), e.g. "14/11/2023".
 */
fun Long.formatDateTime2(): String =
    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date(this * 1000))

/**
 * The local calendar day of a time in ms, e.g. "2023-11-14"; equal strings mean the same day.
 */
fun formatDateTimeExtract(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(millis))

/**
 * Milliseconds as "mm:ss", or "H:mm:ss" from one hour: 65000 gives "01:05", 3725000 "1:02:05".
 */
fun Long.formatVideoTime(): String {
    val seconds = this / 1000
    return if (seconds >= 3600) {
        String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    } else {
        String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }
}

/**
 * A countdown in milliseconds as "HH:mm:ss"; hours are not wrapped at 24.
 */
fun Long.getTimeDiscount(): String {
    val seconds = this / 1000
    return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
