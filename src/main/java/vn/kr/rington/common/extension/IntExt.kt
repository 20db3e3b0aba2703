/*
 * Null-defaulting helpers, dp-to-pixel conversion, and formatters that turn milliseconds into
 * labels. The orDefault family maps null to 0, and orDefaultPage maps it to 1. toPx and toPxFloat
 * scale by the system display density. The toTimeFormat labels build two-field strings by hand
 * from seconds, while getTextFromTime uses String.format and adds an hour field only when it is
 * non-zero.
 */
package vn.kr.rington.common.extension

import android.content.res.Resources
import android.util.TypedValue
import java.util.Locale

fun Int?.orDefault(): Int {
    return this ?: 0
}

fun Long?.orDefault(): Long {
    return this ?: 0L
}

/**
 * Uses Resources.getSystem(), so no Context is needed; the float result is truncated, e.g. 8.3f at
 * density 2.0 gives 16.
 */
fun Float.toPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Float.toPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

fun Int?.orDefaultPage(): Int {
    return this ?: 1
}

fun Int.toPx(): Int {
    return this.toFloat().toPx()
}

/**
 * Divides by 1000.0 to get seconds. The first field is the seconds within the hour divided by 60,
 * and the second is seconds mod 60; each is truncated and zero-padded to two digits. 125000 ms
 * gives "02:05", and 3725000 ms gives the same, since whole hours drop out. Null gives an empty
 * string.
 */
fun Long?.toTimeFormatLabel(): String {
    return this?.let {
        val duration = it / 1000.toDouble()
        val hours = duration % 3600 / 60
        val minutes = duration % 60
        (if (hours < 10) "0" + hours.toInt() else (hours.toInt()).toString())
            .plus(":")
            .plus(if (minutes < 10) "0" + minutes.toInt() else (minutes.toInt()).toString())
    } ?: ""
}

/**
 * Same arithmetic as the Long overload, on an Int input.
 */
fun Int?.toTimeFormatLabel(): String {
    return this?.let {
        val duration = it / 1000.toDouble()
        val hours = duration % 3600 / 60
        val minutes = duration % 60
        (if (hours < 10) "0" + hours.toInt() else (hours.toInt()).toString())
            .plus(":")
            .plus(if (minutes < 10) "0" + minutes.toInt() else (minutes.toInt()).toString())
    } ?: ""
}

/**
 * Integer division truncates: 1999 gives 1, and null gives 0.
 */
fun Int?.toSeconds(): Int {
    return this.orDefault() / 1000
}

fun Float?.toTimeFormatLabel(): String {
    return this?.let {
        val duration = it / 1000
        val hours = duration % 3600 / 60
        val minutes = duration % 60
        (if (hours < 10) "0" + hours.toInt() else (hours.toInt()).toString())
            .plus(":")
            .plus(if (minutes < 10) "0" + minutes.toInt() else (minutes.toInt()).toString())
    } ?: ""
}


/**
 * Adds a tenths digit taken from the remainder below one second: 65432f gives "01:05.4".
 */
fun Float?.toTimeFormatRuleLabel(): String {
    return this?.let {
        val duration = it / 1000
        val hours = duration % 3600 / 60
        val minutes = duration % 60
        val milliseconds = it % 1000
        (if (hours < 10) "0" + hours.toInt() else (hours.toInt()).toString())
            .plus(":")
            .plus(if (minutes < 10) "0" + minutes.toInt() else (minutes.toInt()).toString())
            .plus(".")
            .plus((milliseconds.toInt() / 100) % 10)
    } ?: ""
}

/**
 * Integer arithmetic throughout: 65400 gives "01:05.4", and 3725400 gives "1:02:05.4", whose hour
 * field is not padded. Locale.ENGLISH keeps ASCII digits whatever the device locale.
 */
fun getTextFromTime(ms: Int): String {
    val duration = ms / 1000
    val numSeconds = duration % 60
    val numMinutes = (duration / 60) % 60
    val numHours = duration / 3600
    val tenths = (ms % 1000) / 100

    return if (numHours > 0) {
        String.format(Locale.ENGLISH, "%d:%02d:%02d.%d", numHours, numMinutes, numSeconds, tenths)
    } else {
        String.format(Locale.ENGLISH, "%02d:%02d.%d", numMinutes, numSeconds, tenths)
    }
}

/**
 * The fraction is truncated before formatting, so 999.9f counts as 999 ms and gives "00:00.9".
 */
fun getTextFromTime(ms: Float): String {
    return getTextFromTime(ms.toInt())
}

/**
 * Same steps as the Int version, kept in Long so durations beyond the Int range need no narrowing.
 */
fun getTextFromTime(ms: Long): String {
    val duration = ms / 1000
    val numSeconds = duration % 60
    val numMinutes = (duration / 60) % 60
    val numHours = duration / 3600
    val tenths = (ms % 1000) / 100

    return if (numHours > 0) {
        String.format(Locale.ENGLISH, "%d:%02d:%02d.%d", numHours, numMinutes, numSeconds, tenths)
    } else {
        String.format(Locale.ENGLISH, "%02d:%02d.%d", numMinutes, numSeconds, tenths)
    }
}
