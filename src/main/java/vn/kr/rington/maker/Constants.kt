/*
 * Defines the app's fixed folder names and the storage paths built from them. Absolute paths come
 * from Environment once, when the object is first used, and relative paths leave out the storage
 * root. Several vals use const names declared further down, which works only because const values
 * are inlined at compile time.
 */
package vn.kr.rington.maker

import android.os.Environment

object Constants {
    const val PREFIX_COPY = "Copy"
    const val PREFIX_CROPPER = "Cropper"
    const val PREFIX_AUDIO_CONVERTER = "AudioConverter"
    const val PREFIX_VIDEO_CONVERTER = "VideoConverter"
    const val PREFIX_VIDEO_CUTTER = "VideoCutter"
    const val PREFIX_VIDEO_SPEED = "VideoSpeed"
    const val PREFIX_VIDEO_COMPRESSOR = "VideoCompressor"


    /**
     * Every save path below nests under this folder except RINGTONE_WALLPAPER, so renaming it
     * moves nearly all outputs at once.
     */
    const val APP_NAME_FOLDER = "vanmedia"
    const val copyFileFolder = "copyFileToInternalStorage"
    // Falls back to the default primary storage path when none is reported
    val INTERNAL_STORAGE_PATH: String = (Environment.getExternalStorageDirectory().absolutePath ?: "")
        .ifEmpty { "/storage/emulated/0" }
    const val INTERNAL_STORAGE_TITLE = "Internal storage"

    /**
     * For example, a storage root of /storage/emulated/0 gives
     * /storage/emulated/0/Pictures/vanmedia.
     */
    val MY_FOLDER_SAVE_IMAGE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        .toString() + "/" + APP_NAME_FOLDER
    val IMAGE_COPY = "$MY_FOLDER_SAVE_IMAGE/$PREFIX_COPY"

    /**
     * Built as storage root plus DIRECTORY_MUSIC, so it names the same folder as
     * MY_FOLDER_SAVE_AUDIO when the public Music directory sits directly under that root.
     */
    val RINGTONE_ALL = Environment.getExternalStorageDirectory()
        .toString() + "/" + Environment.DIRECTORY_MUSIC + "/" + APP_NAME_FOLDER

    /**
     * No app folder is appended, so this points at the shared Pictures directory itself.
     */
    val RINGTONE_WALLPAPER = Environment.getExternalStorageDirectory()
        .toString() + "/" + Environment.DIRECTORY_PICTURES

    val RINGTONE_VIDEO_ALL = Environment.getExternalStorageDirectory()
        .toString() + "/" + Environment.DIRECTORY_MOVIES + "/" + APP_NAME_FOLDER

    /**
     * MERGER_FOLDER is declared below and is read correctly here only because it is const; as a
     * plain val it would still be null at this point and the string would contain "null".
     */
    val RINGTON_MERGER_PATH =
        Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_MUSIC + "/" + APP_NAME_FOLDER + "/" + MERGER_FOLDER

    val MY_FOLDER_SAVE_AUDIO = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        .toString() + "/" + APP_NAME_FOLDER

    val MY_FOLDER_SAVE_VIDEO = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        .toString() + "/" + APP_NAME_FOLDER

    /**
     * Each feature folder joins a save root with a prefix, so AUDIO_COPY becomes
     * <Music>/vanmedia/Copy.
     */
    val AUDIO_COPY = "$MY_FOLDER_SAVE_AUDIO/$PREFIX_COPY"
    val VIDEO_COPY = "$MY_FOLDER_SAVE_VIDEO/$PREFIX_COPY"
    val CROPPER = "$MY_FOLDER_SAVE_AUDIO/$PREFIX_CROPPER"
    val AUDIO_CONVERTER = "$MY_FOLDER_SAVE_AUDIO/$PREFIX_AUDIO_CONVERTER"
    val VIDEO_CONVERTER = "$MY_FOLDER_SAVE_VIDEO/$PREFIX_VIDEO_CONVERTER"
    val VIDEO_SPEED = "$MY_FOLDER_SAVE_VIDEO/$PREFIX_VIDEO_SPEED"
    val VIDEO_CUTTER = "$MY_FOLDER_SAVE_VIDEO/$PREFIX_VIDEO_CUTTER"
    val VIDEO_COMPRESSOR = "$MY_FOLDER_SAVE_VIDEO/$PREFIX_VIDEO_COMPRESSOR"
    /**
     * PREFIX_VIDEO_TO_MP3 contains spaces, so this path and RELATIVE_PATH_VIDEO_TO_MP3 contain
     * them too.
     */
    val VIDEO_TO_MP3 = "$MY_FOLDER_SAVE_AUDIO/$PREFIX_VIDEO_TO_MP3"
    val CUTTER = "$MY_FOLDER_SAVE_AUDIO/$AUDIO_CUTTER"
    val MERGER = "$MY_FOLDER_SAVE_AUDIO/$MERGER_FOLDER"
    val MERGER_VIDEO = "$MY_FOLDER_SAVE_VIDEO/$MERGER_FOLDER"
    val NEW_VOICE_CHANGER = "$MY_FOLDER_SAVE_AUDIO/$AUDIO_CHANGE"

