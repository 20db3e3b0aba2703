/*
 * Lists device audio files of one chosen type, asks for media read access when it is missing, and
 * sends the file a user taps into dialogs that start editing, converting or ringtone-setting
 * flows. Data flows from a button in llTypeAudio through loadAudioWithType and loadAudio to
 * fileRepository, then convert builds rows that replace the adapter contents on the main thread.
 * Taps on rows come back through the AudioFileListener overrides, and both dialogs route their
 * choices into openScreen or openNextScreenWithAudio. All subscriptions go into
 * compositeDisposable, and every method that touches binding must run after onInitializeView has
 * set _binding.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.audio

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.isAudioPermissionOK
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.rx.RecordingSaved
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.receive
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentAudioBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.helper.dialog.ActionAudioDialog
import vn.kr.rington.maker.helper.dialog.PreviewAudioDialog
import vn.kr.rington.maker.helper.dialog.RuntimePermissionDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.FolderAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.audio_converter.AudioConverterActivity
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.listener.AudioFileListener
import vn.kr.rington.maker.ui.main.ringtone_manager.local_ringtone.InternalStorageFragment
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity

class AudioFragment : BaseCachedViewFragment(), AudioFileListener {
    private var _binding: FragmentAudioBinding? = null
    /**
     * The non-null assertion throws if the view is not inflated, so calls such as loadAudio are
     * only valid after onInitializeView.
     */
    private val binding get() = _binding!!

    private val myAdapter: MyAdapter by lazy { MyAdapter() }
    private val appPreference by inject<AppPreference>()
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. Both callbacks check permission again, so whatever result
     * the app settings screen returns, the list reloads only if access was granted there.
     */
    private val openSettingScreen = startActivityForResult2(
        {
            if (context.isAudioPermissionOK()) {
                loadAudio(AudioType.AUDIO)
            }
        },
        {
            if (context.isAudioPermissionOK()) {
                loadAudio(AudioType.AUDIO)
            }
        })

    /**
     * Only shows a toast when the user comes back without write-settings access; the ringtone is
     * not set afterwards, so the user has to pick the action again.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val startForResultSetRingtonePermission = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (context?.canWriteSettings != true) {
            ToastUtil.showToast(context, getString(R.string.txt_allow_ringtone_permission))
        }
    }

    override fun onStart() {
        super.onStart()
        // A RecordingSaved event resets the selection to the all-audio button and reloads AUDIO,
        // so a new recording appears without user action.
        compositeDisposable.addAll(
            RxBus.receive(RecordingSaved::class.java) {
                updateSelectTypeAudio(R.id.btnRingtoneAudioInViewHolder)
                loadAudio(AudioType.AUDIO)
            }
        )
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = FragmentAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean,
    ) {
        // initView runs only when isViewCreated is false, so the click listeners from bindView and
        // setupListener are not subscribed twice on the same views.
        if (!isViewCreated) {
            context?.sendScreenViewEvent("AudioScreen")
            initView()
        }
    }

    private fun initView() {
        // The toolbar is hidden, yet its title and back button are still set up.
        binding.toolbar.root.visibility = View.GONE
        binding.toolbar.title.text = context?.getString(R.string.txt_local) ?: ""
        setupRecycler()
        setupListener()
        bindView()
        // The first load is always AUDIO, matching the all-audio button that bindView checks.
        loadAudio(AudioType.AUDIO)
    }

    @SuppressLint("NonConstantResourceId")
    private fun bindView() {
        // Each type button goes through loadAudioWithType, which keeps the checked button and the
        // loaded type in step.
        updateSelectTypeAudio(R.id.btnRingtoneAudioInViewHolder)
        compositeDisposable.addAll(
            binding.llTypeAudio.btnRingtoneAudioInViewHolder.click {
                loadAudioWithType(AudioType.AUDIO)
            },
            binding.llTypeAudio.btnAlarmInViewHolder.click {
                loadAudioWithType(AudioType.ALARM)
            },
            binding.llTypeAudio.btnNotificationInViewHolder.click {
                loadAudioWithType(AudioType.NOTIFICATION)
            },
            binding.llTypeAudio.btnRingtoneInViewHolder.click {
                loadAudioWithType(AudioType.RINGTONE)
            },
            binding.btnRequestPermission.click {
                // The callback is only called with true after a grant; a denial opens the
                // permission dialog instead.
                checkMediaPermissionInOutput {
                    loadAudio(AudioType.AUDIO)
                }
            }
        )
    }

    private fun setupRecycler() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@AudioFragment.context)
            adapter = myAdapter
            // With no item animator, the full clear-and-add in loadAudio redraws without change
            // animations.
            itemAnimator = null
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                pop()
            }
        )
        // loadAudio sets this visibility again on each load, so the panel hides once access is
        // granted.
        binding.llPermission.visibility =
            if (context.isAudioPermissionOK()) View.GONE else View.VISIBLE
    }

    private fun convert(audioFiles: List<AudioFile>): List<MyViewType> {
        val listItems: MutableList<MyViewType> = mutableListOf()
        for (audioFile in audioFiles) {
            // Every row starts unselected and carries this fragment as its listener, so row taps
            // arrive at clickToAudioFile and clickToPlayAudio.
            listItems.add(MyViewType.AudioType(isSelected = false, audioFile = audioFile, audioFileListener = this))
        }

        // Extra padding rows at the end of the list for non-pro users
        if (appPreference.isPro().not()) {
            // Example: three files give five rows for a non-pro user and three for a pro user; an
            // empty result gives two padding rows or none.
            listItems.add(MyViewType.PaddingType())
            listItems.add(MyViewType.PaddingType())
        }
        return listItems
    }

    internal fun loadAudio(audioType: AudioType) {
        binding.llPermission.visibility =
            if (context.isAudioPermissionOK().not()) View.VISIBLE else View.GONE
        // Without permission nothing is requested and the adapter keeps whatever rows it already
        // had.
        if (context.isAudioPermissionOK()) {
            compositeDisposable.addAll(
                fileRepository.loadAllAudio(audioType, toolType = ToolType.ALL, FolderAudio.ALL)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { convert(it) }
                    .subscribe({
                        myAdapter.clearItems()
                        myAdapter.addItems(it)
                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    override fun clickToAudioFile(audioFile: AudioFile) {
        // The file's modification time is set to now and its path rescanned before the dialog
        // opens, so the media index sees the new timestamp.
        audioFile.toFile(requireContext()).setLastModified(System.currentTimeMillis())
        context?.rescanPath(audioFile.path)
        childFragmentManager.showOnce("ActionAudioDialog") {
            ActionAudioDialog.getInstance(audioFile).also {
                // onReloadData always reloads AUDIO and checks the all-audio button, whatever type
                // was showing before.
                it.onReloadData = {
                    loadAudioWithType(AudioType.AUDIO)
                }
                it.clickToAction = { eventClickAudio ->
                    openScreen(eventClickAudio, audioFile)
                }
            }
        }
    }

    internal fun openScreen(eventClickAudio: EventClickAudio, audioFile: AudioFile) {
        // Returns early when the fragment is detached; the captured context is then reused by
        // every branch.
        val context = context ?: return
        when (eventClickAudio) {
            EventClickAudio.AUDIO_CUTTER -> startActivity(
                AudioCutterActivity.createIntent(
                    context,
                    audioFile.path,
                    audioFile.duration
                )
            )
            // Each SET_TO action first asks for confirmation, then maps to its AudioType and
            // checks write-settings access before setting anything.
            EventClickAudio.SET_TO_RINGTONE -> showConfirmSetRingtone(context?.resources?.getString(R.string.txt_confirm_set_ringtone_to_ringtone) ?: "") {
                checkPermissionBeforeSetRingtone(audioFile, AudioType.RINGTONE)
            }
            EventClickAudio.SET_TO_CONTACT -> openContactScreen(audioFile)
            EventClickAudio.SET_TO_ALARM -> showConfirmSetRingtone(context?.resources?.getString(R.string.txt_confirm_set_ringtone_to_alarm) ?: "") {
                checkPermissionBeforeSetRingtone(audioFile, AudioType.ALARM)
            }

            EventClickAudio.SET_TO_NOTIFICATION -> showConfirmSetRingtone(context?.resources?.getString(R.string.txt_confirm_set_ringtone_to_notification) ?: "") {
                checkPermissionBeforeSetRingtone(audioFile, AudioType.NOTIFICATION)
            }
            // The path comes from getCorrectPath rather than audioFile.path.
            EventClickAudio.SHARE -> shareMultipleFile(
                "vamedia.audio.cutter.merger.ringtone.maker",
                audioFile.getCorrectPath(requireContext())
            )
            else -> Unit
        }
    }

    private fun openContactScreen(audioFile: AudioFile) {
        startActivity(ContactActivity.createIntent(requireContext(), audioFile))
    }


    override fun clickToContactFile(contactFile: ContactFile) {

    }

    override fun clickToSelectContact(contactFile: ContactFile) {

    }

    override fun clickToPlayAudio(audioFile: AudioFile) {
        showAudioPreview(audioFile)
    }

    private fun showAudioPreview(audioFile: AudioFile) {
        childFragmentManager.showOnce("PreviewAudioDialog") {
            PreviewAudioDialog.getInstance(audioFile, toolType = ToolType.ALL).also {
                it.openNextScreen = { toolType ->
                    openNextScreenWithAudio(toolType, audioFile)
                }
                // The second callback argument is dropped, and openScreen is reused, so actions
                // from the preview match those from the action dialog.
                it.eventSetRingTone = { eventClickAudio, _ ->
                    openScreen(eventClickAudio, audioFile)
                }
            }
        }
    }

    internal fun openNextScreenWithAudio(toolType: ToolType, audioFile: AudioFile) {
        val context = context ?: return
        when (toolType) {
            // Opens the same cutter screen as AUDIO_CUTTER in openScreen.
            ToolType.CUTTER -> startActivity(
                AudioCutterActivity.createIntent(
                    context,
                    audioFile.path,
                    audioFile.duration
                )
            )

            ToolType.VOICE_CHANGER -> startActivity(
                VoiceChangeFmodActivity.createIntent(context, audioFile.path)
            )
            // The previously selected files are cleared before this file is inserted, so the
            // converter starts with only this one. flatMap runs the insert only after the delete
            // succeeds. A failure in either step shows a toast and no screen opens.
            ToolType.AUDIO_CONVERTER -> compositeDisposable.add(
                fileRepository.deleteAllAudioFileSelected().flatMap {
                    fileRepository.insertAudioInDB(audioFile)
                }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        startActivity(AudioConverterActivity.createIntent(context, ToolType.AUDIO_CONVERTER))
                    }, {
                        ToastUtil.showToast(context, "Insert error!, Please try again")
                    })
            )
            // The vocal remover screen opens only through the callback handed to
            // onShowRewardDialog.
            ToolType.VOCAL_REMOVER -> onShowRewardDialog(false) {
                startActivity(
                    AudioProcessingActivity.createIntentVocalRemover(context, audioFile)
                )
            }
            else -> kotlin.Unit
        }
    }

    override fun loadAudioWithType(audioType: AudioType) {
        val idType = when (audioType) {
            AudioType.AUDIO -> R.id.btnRingtoneAudioInViewHolder
            AudioType.RINGTONE -> R.id.btnRingtoneInViewHolder
            AudioType.NOTIFICATION -> R.id.btnNotificationInViewHolder
            AudioType.ALARM -> R.id.btnAlarmInViewHolder
            else -> R.id.btnRingtoneAudioInViewHolder
        }
        updateSelectTypeAudio(idType)
        loadAudio(audioType)
    }

    private fun updateSelectTypeAudio(idCheck: Int) {
        // Checking the button only changes the selection; loading is done separately by the
        // caller.
        binding.llTypeAudio.group.check(idCheck)
    }

    override fun clickToInternalStorage() {
        push(InternalStorageFragment.newInstance())
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkPermissionBeforeSetRingtone(audioFile: AudioFile, audioType: AudioType) {
        val context = context ?: return
        // With access the ringtone is set right away; without it the settings screen opens and
        // nothing is set on return.
        if (context.canWriteSettings) {
            setRingToneInDevice(audioFile, audioType)
        } else {
            startManageWriteSettingsPermission()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun startManageWriteSettingsPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:" + requireContext().packageName)
        )
        startForResultSetRingtonePermission.launch(intent)
    }


    private fun clearItemWithOutStorage(adapter: MyAdapter) {
        adapter.items.removeAll { it is MyViewType.AudioType || it is MyViewType.AdAudioType }
        adapter.notifyDataSetChanged()
    }

    private fun updateSelectTypeAudio(adapter: MyAdapter, idCheck: Int) {
        adapter.items.indexOfFirst {
            it is MyViewType.TypeRingtoneType
        }.also {
            if (it != -1) {
                (adapter.items[it] as MyViewType.TypeRingtoneType).idChecked = idCheck
                adapter.notifyItemChanged(it)
            }
        }
    }


    private fun checkMediaPermissionInOutput(callback: (Boolean) -> Unit) {
        // When isAndroid13 is true only READ_MEDIA_AUDIO is requested; otherwise both external
        // storage permissions are requested.
        val permissions = if (isAndroid13()) {
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        compositeDisposable.add(
            RxPermissions(this).request(*permissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        callback.invoke(true)
                    } else {
                        showErrorStoragePermissionDialog()
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    internal fun showErrorStoragePermissionDialog() {
        childFragmentManager.showOnce("RuntimePermissionDialog") {
            RuntimePermissionDialog.newInstance().also {
                // Opening app settings from this dialog goes through openSettingScreen, whose
                // callbacks reload the list if access was granted there.
                it.openSettingApp = {
                    openAppSystemSettings()
                }
            }
        }
    }

    internal fun openAppSystemSettings() {
        openSettingScreen.launch(
            Intent().also {
                it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a package URI so the system opens this app's details screen.
                val uri = Uri.fromParts("package", "vamedia.audio.cutter.merger.ringtone.maker", null)
                it.data = uri
            }
        )
    }

    companion object {
        val TAG = AudioFragment::class.java.simpleName
        fun newInstance() = AudioFragment().apply {
            // An empty Bundle is set so arguments is never null for this fragment.
            arguments = Bundle()
        }
    }
}
