/*
 * Hosts the app's main screen: three root tabs (home, output, settings) behind a bottom bar,
 * driven by the fragment-navigation base class through getRootFragment and switchToTabFragment.
 * Launch and new intents may carry a tool type plus an audio file, which onOpenActionFromDownload
 * routes to the matching tool activity. Each creation also checks for a flash-sale dialog, loads
 * the banner ad and copies the current system ringtones into the repository. Back presses pass
 * through layers in turn: a storage fragment's own path handling, popping non-root fragments, an
 * exit dialog for non-pro users, and a press-twice-to-exit window for pro users.
 */
package vn.kr.rington.maker.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.rington.common.extension.openCHPlayForceUpdate
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.productPackageName
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.dialog.ForceUpdateDialog
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityMainBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.ConfirmExitDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.RingtoneSelectType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.getForceUpdateData
import vn.kr.rington.maker.ui.audio_converter.AudioConverterActivity
import vn.kr.rington.maker.ui.base.BaseFragNavActivity
import vn.kr.rington.maker.ui.main.flash_sale.FlashSaleDialog
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.local_ringtone.InternalStorageFragment
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.text_to_audio.getValueForceUpdate
import vn.kr.rington.maker.ui.video_compressor.VideoCompressorActivity
import vn.kr.rington.maker.ui.video_converter.VideoConverterActivity
import vn.kr.rington.maker.ui.video_cutter.VideoCutterActivity
import vn.kr.rington.maker.ui.video_player.VideoToMp3Activity
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity

class MainActivity : BaseFragNavActivity() {
    private lateinit var binding: ActivityMainBinding
    private var countInsert = 3
    private var homeFragment: HomeFragment? = null
        private var settingFragment: SettingFragment? = null
    private var outputFragment: TabOutputFragment? = null
    private var ringtoneManagerFragment: RingtoneManagerFragment? = null
    /**
     * Set true for 2000 ms after a back press at a root tab; a second press inside that window
     * lets the system back action run.
     */
    private var onBackPressed: Boolean = false

    /**
     * Looks in three places in turn: the cached field, then a fragment the FragmentManager
     * restored under the tag, and only then a new instance. Whichever is found is cached, so later
     * calls return the same object and a recreated activity reuses restored fragments rather than
     * adding duplicates.
     */
    private fun homeFragment(): HomeFragment {
        return homeFragment ?: supportFragmentManager.findFragmentByTag(HomeFragment.TAG)
            .let { found -> (found as? HomeFragment ?: HomeFragment.newInstance()).also { homeFragment = it } }
    }

    private fun settingFragment(): SettingFragment {
        return settingFragment ?: supportFragmentManager.findFragmentByTag(SettingFragment.TAG)
            .let { found -> (found as? SettingFragment ?: SettingFragment.newInstance()).also { settingFragment = it } }
    }
    private fun outputFragment(): TabOutputFragment {
        return outputFragment ?: supportFragmentManager.findFragmentByTag(TabOutputFragment.TAG)
            .let { found -> (found as? TabOutputFragment ?: TabOutputFragment.newInstance()).also { outputFragment = it } }
    }
    private fun ringtoneManagerFragment(): RingtoneManagerFragment {
        return ringtoneManagerFragment ?: supportFragmentManager.findFragmentByTag(RingtoneManagerFragment.TAG)
            .let { found ->
                (found as? RingtoneManagerFragment ?: RingtoneManagerFragment.newInstance())
                    .also { ringtoneManagerFragment = it }
            }
    }

    /**
     * The bottom bar is hidden only while a ContactFragment is the current navigation fragment;
     * every other fragment shows it.
     */
    override fun onToolbarChanged(navFragment: Fragment) {
        binding.bottomBar.visibility = if (!isHideBottomTab(navFragment)) View.VISIBLE else View.GONE
    }

    private fun isHideBottomTab(fragment: Fragment): Boolean {
        return fragment is ContactFragment
    }

    /**
     * Selects the tab in the bar and switches the shown fragment, so the highlight and the content
     * stay in step when a tab is chosen from code.
     */
    override fun switchToTab(tabIndex: Int) {
        binding.bottomBar.selectTab(tabIndex)
        switchToTabFragment(tabIndex)
    }

    /**
     * Index 0 is home, 1 is output and 2 is settings; any other index also falls back to home. The
     * three cases match getNumberOfRootFragments.
     */
    override fun getRootFragment(index: Int): Fragment = when (index) {
        1 -> outputFragment()
        2 -> settingFragment()
        else -> homeFragment()
    }

