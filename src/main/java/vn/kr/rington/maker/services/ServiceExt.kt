package vn.kr.rington.maker.services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import vn.kr.rington.maker.Constants
import java.util.Locale

fun isNougatPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * Before Android 13 posting notifications needs no runtime permission.
 */
fun isPostNotificationAllow(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

/**
 * Recordings go to <Music>/vanmedia/recorder unless the user picked another folder.
 */
fun getDefaultRecordingsFolder(context: Context): String = Constants.RECORDER_PATH

/**
 * Seconds as mm:ss, or HH:mm:ss from one hour up.
 */
fun Int.getFormattedDuration(): String {
    val hours = this / 3600
    val minutes = this / 60 % 60
    val seconds = this % 60
    return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
