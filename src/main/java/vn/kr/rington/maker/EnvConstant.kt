/*
 * Holds ad unit identifiers, timings and purchase keys as compile-time constants, so each use is
 * inlined at the call site. Several names share one identifier string, but they are separate
 * constants, so editing one leaves the others as they are.
 */
package vn.kr.rington.maker

object EnvConstant {

    /**
     * Has the same value as CO_BANNER_COMPLETED_2024 and BANNER_HOME_2024.
     */
    const val BANNER_AD_LANGUAGE_TTS_2024: String = "YOUR_AD_UNIT_ID_01"
    const val NATIVE_BANNER_MODE2: String = "YOUR_AD_UNIT_ID_02"
    const val NATIVE_BANNER_SELECT_AUDIO2 = "YOUR_AD_UNIT_ID_03"
    const val NATIVE_BANNER_SELECT_VIDEO2 = "YOUR_AD_UNIT_ID_04"
    const val NATIVE_BANNER_EXIT2 = "YOUR_AD_UNIT_ID_05"
    const val NATIVE_BANNER_SAVE2 = "YOUR_AD_UNIT_ID_06"

    const val NATIVE_BANNER_HOME_2024 = "YOUR_AD_UNIT_ID_07"
    const val NATIVE_BANNER_MODE_2024 = "YOUR_AD_UNIT_ID_08"
    const val NATIVE_BANNER_PROCESS_2024 = "YOUR_AD_UNIT_ID_09"
    /**
     * Matches NATIVE_BANNER_SELECT_AUDIO2. The select-video, save-dialog and exit constants
     * likewise repeat their counterparts that end in 2.
     */
    const val NATIVE_BANNER_SELECT_AUDIO_2024 = "YOUR_AD_UNIT_ID_03"
    const val NATIVE_BANNER_SELECT_VIDEO_2024 = "YOUR_AD_UNIT_ID_04"
    const val CO_BANNER_COMPLETED_2024 = "YOUR_AD_UNIT_ID_01"
    const val NATIVE_BANNER_RECORDER_2024 = "YOUR_AD_UNIT_ID_10"
    const val NATIVE_BANNER_PLAYER_2024 = "YOUR_AD_UNIT_ID_11"
    const val NATIVE_BANNER_SAVE_DIALOG_2024 = "YOUR_AD_UNIT_ID_06"
    const val NATIVE_BANNER_PREVIEW_2024 = "YOUR_AD_UNIT_ID_12"
    const val NATIVE_BANNER_IN_COMPLETED_2024 = "YOUR_AD_UNIT_ID_13"
    const val NATIVE_LANGUAGE_2024 = "YOUR_AD_UNIT_ID_14"
    const val BANNER_HOME_2024 = "YOUR_AD_UNIT_ID_01"
    const val NATIVE_BANNER_MIXER_2024 = "YOUR_AD_UNIT_ID_15"
    /**
     * Has the same value as NATIVE_BANNER_PLAYER_2024 and NATIVE_BANNER_VOICE_CHANGER_2024.
     */
    const val NATIVE_BANNER_TTS_2024 = "YOUR_AD_UNIT_ID_11"
    const val NATIVE_BANNER_AUDIO_CUTTER_2024 = "YOUR_AD_UNIT_ID_16"
    const val NATIVE_BANNER_VIDEO_CUTTER_2024 = "YOUR_AD_UNIT_ID_17"
    const val NATIVE_BANNER_VOICE_CHANGER_2024 = "YOUR_AD_UNIT_ID_11"
    const val NATIVE_BANNER_MERGER_2024 = "YOUR_AD_UNIT_ID_18"
    const val NATIVE_BANNER_VIDEO_TO_MP3_2024 = "YOUR_AD_UNIT_ID_19"
    const val NATIVE_BANNER_VIDEO_EDITOR_2024 = "YOUR_AD_UNIT_ID_20"
    const val INTERSTITIAL_2024 = "YOUR_AD_UNIT_ID_21"

    const val NATIVE_EXIT_2024 = "YOUR_AD_UNIT_ID_05"
    const val BASE64_ENCODED_PUBLIC_KEY = "BASE64_ENCODED_PUBLIC_KEY"
    /**
     * Has the same value as INTERSTITIAL_2024, and OPEN_AD_2024 in the same way matches
     * OPEN_AD_FROM_BG.
     */
    const val AD_INTERSTITIAL_NEW_SCREEN = "YOUR_AD_UNIT_ID_21"

    const val OPEN_AD_FROM_BG = "YOUR_AD_UNIT_ID_22"

    const val REWARD_AD_2024 = "YOUR_AD_UNIT_ID_23"

    const val OPEN_AD_2024 = "YOUR_AD_UNIT_ID_22"
    const val VERSION_VOCAL_REMOVER = 1
    const val UPDATE_OR_HIDE_VOCAL_REMOVER = 1
    /**
     * This is a Long because of its suffix, while TIME_ADS_DELAY below is an Int, so callers that
     * expect a Long must convert that one.
     */
    const val TIME_FETCH_FIREBASE = 500L
    const val TIME_ADS_DELAY = 60_000
    /**
     * The product is computed in Int and equals 10,800,000, well under Int.MAX_VALUE, but a factor
     * about 200 times larger would overflow without any error.
     */
    const val TIME_SALE_OFF = 60*60*1000*3
    const val PURCHASE_STATE = "purchase_state"
    const val EVENT_PURCHASE = "event_purchase"
}