    const val MERGER_FOLDER = "merger"
    const val AUDIO_COPIED = "audio_copied"
    const val AUDIO_CUTTER = "cutter"
    const val AUDIO_MIXER = "mixer"
    const val AUDIO_CHANGE = "audio_change"
    const val COPIED = "copied"
    /**
     * Private, so this folder is reachable only through RINGTON_TEMP_PATH, and its leading dot
     * hides it in Unix-style listings.
     */
    private const val AUDIO_TEMP = ".temp"
    const val RECORDER = "recorder"
    const val TEXT_TO_SPEECH = "text_to_speed"
    const val VOICE_CHANGER = "voice_changer"
    const val VOCAL_REMOVER = "ai_vocal_remover"
    const val VIDEO_CONVERT = "converter"
    const val PREFIX_VIDEO_TO_MP3 = "Video To Mp3"
    private const val ONLINE_RINGTONES = "online_ringtones"

    /**
     * Relative paths end with a slash, so a file name can be appended directly:
     * RELATIVE_PATH_MERGER is Music/vanmedia/merger/.
     */
    val RELATIVE_PATH_ALL = Environment.DIRECTORY_MUSIC + "/" + APP_NAME_FOLDER + "/"
    val RELATIVE_PATH_MERGER = "$RELATIVE_PATH_ALL$MERGER_FOLDER/"
    val RELATIVE_PATH_CONVERTER = RELATIVE_PATH_ALL + VIDEO_CONVERT + "/"
    val RELATIVE_PATH_CUTTER = "$RELATIVE_PATH_ALL$AUDIO_CUTTER/"
    val RELATIVE_PATH_MIXER = "$RELATIVE_PATH_ALL$AUDIO_MIXER/"
    val RELATIVE_PATH_VOICE_CHANGER = RELATIVE_PATH_ALL + AUDIO_CHANGE + "/"
    val RELATIVE_PATH_TEXT_TO_SPEECH = RELATIVE_PATH_ALL + TEXT_TO_SPEECH + "/"
    val RELATIVE_PATH_RECORDER = RELATIVE_PATH_ALL + RECORDER + "/"
    val RELATIVE_PATH_VOCAL_REMOVER = RELATIVE_PATH_ALL + VOCAL_REMOVER + "/"
    val RELATIVE_PATH_VIDEO_TO_MP3 = RELATIVE_PATH_ALL + PREFIX_VIDEO_TO_MP3 + "/"

    val RELATIVE_PATH_VIDEO_ALL = Environment.DIRECTORY_MOVIES + "/" + APP_NAME_FOLDER + "/"
    val RELATIVE_PATH_VIDEO_CUTTER = RELATIVE_PATH_VIDEO_ALL + PREFIX_VIDEO_CUTTER + "/"
    val RELATIVE_PATH_VIDEO_SPEED = RELATIVE_PATH_VIDEO_ALL + PREFIX_VIDEO_SPEED + "/"
    val RELATIVE_PATH_VIDEO_COMPRESSOR = RELATIVE_PATH_VIDEO_ALL + PREFIX_VIDEO_COMPRESSOR + "/"
    val RELATIVE_PATH_VIDEO_CONVERTER = RELATIVE_PATH_VIDEO_ALL + PREFIX_VIDEO_CONVERTER + "/"

    val RINGTONE_COPIED_PATH = "$RINGTONE_ALL/$COPIED"
    val RINGTONE_VIDEO_COPIED_PATH = "$RINGTONE_VIDEO_ALL/$COPIED"
    val RINGTON_DOWNLOAD_PATH = "$RINGTONE_ALL/$AUDIO_COPIED"
    val RINGTON_CONVERT_PATH = "$RINGTONE_ALL/$VIDEO_CONVERT"
    val RINGTON_CUTTER_PATH = "$RINGTONE_ALL/$AUDIO_CUTTER"

    val RINGTON_TEMP_PATH = "$RINGTONE_ALL/$AUDIO_TEMP"
    val RINGTON_MIXER_PATH = "$RINGTONE_ALL/$AUDIO_MIXER"
    val RINGTON_AUDIO_CHANGE_PATH = "$RINGTONE_ALL/$AUDIO_CHANGE"
    val TEXT_TO_SPEECH_PATH = "$RINGTONE_ALL/$TEXT_TO_SPEECH"
    val VOCAL_REMOVER_PATH = "$RINGTONE_ALL/$VOCAL_REMOVER"
    val RECORDER_PATH = "$RINGTONE_ALL/$RECORDER"
    /**
     * Built from the public Music directory rather than from RINGTONE_ALL, and ONLINE_RINGTONES is
     * private, so this is its only use.
     */
    val RINGTONE_ONLINE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        .toString() + "/" + APP_NAME_FOLDER + "/" + ONLINE_RINGTONES
    const val PRIVACY_URL = "https://app-site.example/ringtones/privacy/"

    const val TERMS_URL = "https://app-site.example/ringtones/terms/"
    const val MODE_THEME_NOT_CONFIG = -99
    /**
     * 1048576 is 1024 × 1024.
     */
    const val MAX_BUFFER_SIZE = 1048576
    /**
     * The L suffix makes this a Long of 600.
     */
    const val TIME_OUT = 10*60L

    const val MAX_LENGTH_URL = 26
}
