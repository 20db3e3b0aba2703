/*
 * Keeps the app's settings and timers in one private SharedPreferences file named after the
 * package, opened through the application context, with each property reading and writing its own
 * entry. Most gating logic stores a deadline in epoch milliseconds: an update method writes the
 * current time plus a delay, and the matching check compares that deadline with the current time.
 * Deadlines for ads, rating, forced update, flash sale and the native-ad lock work this way, while
 * the mode screen also uses -1 and -999 markers. Premium status overrides several checks through
 * isPro.
 */
package vn.kr.rington.common.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.core.os.LocaleListCompat
import jp.takuji31.koreference.KoreferenceModel
import jp.takuji31.koreference.booleanPreference
import jp.takuji31.koreference.intPreference
import jp.takuji31.koreference.longPreference
import jp.takuji31.koreference.stringPreference
import vn.kr.rington.common.extension.formatDateTimeExtract

class AppPreference private constructor(sharedPreferences: SharedPreferences) : KoreferenceModel(sharedPreferences) {
    companion object {
        const val CATEGORY_WALLPAPER_VERSION = 1
        const val WALLPAPER_DETAIL_VERSION = 1
        const val MODE_THEME_NOT_CONFIG = -99
        /**
         * 1,800,000 ms is 30 minutes.
         */
        const val TIME_LOCK_TOO_FREQUENTLY = 1800000L
        /**
         * 45,000 ms is 45 seconds.
         */
        private const val TIME_LOCK_NO_FILL = 45000L
        /**
         * 86,400,000 ms is 24 hours.
         */
        private const val FORCE_UPDATE_DAY_DELAY = 86400000
        /**
         * 60 × 60,000 ms gives 3,600,000 ms, one hour.
         */
        const val TIME_SALE_OFF = 60 * 60000
        /**
         * 172,800,000 ms is 48 hours.
         */
        private const val DAYS_RATE_DELAY = 172800000
    }

    /**
     * The gap after a sale window ends before initSaleOff may open a new one, equal to
     * FORCE_UPDATE_DAY_DELAY (24 hours).
     */
    private val dayRestartSaleOff: Int by lazy { FORCE_UPDATE_DAY_DELAY }
    var showPreviewVideo by booleanPreference(true)
    var muteAudioPath by stringPreference()
    var countDoNotAllowAccessVideo by intPreference(0)
    private var isPremium by booleanPreference(false)
    private var upgradePremiumSub by booleanPreference(false)
    var outputPathConvertWorker by stringPreference()
    var canShowOpenAdFromBackground by booleanPreference(true)
    /**
     * A default of -1 is below any current time, so open ads pass the time check until
     * updateShowOpenAds first runs.
     */
    private var openAdsTime by longPreference(-1)
    /**
     * A delay in seconds that updateDelayAds multiplies by 1000.
     */
    var timeDelayShowAdFullFromRemoteConfig by intPreference(30)
    private var timeDelayShowAd by longPreference()
    private var timeDelayShowRate by longPreference(0)
    var isNeverShowRate by booleanPreference(false)
    var timeLockProcess by longPreference(5000)
    var fileDataString by stringPreference()
    var filePathGetFromOtherApp by stringPreference()
    var uuidDownloadProcess by stringPreference()
    /**
     * The default "system" is not blank, so isSelectedLanguage returns true unless a blank value
     * is stored.
     */
    var currentLanguage by stringPreference("system")

