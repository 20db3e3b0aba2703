/*
 * Browses a folder of audio files, starting at a path taken from the arguments, and lets the user
 * open sub-folders, play a file, or pick an action from a dialog: cut, share, show info, assign to
 * a contact, or set as ringtone, alarm or notification. A horizontal path bar (StoragePathAdapter)
 * and a vertical list (MyAdapter) are driven by the mutable currentPath. Each navigation sets
 * currentPath first; then loadPath hands it to the bar and load refills the list. Each list row
 * gets this fragment as its InternalStorageListener, so row taps come back through onFolderClick,
 * onAudioFileClick and onOpenAudioMore. A document chosen from the system picker is resolved to a
 * file path and its duration read before it plays like a tapped row.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.local_ringtone

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentInternalStorageBinding
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.helper.dialog.ActionAudioDialog
import vn.kr.rington.maker.helper.dialog.InfoFileDialog
import vn.kr.rington.maker.helper.download.FileHelper
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.StoragePath
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.repository.AudioRepository
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.StoragePathAdapter
import vn.kr.rington.maker.ui.main.listener.InternalStorageListener
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactActivity
import vn.kr.rington.maker.ui.play_audio.PlayAudioActivity
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity

class InternalStorageFragment : BaseCachedViewFragment(), InternalStorageListener {

    /**
     * Set in onInitializeView and cleared in onDestroy; the binding getter below throws outside
     * that window.
     */
    private var _binding: FragmentInternalStorageBinding? = null
    private val binding get() = _binding!!
    private val storagePathAdapter: StoragePathAdapter by lazy { StoragePathAdapter() }
    private val myAdapter: MyAdapter by lazy { MyAdapter() }
    /**
     * Placeholder until setupToolbar reads the real start path from the arguments.
     */
    private var currentPath = Constants.INTERNAL_STORAGE_PATH

    private val audioRepository: AudioRepository by inject()
    /**
     * Built as a property initializer so the launcher exists before any click can launch it; a
     * failed or cancelled result is ignored.
     */
    private val openStorage =
        startActivityForResult2({ handleStorage(it) }, onFail = { })

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInternalStorageBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // When the cached view is reused, setup and the first load are skipped, so click handlers,
        // adapters and the loaded list are not duplicated or reset.
        if (isViewCreated.not()) {
            setupToolbar()
            initView()
            fetchData()
        }
    }

    private fun setupToolbar() {
        // A missing argument or missing bundle falls back to the default internal storage path.
        currentPath = arguments?.getString(ARGS_PATH) ?: Constants.INTERNAL_STORAGE_PATH
        // The title is this fixed text at start, whatever path was passed in; later navigation
        // replaces it with the folder name.
        updateTitle("Internal storage")
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                pop()
            }
        )
    }

    private fun updateTitle(title: String) {
        binding.toolBar.title.text = title
    }

    private fun fetchData() {
        // The path bar is updated before the list load starts, so the crumbs already show the new
        // folder while the list is loading.
        loadPath()
        load()
    }

    override fun onDestroy() {
        // After this, any use of binding throws, so no view work may follow destruction.
        _binding = null
        super.onDestroy()
    }

    private fun initView() {
        setupRecyclerPath()
        setupRecyclerView()
        setupListener()
    }

    private fun setupListener() {
        binding.toolBar.btnOpenStorage.click {
            openStorageFolder()
        }
    }

    private fun openStorageFolder() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        intent.type = "audio/*"
        openStorage.launch(intent)
    }

    private fun handleStorage(intent: Intent?) {
        // A cancelled picker or a result without a Uri does nothing.
        intent?.data?.let {
            copyUriToDir(it)
        }
    }

    private fun copyUriToDir(uri: Uri) {
        // Context is captured here because the callable below runs later on an io thread; a
        // detached fragment just returns.
        val context = context ?: return
        compositeDisposable.add(
            Single.fromCallable {
                // Resolves the Uri to a filesystem path, copying the content if needed; any
                // exception lands in the error branch, which toasts and logs.
                FileHelper.getPathFromUriWithCopyFileIfNeed(context, uri, ToolType.ALL)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    checkDurationFile(it.toAudioFile)
                }, {
                    ToastUtil.showToast(context, "Cannot get file!")
                    Timber.e(it)
                })
        )
    }

    private fun checkDurationFile(audioFile: AudioFile) {
        compositeDisposable.add(
            audioRepository.getDurationFile(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    context?.rescanPath(it.path)
                    onAudioFileClick(it)
                }, {
                    ToastUtil.showToast(context, "Cannot get file!")
                    Timber.e(it)
                })
        )
    }

    private fun setupRecyclerPath() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerPath.layoutManager = layoutManager
        binding.recyclerPath.adapter = storagePathAdapter
        binding.recyclerPath.itemAnimator = null
        // Tapping the crumb already shown only scrolls the list to the top. Any other crumb
        // switches currentPath, shows that crumb's name as the title and reloads both the bar and
        // the list.
        storagePathAdapter.onItemClick = { pathStorage: StoragePath, _ ->
            if (currentPath == pathStorage.path) {
                binding.recyclerView.scrollToPosition(0)
            } else {
                currentPath = pathStorage.path
                updateTitle(pathStorage.name)
                fetchData()
            }
        }
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = myAdapter
        binding.recyclerView.itemAnimator = null
    }

    private fun loadPath() {
        // How the bar adds or trims crumbs for this path is decided by StoragePathAdapter.
        storagePathAdapter.addPath(currentPath)
    }

    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllStorageFile(currentPath)
                .map(::convert)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    myAdapter.clearItems()
                    myAdapter.addItems(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun convert(list: List<AudioFile>): List<MyViewType> {
        // Each row gets this fragment as its listener, which is how row taps reach the overrides
        // below.
        return list.map { MyViewType.StorageType(audioFile = it, internalStorageListener = this) }
    }

    override fun onFolderClick(audioFile: AudioFile) {
        // Same steps as tapping a crumb: new path, title from the folder name, then the bar and
        // the list are reloaded.
        currentPath = audioFile.path
        updateTitle(audioFile.name)
        fetchData()
    }

    override fun onAudioFileClick(audioFile: AudioFile) {
        // Stamps the file's modified time with now before opening the player on the resolved path.
        audioFile.toFile(requireContext()).setLastModified(System.currentTimeMillis())
        startActivity(PlayAudioActivity.createIntent(requireContext(), audioFile.getCorrectPath(requireContext())))
    }

    override fun onOpenAudioMore(audioFile: AudioFile) {
        audioFile.toFile(requireContext()).setLastModified(System.currentTimeMillis())
        // Also stamps the modified time and rescans before showing the action dialog; showOnce
        // keys the dialog by this tag.
        context?.rescanPath(audioFile.path)
        childFragmentManager.showOnce("ActionAudioDialog") {
            ActionAudioDialog.getInstance(audioFile).apply {
                // Left empty, so actions taken in the dialog never reload this list.
                onReloadData = { }
                clickToAction = {
                    openScreen(it, audioFile)
                }
            }
        }
    }

    private fun openScreen(eventClickAudio: EventClickAudio, audioFile: AudioFile) {
        // Without a context nothing happens; each set-as branch asks for confirmation before
        // checking the settings permission.
        val context = context ?: return
        when (eventClickAudio) {
            EventClickAudio.AUDIO_CUTTER -> {
                startActivity(
                    AudioCutterActivity.createIntent(
                        context,
                        audioFile.path,
                        audioFile.duration
                    )
                )
            }
            EventClickAudio.SET_TO_RINGTONE -> {
                showConfirmSetRingtone(
                    context.resources?.getString(R.string.txt_confirm_set_ringtone_to_ringtone) ?: ""
                ) {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.RINGTONE)
                }
            }
            EventClickAudio.SET_TO_ALARM -> {
                showConfirmSetRingtone(
                    context.resources?.getString(R.string.txt_confirm_set_ringtone_to_alarm) ?: ""
                ) {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.ALARM)
                }
            }
            EventClickAudio.SET_TO_CONTACT -> {
                openContactScreen(audioFile)
            }
            EventClickAudio.SET_TO_NOTIFICATION -> {
                showConfirmSetRingtone(
                    context.resources?.getString(R.string.txt_confirm_set_ringtone_to_notification) ?: ""
                ) {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.NOTIFICATION)
                }
            }
            EventClickAudio.SHARE -> {
                // The fixed string is passed to shareMultipleFile together with the resolved file
                // path.
                shareMultipleFile(
                    "vamedia.audio.cutter.merger.ringtone.maker",
                    audioFile.getCorrectPath(requireContext())
                )
            }
            EventClickAudio.INFO -> {
                openFileInfoDialog(audioFile)
            }
            else -> {
            }
        }
    }

    private fun openFileInfoDialog(audioFile: AudioFile) {
        childFragmentManager.showOnce("InfoFileDialog") {
            InfoFileDialog.newInstance(audioFile)
        }
    }

    private fun checkPermissionBeforeSetRingtone(audioFile: AudioFile, audioType: AudioType) {
        val context = context ?: return
        // With write-settings access the tone is set right away. Otherwise the settings screen
        // opens, and returning from it does not retry; the user must pick the action again.
        if (context.canWriteSettings) {
            setRingToneInDevice(audioFile, audioType)
        } else {
            startManageWriteSettingsPermission()
        }
    }

    private fun startManageWriteSettingsPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:${requireContext().packageName}")
        )
        startForResultSetRingtonePermission.launch(intent)
    }

    private val startForResultSetRingtonePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only checks the result: if access is still missing, a toast asks the user to allow
            // it.
            if (context?.canWriteSettings != true) {
                ToastUtil.showToast(context, getString(R.string.txt_allow_ringtone_permission))
            }
        }

    private fun openContactScreen(audioFile: AudioFile) {
        startActivity(ContactActivity.createIntent(requireContext(), audioFile))
    }

    // Steps back one folder in the path bar; returns whether a step was taken
    fun onBackPressedPath(): Boolean {
        // The adapter passes the previous path to this callback. Only the list reloads here, so
        // the title keeps the last folder's name.
        return storagePathAdapter.onBackPressed {
            currentPath = it
            load()
        }
    }

    companion object {
        val TAG = InternalStorageFragment::class.java.simpleName

        private const val ARGS_PATH = "ARGS_PATH"

        /**
         * Callers that pass no path start at the default internal storage root; the path travels
         * in the arguments bundle so setupToolbar can read it.
         */
        fun newInstance(path: String = Constants.INTERNAL_STORAGE_PATH): InternalStorageFragment {
            val fragment = InternalStorageFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }
}
