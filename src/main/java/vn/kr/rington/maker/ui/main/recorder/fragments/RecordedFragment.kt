/*
 * Shows the recorded audio files in a RecyclerView and sends taps on each item to dialogs and
 * other screens. The list is loaded from fileRepository after a media permission check. This
 * happens when the view is created and again whenever a RecordingSaved event arrives on RxBus
 * after onStart. Tapping an item opens an action dialog, and the chosen action comes back through
 * openScreen. openScreen starts the cutter, contact, share or info flows, or confirms the choice
 * and sets a ringtone once write-settings permission is granted.
 */
package vn.kr.rington.maker.ui.main.recorder.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import timber.log.Timber

import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.rx.RecordingSaved
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.receive
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentRecordedBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.helper.dialog.ActionAudioDialog
import vn.kr.rington.maker.helper.dialog.InfoFileDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.ui.base.BaseFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.listener.AudioFileListener
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactActivity
import vn.kr.rington.maker.ui.play_audio.PlayAudioActivity
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity

class RecordedFragment : BaseFragment(), AudioFileListener {
    companion object {
        val TAG: String = RecordedFragment::class.java.simpleName
        fun newInstance() = RecordedFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Holds the binding only between onCreateView and onDestroy; reading binding outside that
     * window throws because of the !! operator.
     */
    private var _binding: FragmentRecordedBinding? = null
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance and reused when the view is rebuilt, which is why
     * loadAllAudioRecorded clears it before adding the new rows.
     */
    private val myAdapter: MyAdapter by lazy { MyAdapter() }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. The callback ignores the result code and checks canWriteSettings again
     * itself. It does not set the ringtone, so the user has to choose the action again after
     * granting permission.
     */
    private val startForResultSetRingtonePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (context?.canWriteSettings != true) {
                val message = getString(R.string.txt_allow_ringtone_permission)
                ToastUtil.showToast(context, message)
            }
        }

