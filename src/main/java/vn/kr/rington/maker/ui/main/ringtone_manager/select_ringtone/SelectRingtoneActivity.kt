/*
 * Lets the user pick an audio file from tabbed lists and apply it either to a contact or to the
 * device as a ringtone, notification or alarm sound. The launching intent picks the mode:
 * createIntent supplies a contact, and createIntentFromRingtoneManager supplies an audio type. Tab
 * pages report choices as SelectRingtoneEvent on RxBus. The activity keeps the latest choice in
 * audioSelected, which gates the Save button. On Save, it applies the choice, returns the outcome
 * to the caller with setResult and finishes.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.receive
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivitySelectRingtoneBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.widget.view.setupTextTab

class SelectRingtoneActivity : BaseActivity() {

    /**
     * Falls back to -1 when the extra is absent, because only createIntent puts a position.
     */
    private val position by lazy {
        intent.getIntExtra(EXTRA_POSITION, -1)
    }

    /**
     * On API 33 and above the typed getter is used. Older versions read the value untyped and use
     * a safe cast, so a missing or wrongly typed extra becomes null.
     */
    private val contactFile by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_CONTACT_FILE, ContactFile::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_CONTACT_FILE) as? ContactFile
        }
    }

    private fun isFromContact(): Boolean = contactFile != null

    /**
     * This is null for intents built by createIntent, and in that case the device-save path
     * returns without doing anything.
     */
    private val audioTypeSetup by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_AUDIO_TYPE_SETUP, AudioType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_AUDIO_TYPE_SETUP) as? AudioType
        }
    }

    /**
     * Lazy, so the intent extras are read only once the activity exists.
     */
    private val selectRingtoneTabViewPager by lazy {
        SelectRingtoneTabViewPager(supportFragmentManager, audioTypeSetup)
    }

    /**
     * The latest selection reported by a tab, or null after a deselect.
     */
    private var audioSelected: AudioFile? = null

    private lateinit var binding: ActivitySelectRingtoneBinding

    // Returning from the system write-settings screen: warn if the permission is still missing
    private val startForResultSetRingtonePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!canWriteSettings) {
                ToastUtil.showToast(this, getString(R.string.txt_allow_ringtone_permission))
            }
        }

    override fun onStart() {
        super.onStart()
        // The most recent event always wins. A deselect event clears the selection whichever file
        // it names, and Save is enabled only while a selection is held.
        compositeDisposable.addAll(RxBus.receive(SelectRingtoneEvent::class.java) {
            audioSelected = if (it.isSelected) it.audioFile else null
            binding.toolbar.btnSave.isEnabled = audioSelected != null
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView, setupListener and loadTabs, because all of
        // them touch it.
        binding = ActivitySelectRingtoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        onCheckPermission()
        setupListener()
        showAdBanner()
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_select_audio)
        // Stays disabled until a selection event arrives.
        binding.toolbar.btnSave.isEnabled = false
    }

    private fun showAdBanner() {
        binding.myAdView.showBannerView(this, "YOUR_BANNER_AD_UNIT_ID")
    }

    private fun loadTabs() {
        val sources = SourceType.values().map { it.toTabName(this) }
        binding.viewPager.adapter = selectRingtoneTabViewPager
        // Set to the tab count so every page stays alive. For example, 3 source types give a limit
        // of 3, so no page's selection state is dropped while swiping.
        binding.viewPager.offscreenPageLimit = sources.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val tabPadding = 36f.toPx()
        sources.forEachIndexed { index, text ->
            val tabTextView = AppCompatTextView(this)
            tabTextView.setupTextTab(text, tabPadding)
            // Swaps each default tab title for a styled text view. getTabAt is null-safe in case
            // the adapter has fewer pages than there are source names.
            binding.tabLayout.getTabAt(index)?.customView = tabTextView
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(binding.toolbar.btnBack.click {
            finish()
        }, binding.toolbar.btnSave.click {
            // Contact mode takes precedence whenever a contact extra is present.
            if (isFromContact()) {
                setRingToneToContact()
            } else {
                setRingToneInDevice(audioTypeSetup)
            }
        })
    }

    private fun onCheckPermission() {
        // Tabs are built only inside the permission callback, so no lists load without media
        // access.
        checkMediaPermission(true) {
            loadTabs()
        }
    }

    private fun setRingToneToContact() {
        // Does nothing when no audio is selected or no contact was passed.
        val audio = audioSelected ?: return
        val contact = contactFile ?: return
        compositeDisposable.add(
            fileRepository.setRingtoneToContact(contact, audio)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showToast(this, getString(R.string.txt_set_ringtone_success))
                    // The success result is delivered only once the ad callback runs.
                    // runOnUiThread keeps setResult and finish on the main thread.
                    showAd("YOUR_INTERSTITIAL_AD_UNIT_ID") {
                        runOnUiThread {
                            handleResultData(audio.name)
                        }
                    }
                }, {
                    // On failure the user sees a toast and the activity stays open.
                    ToastUtil.showToast(this, getString(R.string.txt_set_ringtone_fail))
                })
        )
    }

    private fun setRingToneInDevice(type: AudioType?) {
        if (type == null) return
        val audio = audioSelected ?: return

        // Any other audio type is ignored.
        if (type in listOf(AudioType.NOTIFICATION, AudioType.ALARM, AudioType.RINGTONE)) {
            checkPermissionBeforeSetRingtone(audio, type) {
                setResult(RESULT_OK, Intent().apply {
                    // The flag passed to the callback becomes EXTRA_SET_SUCCESS. No position is
                    // returned in this mode.
                    putExtra(EXTRA_SET_SUCCESS, it)
                })
                finish()
            }
        }
    }

    private fun checkPermissionBeforeSetRingtone(
        audio: AudioFile, type: AudioType, onNextAction: (Boolean) -> Unit
    ) {
        // Without the write-settings permission, the settings screen opens and onNextAction is
        // never called, so the user must press Save again after granting it.
        if (canWriteSettings) return setRingToneInDevice(audio, type, onNextAction)
        startManageWriteSettingsPermission()
    }

    private fun startManageWriteSettingsPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + this.packageName)
        )
        startForResultSetRingtonePermission.launch(intent)
    }

    internal fun handleResultData(ringtoneName: String) {
        val intent = Intent().apply {
            putExtra(EXTRA_POSITION, position)
            putExtra(EXTRA_RINGTONE_RESULT, ringtoneName)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val EXTRA_CONTACT_FILE = "EXTRA_CONTACT_FILE"
        private const val EXTRA_AUDIO_TYPE_SETUP = "EXTRA_AUDIO_TYPE_SETUP"
        const val EXTRA_POSITION = "EXTRA_POSITION"
        const val EXTRA_RINGTONE_RESULT = "EXTRA_RINGTONE_RESULT"
        const val EXTRA_SET_SUCCESS = "EXTRA_SET_SUCCESS"

        /**
         * Builds the launcher for contact mode.
         */
        fun createIntent(context: Context, position: Int, contactFile: ContactFile) =
            Intent(context, SelectRingtoneActivity::class.java).apply {
                putExtra(EXTRA_POSITION, position)
                putExtra(EXTRA_CONTACT_FILE, contactFile)
            }

        /**
         * Builds the launcher for device mode. It puts no position, so the result has none.
         */
        fun createIntentFromRingtoneManager(context: Context, audioTypeSetup: AudioType) =
            Intent(context, SelectRingtoneActivity::class.java).apply {
                putExtra(EXTRA_AUDIO_TYPE_SETUP, audioTypeSetup)
            }
    }
}
