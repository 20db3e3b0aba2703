/*
 * Names for the Firebase Analytics events and screen views that the app logs. Each constant is
 * passed as the event name or screen name to the Context extensions in FirebaseEventKt. Analytics
 * receives the string value, not the constant's name, and several values differ from their names.
 */
package vn.kr.rington.maker.firebase

object FirebaseEvent {
    /**
     * Screen names, sent as the screen_name and screen_class of a screen_view event.
     */
    const val HOME_SCREEN = "HomeScreen"
    const val RINGTONE_MANAGER_SCREEN = "RingtoneManagerScreen"
    const val FAVORITE_SCREEN = "FavoriteScreen"
    const val AUDIO_SCREEN = "AudioScreen"
    const val OUTPUT_SCREEN = "OutputScreen"
    const val RECORDER_SCREEN = "RecorderScreen"
    const val RECORDED_SCREEN = "RecordedScreen"
    const val CONVERT_TO_MP3_SCREEN = "ClickConvertToMp3"
    const val CUTTER_SCREEN = "ClickCutter"
    const val MERGE_SCREEN = "ClickMerge"
    const val MIX_SCREEN = "ClickMix"
    const val SELECT_AUDIO_SCREEN = "NewSelectAudioActivity"
    const val RINGTONE_ONLINE_SCREEN = "RingtoneOnlineScreen"
    const val ONLINE_DETAILS_SCREEN = "OnlineDetailsScreen"
    const val SETTING_SCREEN = "SettingScreen"

    /**
     * Action event names, logged without parameters.
     */
    const val SET_TO_RINGTONE = "SetToRingtone"
    const val SET_TO_CONTACT = "SetToContact"
    const val SET_TO_NOTIFICATION = "SetToNotification"
    const val SET_TO_ALARM = "SetToAlarm"
    const val RINGTONE_DOWNLOADED = "RingtoneDownloaded"
    const val WALLPAPER_SCREEN = "WallpaperActivity"
    const val WALLPAPER_DETAIL_SCREEN = "WallpaperDetailActivity"
    const val CATEGORY_WALLPAPER_DETAIL_SCREEN = "CategoryWallpaperDetailActivity"

    /**
     * These values match their constant names exactly.
     */
    const val EVENT_SET_WALLPAPER = "EVENT_SET_WALLPAPER"
    const val EVENT_DOWNLOAD_WALLPAPER = "EVENT_DOWNLOAD_WALLPAPER"
}