    override fun onStart() {
        super.onStart()
        // Each RecordingSaved event triggers a full reload of the list through the same
        // permission-checked path as the first load.
        compositeDisposable.addAll(RxBus.receive(RecordingSaved::class.java) {
            loadAllAudioRecordedWithCheckPermission()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRecordedBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.sendScreenViewEvent("RecordedScreen")
        iniView()
    }

    private fun iniView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.run {
            layoutManager = linearLayoutManager
            adapter = myAdapter
        }
        loadAllAudioRecordedWithCheckPermission()
    }

    internal fun loadAllAudioRecordedWithCheckPermission() {
        // The load runs only inside the permission callback, so nothing is queried until
        // checkMediaPermission calls it.
        checkMediaPermission(true) { loadAllAudioRecorded() }
    }

    private fun loadAllAudioRecorded() {
        // observeOn comes before map, so convert and the adapter updates run on the main thread.
        // On error the exception is only logged and the current rows stay as they are.
        compositeDisposable.add(fileRepository
            .getAllAudioRecorded()
            .observeOn(AndroidSchedulers.mainThread())
            .map { audioFiles: List<AudioFile> -> convert(audioFiles) }
            .subscribe({ list: List<MyViewType> ->
                myAdapter.clearItems()
                myAdapter.addItems(list)
            }) { e: Throwable -> Timber.e(e) })
    }

    // Inserts an ad item before every 7th audio item (after the first)
    private fun convert(audioFiles: List<AudioFile>): List<MyViewType> {
        val newAudioFiles: MutableList<MyViewType> = ArrayList()
        for ((index, file) in audioFiles.withIndex()) {
            // Example with 15 files: indexes 7 and 14 match, so an ad row goes before the 8th and
            // 15th files, giving 17 rows. With 0 files the result is empty.
            if (index != 0 && index % 7 == 0) {
                newAudioFiles.add(MyViewType.AdAudioType())
            }
            // Every row starts unselected and uses this fragment as its listener, so row taps
            // arrive at clickToAudioFile and clickToPlayAudio.
            newAudioFiles.add(MyViewType.AudioType(isSelected = false, audioFile = file, audioFileListener = this))
        }
        return newAudioFiles
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    // region action with audio file
    override fun clickToAudioFile(audioFile: AudioFile) {
        // Sets the file's modification time to now and asks for its path to be rescanned before
        // the action dialog appears.
        audioFile.toFile(this.requireContext()).setLastModified(System.currentTimeMillis())
        context?.rescanPath(audioFile.path)
        childFragmentManager.showOnce(tagName = "ActionAudioDialog") {
            ActionAudioDialog.getInstance(audioFile = audioFile)
                .apply {
                    // onReloadData lets the dialog refresh this list after it changes files.
                    // clickToAction sends the chosen action, together with the same audioFile, to
                    // openScreen.
                    onReloadData = { loadAllAudioRecordedWithCheckPermission() }
                    clickToAction = { event -> openScreen(event, audioFile) }
                }
        }
    }

    internal fun openScreen(eventClickAudio: EventClickAudio, audioFile: AudioFile) {
        // Returns without doing anything when the fragment is detached, because every branch needs
        // a Context.
        val context = context ?: return
        val resources = context.resources
        val title: String
        when (eventClickAudio) {
            EventClickAudio.AUDIO_CUTTER ->
                    startActivity(AudioCutterActivity.createIntent(
                        context,
                        audioFile.path,
                        audioFile.duration)
                    )
            EventClickAudio.SET_TO_RINGTONE -> {
                // Falls back to an empty title if resources is null.
                title = resources?.getString(R.string.txt_confirm_set_ringtone_to_ringtone) ?: ""
                // The permission check and the ringtone write happen only after the user confirms
                // in this dialog.
                showConfirmSetRingtone(title) {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.RINGTONE)
                }
            }
            EventClickAudio.SET_TO_ALARM -> {
                title = resources?.getString(R.string.txt_confirm_set_ringtone_to_alarm) ?: ""
                showConfirmSetRingtone(title) {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.ALARM)
                }
            }
            EventClickAudio.SET_TO_NOTIFICATION -> {
                title = resources?.getString(R.string.txt_confirm_set_ringtone_to_notification) ?: ""
                showConfirmSetRingtone(title) {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.NOTIFICATION)
                }
            }
            EventClickAudio.SET_TO_CONTACT -> startActivity(
                ContactActivity.Companion.createIntent(this.requireContext(), audioFile)
            )
            // Shares the path from getCorrectPath, the same path clickToPlayAudio hands to the
            // player.
            EventClickAudio.SHARE -> shareMultipleFile(
                "vamedia.audio.cutter.merger.ringtone.maker",
                audioFile.getCorrectPath(this.requireContext())
            )
            EventClickAudio.INFO -> openFileInfoDialog(audioFile)
            else -> {}
        }
    }

    private fun openFileInfoDialog(audioFile: AudioFile) {
        childFragmentManager.showOnce(tagName = "InfoFileDialog") {
            return@showOnce InfoFileDialog.newInstance(audioFile)
        }
    }

    private fun checkPermissionBeforeSetRingtone(audioFile: AudioFile, audioType: AudioType) {
        val context = context ?: return
        // With permission the ringtone is set right away. Without it, only the settings screen
        // opens and this call sets nothing.
        if (context.canWriteSettings) {
            setRingToneInDevice(audioFile, audioType)
        } else {
            startManageWriteSettingsPermission()
        }
    }

    private fun startManageWriteSettingsPermission() {
        // The "package:" URI opens the write-settings page for this app itself rather than the
        // general list of apps.
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:" + this.requireContext().packageName)
        )
        startForResultSetRingtonePermission.launch(intent)
    }
    // endregion

    override fun clickToPlayAudio(audioFile: AudioFile) {
        // Plays the file from the path given by getCorrectPath rather than from audioFile.path.
        startActivity(
            PlayAudioActivity.createIntent(
                this.requireContext(),
                audioFile.getCorrectPath(this.requireContext())
            )
        )
    }

    override fun clickToInternalStorage() {

    }

    override fun loadAudioWithType(audioType: AudioType) {

    }

    override fun clickToContactFile(contactFile: ContactFile) {

    }

    override fun clickToSelectContact(contactFile: ContactFile) {

    }
}
