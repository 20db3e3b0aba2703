/*
 * Formats a seconds string as minutes and seconds for the cutter screen, and builds API 26+ volume
 * shapers that fade a MediaPlayer in or out. fadeInOrOutAudio picks one of the two configurations
 * and starts it right away. On older devices both builders return null and no fade happens.
 */
package vn.kr.rington.maker.ui.sound_editor.cutter

import android.media.MediaPlayer
import android.media.VolumeShaper
import android.os.Build

/**
 * Input is parsed as seconds. Unparseable text counts as 0 and yields "00:00", while an empty
 * string returns "".
 */
fun String.toTimeFormatCutter(): String {
    var result = ""
    if (this.isNotEmpty()) {
        val second = this.toDoubleOrNull() ?: 0.0
        // Holds the whole minutes within the current hour, so hours are dropped: "3725" gives
        // "02:05", the same as "125".
        val durationHour = (second % 3600) / 60
        result = if (durationHour < 10) "0" + durationHour.toInt() else durationHour.toInt().toString()
        val durationMinute = second % 60
        result += ":" + if (durationMinute < 10) "0" + durationMinute.toInt() else durationMinute.toInt()
            .toString()
    }
    return result
}

fun fadeOutConfig(duration: Long): VolumeShaper.Configuration? {
    val times = floatArrayOf(0.0f, 1.0f)
    val volumes = floatArrayOf(1.0f, 0.0f)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        VolumeShaper.Configuration.Builder()
            .setDuration(duration)
            .setCurve(times, volumes)
            .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_CUBIC)
            .build()
    else null
}

fun fadeInConfig(duration: Long): VolumeShaper.Configuration? {
    val times = floatArrayOf(0.0f, 1.0f)
    val volumes = floatArrayOf(0.0f, 1.0f)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        VolumeShaper.Configuration.Builder()
            .setDuration(duration)
            .setCurve(times, volumes)
            .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_CUBIC)
            .build()
    else null
}

fun fadeInOrOutAudio(mediaPlayer: MediaPlayer, duration: Long, out: Boolean) {
    val configuration = if (out)
        fadeOutConfig(duration)
    else fadeInConfig(duration)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val mediaVolumeShape: VolumeShaper = mediaPlayer.createVolumeShaper(configuration ?: return)
        mediaVolumeShape.apply(VolumeShaper.Operation.PLAY)
    }
}