    override fun getNumberOfRootFragments(): Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(savedInstanceState)
        // The download intent is handled only on a fresh start, so a recreated activity does not
        // open the same tool a second time.
        if (savedInstanceState == null) onOpenActionFromDownload(intent)
        showFlashSale()
        loadAds()
        getCurrentRingtone()
        // Ad preloading is skipped on recreation, unlike the flash-sale, banner and ringtone steps
        // above, which run on every onCreate.
        if (savedInstanceState == null) {
            preloadPreview()
        }
    }

    private fun loadAds() {
        binding.myAdView.loadAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }


    private fun preloadPreview() {
        val instance = CacheAd.getInstance()
        instance.preloadSelectAudio(this)
        instance.preloadSelectVideo(this)
        instance.preloadPreview(this)
    }

    /**
     * Intents delivered to an instance that is already running take the same routing path as the
     * launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onOpenActionFromDownload(intent)
    }

    private fun onOpenActionFromDownload(intent: Intent) {
        // From API 33 the typed getter is used; older versions use the untyped getter with a safe
        // cast. A missing or mistyped extra leaves openToolType null, which becomes ToolType.ALL.
        val openToolType: ToolType? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE) as? ToolType
        }
        val type = openToolType ?: ToolType.ALL
        val audioFile: AudioFile? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_AUDIO_PATH, AudioFile::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_AUDIO_PATH) as? AudioFile
        }
        val file = audioFile ?: AudioFile.EMPTY
        // Routing happens only when a real file arrived and a specific tool was named. A missing
        // file becomes AudioFile.EMPTY, so any intent lacking either extra does nothing.
        if (!file.isEmpty && type != ToolType.ALL) {
            when (type) {
                ToolType.CUTTER -> {
                    // The cutter receives the path and duration, while the video tools receive the
                    // whole AudioFile.
                    startActivity(AudioCutterActivity.createIntent(this, file.path, file.duration))
                }
                ToolType.AUDIO_CONVERTER -> {
                    // The converter is opened from the insertToDB callback, so the file is stored
                    // before the screen starts.
                    insertToDB(file) {
                        startActivity(AudioConverterActivity.createIntent(this, ToolType.AUDIO_CONVERTER))
                    }
                }
                ToolType.VOICE_CHANGER -> {
                    startActivity(VoiceChangeFmodActivity.createIntent(this, file.path))
                }
                ToolType.VIDEO_TO_MP3 -> {
                    startActivity(VideoToMp3Activity.createIntent(this, file))
                }
                ToolType.VIDEO_CUTTER -> {
                    startActivity(VideoCutterActivity.createIntent(this, file))
                }
                ToolType.VIDEO_COMPRESSOR -> {
                    startActivity(VideoCompressorActivity.createIntent(this, file))
                }
                ToolType.VIDEO_CONVERTER -> {
                    // Replace the selected audio list with this file before opening the converter
                    compositeDisposable.add(
                        fileRepository.deleteAllAudioFileSelected().flatMap {
                            // flatMap makes the insert wait until the delete has finished. A
                            // failure in either step reaches the error toast, and the converter
                            // opens only when both succeed.
                            fileRepository.insertAudioInDB(file)
                        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                            startActivity(VideoConverterActivity.createIntent(this))
                        }, {
                            ToastUtil.showToast(this, "Insert error!. Please try again!")
                        })
                    )
                }
                else -> {
                }
            }
        }
    }



    /**
     * Guards run in order: flash sale enabled, no pending force update (the same test
     * showForceUpdateIfHave uses, so that dialog wins), user not pro, show interval allowed. The
     * show time is recorded before the dialog appears, and showOnce keys it by tag.
     */
    private fun showFlashSale() {
        if (!appPreference.isFlashSale()) return
        if (appPreference.newVersionAvailable && appPreference.canShowForceUpdate()) {
            return
        }
        if (appPreference.isPro()) return
        if (!appPreference.canShowFlashSale()) return
        appPreference.updateShowFlashSaleTime()
        supportFragmentManager.showOnce("FlashSaleDialog") { FlashSaleDialog.getInstance() }
    }

    private fun initView(savedInstanceState: Bundle?) {
        // The three root fragments are resolved before setupNav, so getRootFragment returns these
        // cached or restored instances.
        homeFragment()
        outputFragment()
        settingFragment()
        setupBottomBar()
        setupNav(R.id.fragmentContainer, savedInstanceState)
        // After a restore the activity always returns to the home tab, index 0.
        if (savedInstanceState != null) {
            switchToTab(0)
        }
    }

    /**
     * Every emission of ringtone data writes three defaults: ringtone, notification and alarm.
     * Errors are only logged.
     */
    private fun getCurrentRingtone(){
        compositeDisposable.add(
            fileRepository.getRingtoneData().observeOn(AndroidSchedulers.mainThread()).subscribe({
                countInsert = 3
                insertOrUpdateRingtoneDefault(it.ringtoneUri, RingtoneSelectType.RINGTONE)
                insertOrUpdateRingtoneDefault(it.notificationUri, RingtoneSelectType.NOTIFICATION)
                insertOrUpdateRingtoneDefault(it.alarmUri, RingtoneSelectType.ALARM)
            }, {
                Timber.e(it)
            })
        )
    }

    private fun insertOrUpdateRingtoneDefault(ringtoneUri: Uri, type: RingtoneSelectType){
        // Each write is subscribed on its own and kept in compositeDisposable with the other
        // subscriptions.
        compositeDisposable.add(
            fileRepository.insertOrUpdateRingtoneDefault(ringtoneUri, type).observeOn(AndroidSchedulers.mainThread()).subscribe()
        )
    }

    private fun setupBottomBar() = binding.bottomBar.apply {
        // Returning true accepts the selection. Reselecting the current tab does nothing.
        onTabSelected = {
            switchToTabFragment(it)
            true
        }
        onTabReselected = {}

    }

    /**
     * Runs on every onResume, so a pending update is checked again each time the screen returns.
     * showOnce keys the dialog by tag.
     */
    private fun showForceUpdateIfHave() {
        if (appPreference.newVersionAvailable && appPreference.canShowForceUpdate()) {
            val forceUpdateData = appPreference.getValueForceUpdate().forceUpdateData.getForceUpdateData()
            supportFragmentManager.showOnce("ForceUpdateDialog") {
                ForceUpdateDialog.newInstance().also { dialog ->
                    dialog.setOnOkListener {
                        // The force time is recorded only for an optional update; a required one
                        // leaves it unchanged. The store page opens in both cases.
                        if (!forceUpdateData.isRequired) {
                            appPreference.updateForceTime()
                        }
                        openCHPlayForceUpdate(productPackageName)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // A storage fragment that returns true from onBackPressedPath has used the press itself,
        // and nothing else runs.
        if (currentNavFragment is InternalStorageFragment) {
            if ((currentNavFragment as InternalStorageFragment).onBackPressedPath()) {
                return
            }
        }

        if (!isRootFragment) {
            popFragment()
            return
        }
        // Non-pro users always get the exit dialog at a root tab, so the double-press path below
        // is reached only by pro users. The isInitialized check keeps a press before onCreate's
        // binding from reaching the dialog.
        if (!appPreference.isPro() && this::binding.isInitialized) {
            supportFragmentManager.showOnce("ConfirmExitDialog") {
                ConfirmExitDialog.newInstance().also { dialog ->
                    dialog.onTapToExit = {
                        finishApp()
                    }
                }
            }
            return
        }
        // Example: the first press shows the toast and sets the flag, which a delayed task clears
        // after 2000 ms. A second press within that time reaches super.onBackPressed. The second
        // if then sees the flag still true and skips the toast.
        if (onBackPressed) {
            super.onBackPressed()
        }
        if (!onBackPressed) {
            ToastUtil.showToast(this, getString(R.string.txt_click_to_exit))
            onBackPressed = true
            postDelay(this, 2000L) {
                onBackPressed = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showForceUpdateIfHave()
        // One second after each resume the isOpenedStorage preference is reset to false.
        postDelay(this, 1000L) {
            appPreference.isOpenedStorage = false
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The banner's onDestroy runs before the activity's own teardown.
        binding.myAdView.onDestroy()
        super.onDestroy()
    }

    /**
     * Calls the platform back action directly, skipping every check in the override above. The
     * exit dialog's tap handler uses it.
     */
    fun finishApp() {
        super.onBackPressed()
    }

    companion object {
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        private const val EXTRA_AUDIO_PATH = "EXTRA_AUDIO_PATH"
        private const val EXTRA_UPDATE_DELEGATE = "EXTRA_UPDATE_DELEGATE"
        fun createIntent(context: Context, newTask: Boolean = false) = Intent(context, MainActivity::class.java).apply {
            if (newTask) {
                // With newTask, the three flags start MainActivity as the only activity in a fresh
                // task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Writes the two extras that onOpenActionFromDownload reads back to choose and open a
         * tool.
         */
        fun createIntentWithData(context: Context, toolType: ToolType, audioFile: AudioFile) =
            Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_TOOL_TYPE, toolType)
                putExtra(EXTRA_AUDIO_PATH, audioFile)
            }

        fun createUpdateDelegateIntent(context: Context) = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(EXTRA_UPDATE_DELEGATE, true)
        }
    }

}