    /** The app's locales for [currentLanguage]: an empty list for "system", so the device's language applies. */
    fun appLocales(): LocaleListCompat =
        if (currentLanguage == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(currentLanguage)
    var isNeverAskLanguage by booleanPreference(false)
    var isNeverAskChangeAuthor by booleanPreference(false)
    var timeSaleOff by longPreference()
    var mustUpdateApp by booleanPreference()
    var forceUpdateTime by longPreference()
    var showFlashSale by longPreference()
    var checkAdmodShowOK by booleanPreference(true)
    var newVersionAvailable by booleanPreference(false)
    var lastCompletedPath by stringPreference()
    var lastPathRenamed by stringPreference()
    /**
     * Starts at MODE_THEME_NOT_CONFIG (-99) until a theme mode is chosen.
     */
    var modeTheme2 by intPreference(MODE_THEME_NOT_CONFIG)
    /**
     * Holds -1 before the mode screen is shown, -999 once blocked, and a deadline otherwise.
     */
    private var appModeTime2 by longPreference(-1)
    private var timeLockFanNative by longPreference()
    var currentSpeechLanguage by stringPreference()
    var versionOnlineRingtone by stringPreference("")
    var isNewDataOnlineRingtone by booleanPreference(true)
    var showFollowSub by booleanPreference(false)
    var productSubId by stringPreference("ringtone_marker_pro")
    var fileNameOutput by stringPreference("")
    var vocalRemoverParams by stringPreference()
    var uuidVocalWorker by stringPreference()
    var wallpaperConfig by stringPreference()
    var wallpaperDetailVersionInLocal by intPreference(WALLPAPER_DETAIL_VERSION)
    var categoryWallpaperVersionInLocal by intPreference(CATEGORY_WALLPAPER_VERSION)
    var isRequiredForceUpdate by stringPreference()
    var isShowCutterTutorial by booleanPreference(true)
    var isShowTutorialRemote by booleanPreference(false)
    var convertedData by stringPreference()
    var dataVideoToMp3 by stringPreference()
    var uuidConvertWorker by stringPreference()
    var dataForConvertVideo by stringPreference()
    var dataVideoCutter by stringPreference()
    var dataForCompressVideo by stringPreference()
    var dataForSpeedVideo by stringPreference()
    var isCollapsibleBannerCutter by booleanPreference(false)
    var dataForMerge by stringPreference()
    var dataCutter by stringPreference()
    var dataForMergeVideo by stringPreference()
    var dataVoiceChanger by stringPreference()
    var dataMultipleVideoToMp3 by stringPreference()
    var audioFormat by stringPreference()
    var dataForAudioMixer by stringPreference()
    var ringtoneChanged by booleanPreference(false)
    var isShowNewLang by booleanPreference(false)
    var needReloadHome by booleanPreference(false)
    var isUseTodayFeeling by booleanPreference(false)
    var idTodayFeeling by intPreference(0)
    private var dateShowFeeling by stringPreference("")
    var needRefreshAudioSelect by booleanPreference(false)
    var currentLocaleLang by stringPreference("")
    var currentVoice by stringPreference("")
    var collapseBannerOpened by booleanPreference(false)
    var isOpenedStorage by booleanPreference(false)

    /**
     * Uses the application context, so the preferences object does not hold a reference to the
     * caller's context.
     */
    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )
    )

    /**
     * Either a one-time premium flag or a subscription flag is enough.
     */
    fun isPro(): Boolean {
        return isPremium || upgradePremiumSub
    }

    fun upgradePremium(premium: Boolean = true) {
        this.isPremium = premium
    }

    fun upgradePremiumSub(premium: Boolean = true) {
        this.upgradePremiumSub = premium
    }

    /**
     * After an open ad, further open ads are held back for 15 seconds and the full-screen ad
     * deadline is pushed 30 seconds ahead.
     */
    fun updateShowOpenAds() {
        this.openAdsTime = (System.currentTimeMillis() + (15 * 1000))
        this.timeDelayShowAd = (System.currentTimeMillis() + (30 * 1000))
    }

    fun canShowOpenAds(): Boolean {
        return canShowOpenAdFromBackground && openAdsTime < System.currentTimeMillis() && !isPro()
    }

    /**
     * The deadline uses the remote config value: with the default 30 it becomes now plus 30,000
     * ms.
     */
    fun updateDelayAds(timeDelay: Int = 60000) {
        this.timeDelayShowAd =
            System.currentTimeMillis() + (timeDelayShowAdFullFromRemoteConfig.times(1000))
    }

    fun isTimeAdValid(): Boolean {
        return timeDelayShowAd < System.currentTimeMillis()
    }

    /**
     * Hides the rate dialog for 48 hours unless isNeverShowRate is already set.
     */
    fun updateShowRateDelay() {
        this.timeDelayShowRate = System.currentTimeMillis() + DAYS_RATE_DELAY
    }

    fun canShowDialogRate(): Boolean {
        return !isNeverShowRate && timeDelayShowRate < System.currentTimeMillis()
    }

    fun isSelectedLanguage() = !currentLanguage.isBlank()

    fun canShowLanguage(): Boolean {
        return !isNeverAskLanguage && !isPro()
    }

    // -999 marks the mode screen as blocked, -1 as never shown
    fun canShowMode(): Boolean {
        // Trace: on first run appModeTime2 is -1, so this returns true; updateShowMode then sets
        // now plus 24 hours, which returns false until it passes; the next call after that returns
        // true once and also blocks the screen for good.
        return when {
            isPro() -> false
            appModeTime2 == -999L -> false
            appModeTime2 != -1L && appModeTime2 < System.currentTimeMillis() -> {
                blockShowMode()
                true
            }
            appModeTime2 == -1L || appModeTime2 < System.currentTimeMillis() -> true
            else -> false
        }
    }

    fun blockShowLanguageScreen() {
        isNeverAskLanguage = true
    }

    fun isFlashSale(): Boolean {
        return timeSaleOff > System.currentTimeMillis()
    }

    fun initSaleOff() {
        // A new window opens if none was stored (0) or if more than 24 hours have passed since the
        // last window ended; a window ending at time T is left unchanged until T plus 24 hours.
        val isFirstInit = timeSaleOff == 0L || System.currentTimeMillis() > timeSaleOff +
                dayRestartSaleOff.toInt()
        if (isFirstInit) {
            // The sale lasts one hour, during which isFlashSale returns true.
            timeSaleOff = System.currentTimeMillis() + TIME_SALE_OFF
        }
    }

    fun updateForceTime() {
        // Paired with canShowForceUpdate, which stays false for the next 24 hours.
        forceUpdateTime = System.currentTimeMillis() + FORCE_UPDATE_DAY_DELAY
    }

    fun canShowForceUpdate(): Boolean {
        return forceUpdateTime < System.currentTimeMillis()
    }

    fun updateShowFlashSaleTime() {
        // canShowFlashSale returns false for one hour after this call.
        showFlashSale = System.currentTimeMillis() + TIME_SALE_OFF
    }

    fun canShowFlashSale(): Boolean {
        return showFlashSale < System.currentTimeMillis()
    }

    fun saveRenameData(renameData: RenameData) {
        lastPathRenamed = JsonHelper.saveObject(renameData)
    }

    fun getRenameData(): RenameData {
        val data = JsonHelper.getObject(lastPathRenamed, RenameData::class.java)
        // A null result from JsonHelper falls back to RenameData.EMPTY, so callers never receive
        // null.
        return data ?: RenameData.EMPTY
    }

    fun isModeNotConfig(): Boolean {
        return modeTheme2 == MODE_THEME_NOT_CONFIG
    }

    fun updateShowMode() {
        // A blocked mode screen keeps its -999 marker instead of being replaced by a new deadline.
        if (appModeTime2 == -999L) return
        appModeTime2 = System.currentTimeMillis() + (1000 * 60 * 60 * 24)
    }

    fun blockShowMode() {
        appModeTime2 = -999L
    }

    fun onLockFAN(errorCode: Int) {
        // 1002: ad requests were made too frequently
        val timeLocker =
            if (errorCode == 1002) TIME_LOCK_TOO_FREQUENTLY else TIME_LOCK_NO_FILL
        // Any other error code locks native ads for 45 seconds instead of 30 minutes.
        timeLockFanNative = System.currentTimeMillis() + timeLocker
    }

    fun onUnlockFanNative() {
        // -1 lies below any current time, so isLockedFAN returns false at once.
        timeLockFanNative = -1
    }

    fun isLockedFAN(): Boolean {
        // The comparison is inclusive, so the lock still holds at the exact deadline millisecond.
        return timeLockFanNative >= System.currentTimeMillis()
    }

    fun clearFileNameOutput() {
        fileNameOutput = ""
    }

    /**
     * Clears only the stored data of each editing tool; worker ids, paths and other settings are
     * left as they are.
     */
    fun clearAll() {
        dataForAudioMixer = ""
        audioFormat = ""
        dataMultipleVideoToMp3 = ""
        dataVoiceChanger = ""
        dataForMergeVideo = ""
        dataForMerge = ""
        dataCutter = ""
        dataVideoCutter = ""
        dataVideoToMp3 = ""
        fileNameOutput = ""
        convertedData = ""
        dataForSpeedVideo = ""
        dataForCompressVideo = ""
        dataForConvertVideo = ""
    }

    fun getHasModeConfig(): Boolean {
        return modeTheme2 != MODE_THEME_NOT_CONFIG
    }

    fun updateDateShowFeeling() {
        // Stores the formatted current time; canShowTodayFeeling compares against the same format.
        dateShowFeeling = formatDateTimeExtract(System.currentTimeMillis())
    }

    fun canShowTodayFeeling(): Boolean {
        // Returns false while the formatted current time still equals the stored one, so the
        // feeling is offered at most once per formatted value.
        return isUseTodayFeeling && dateShowFeeling != formatDateTimeExtract(System.currentTimeMillis())
    }
}
