/*
 * Keeps the recorder's settings in the app's private SharedPreferences through Koreference
 * delegates, and turns them into MediaRecorder choices. The stored extension code decides the file
 * suffix, the output format and the encoder together. An empty saved folder falls back to a
 * default recordings folder. Callers build it from a Context, and the private constructor receives
 * the opened preferences.
 */
package vn.kr.rington.maker.helper

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaRecorder
import jp.takuji31.koreference.KoreferenceModel
import jp.takuji31.koreference.booleanPreference
import jp.takuji31.koreference.intPreference
import jp.takuji31.koreference.stringPreference
import vn.kr.rington.maker.services.getDefaultRecordingsFolder

@Suppress("unused")
class RecorderPreference private constructor(sharedPreferences: SharedPreferences) :
    KoreferenceModel(sharedPreferences) {

    /**
     * Holds one of the EXTENSION_ codes below and defaults to MP3.
     */
    var extension: Int by intPreference(EXTENSION_MP3)

    var audioSource: Int by intPreference(MediaRecorder.AudioSource.CAMCORDER)

    var bitrate: Int by intPreference(DEFAULT_BITRATE)

    var saveRecordingsFolder: String by stringPreference()

    var otgAndroidDataTreeUri: String by stringPreference()
    var otgAndroidObbTreeUri: String by stringPreference()
    var sdAndroidDataTreeUri: String by stringPreference()
    var sdAndroidObbTreeUri: String by stringPreference()
    var primaryAndroidDataTreeUri: String by stringPreference()
    var primaryAndroidObbTreeUri: String by stringPreference()

    var OTGPartition: String by stringPreference()
    var sdCardPath: String by stringPreference()
    var OTGPath: String by stringPreference()

    var hideNotification: Boolean by booleanPreference(false)

    /**
     * Opens a preferences file named after the app's package name, in private mode, through the
     * application context.
     */
    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )
    )

    /**
     * Any code other than M4A or OGG, including an unknown stored value, yields "mp3".
     */
    fun getFileExtension() = when (extension) {
        EXTENSION_M4A -> "m4a"
        EXTENSION_OGG -> "ogg"
        else -> "mp3"
    }

    /**
     * Pairs with getAudioEncoder: OGG uses OPUS, and every other code uses MPEG_4 with AAC.
     */
    fun getOutputFormat() = if (extension == EXTENSION_OGG) {
        MediaRecorder.OutputFormat.OGG
    } else {
        MediaRecorder.OutputFormat.MPEG_4
    }

    fun getAudioEncoder() = if (extension == EXTENSION_OGG) {
        MediaRecorder.AudioEncoder.OPUS
    } else {
        MediaRecorder.AudioEncoder.AAC
    }

    fun getSaveRecorderFolder(context: Context): String {
        // An empty string means no folder has been chosen, so the default folder is returned but
        // not stored.
        return if (saveRecordingsFolder.isEmpty()) {
            getDefaultRecordingsFolder(context)
        } else {
            saveRecordingsFolder
        }
    }

    companion object {
        const val EXTENSION_M4A = 0
        const val EXTENSION_MP3 = 1
        const val EXTENSION_OGG = 2

        val SAMPLE_RATE = 44100
        val DEFAULT_BITRATE = 128000
    }
}
