/*
 * Shows the user's saved video outputs, filtered by the selected video tool type. A horizontal
 * category list sets currentType, and the main list shows files from fileRepository for that type.
 * Every load goes through the media permission request first. The permission result then either
 * loads the list or shows a dialog that can open the system settings screen, and returning from
 * settings reloads the list if permission is now granted. Saved-recording events, filter changes,
 * deletes and the public update call all trigger that same permission-then-load path.
 */
package vn.kr.rington.maker.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isAudioPermissionOK
import vn.kr.rington.common.extension.isVideoPermissionOK
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.common.rx.RecordingSaved
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.receive
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentOutputBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.helper.dialog.RuntimePermissionDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.listToolTypeVideoAvailable
import vn.kr.rington.maker.ui.base.BasePlayerFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.convert_video_to_audio.ConverterActivity
import vn.kr.rington.maker.ui.play_audio.PreviewVideoActivity

class VideoOutputFragment : BasePlayerFragment() {
    private var _binding: FragmentOutputBinding? = null
    /**
     * Throws if read while _binding is null, so it is only valid after onInitializeView has
     * inflated the layout.
     */
    private val binding get() = _binding!!

    private val categoryAdapter by lazy { MyAdapter() }
    private val myAdapter by lazy { MyAdapter() }

    /**
     * Drives both which category chip is selected and which tool type loadHistory queries.
     */
    private var currentType: ToolType = ToolType.VIDEO_CUTTER

    override fun onStart() {
        super.onStart()
        // Each time a RecordingSaved event is received, the list is reloaded through the
        // permission check.
        compositeDisposable.addAll(
            RxBus.receive<RecordingSaved> {
                loadHistoryWithCheckPermission()
            }
        )
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOutputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // One-time setup runs only on the first call; later calls with isViewCreated true skip
        // everything below.
        if (isViewCreated) {
            return
        }
        context?.let {
            it.sendScreenViewEvent("OutputScreen")
        }

        initView()
        // The permission banner stays visible until full video permission is reported. The list
        // loads right away if the basic permission check already passes.
        binding.llPermission.isVisible = context.isVideoPermissionOK().isFullPermissionOK().not()
        if (context.isVideoPermissionOK().isPermissionOK()) {
            loadHistoryWithCheckPermission()
        }
    }

    private fun initView() {
        binding.toolbar.root.isVisible = false
        binding.toolbar.lblTitle.text = context?.getString(R.string.txt_output_folder).orEmpty()

        setupRecycler()
        setupListener()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnRequestPermission.click {
                loadHistoryWithCheckPermission()
            }
        )
    }

    private fun convertCategories(): List<MyViewType> {
        // One filter item per available video tool type, with the item matching currentType marked
        // selected.
        return listToolTypeVideoAvailable().map {
            MyViewType.ItemFilterType(
                toolType = it,
                isSelected = it == currentType,
                onClickFilter = Fun2Callback { position, toolType ->
                    if (toolType != currentType) {
                        // currentType is set before the reload so that the query uses the newly
                        // chosen type; clicking the already selected type does nothing.
                        currentType = toolType
                        updateFilter(categoryAdapter, position)
                        loadHistoryWithCheckPermission()
                    }
                }
            )
        }
    }

    /**
     * Moves the single selection to pos. For example, with items [A selected, B, C] and pos 2,
     * last is 0, so A is cleared and redrawn, then C is set and redrawn. If last equals pos, only
     * pos is set and redrawn.
     */
    private fun updateFilter(adapter: MyAdapter, pos: Int) {
        val last = adapter.items.indexOfFirst { (it as? MyViewType.ItemFilterType)?.isSelected == true }
        if (last >= 0 && last != pos) {
            (adapter.items.getOrNull(last) as? MyViewType.ItemFilterType)?.isSelected = false
            adapter.notifyItemChanged(last)
        }
        (adapter.items.getOrNull(pos) as? MyViewType.ItemFilterType)?.isSelected = true
        adapter.notifyItemChanged(pos)
    }

    private fun setupRecycler() {
        // category
        binding.recyclerCategory.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
            itemAnimator = null
        }
        categoryAdapter.addItems(convertCategories())
        // Forces position 0 to be the selected chip after the items are added.
        updateFilter(categoryAdapter, 0)

        // audio
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@VideoOutputFragment.context)
            adapter = myAdapter
            itemAnimator = null
        }
    }

    /**
     * Loading never reads files directly; it always goes through the permission launcher, whose
     * callback decides whether to load.
     */
    private fun loadHistoryWithCheckPermission() {
        checkMediaPermissionInOutput()
    }

    private fun checkMediaPermissionInOutput() {
        launchAudioPermission()
    }

    private fun launchAudioPermission() {
        // The permission set depends on the OS level: granular media permissions on 13 and above,
        // with partial visual access added on 14 and above, and legacy storage permissions below
        // 13.
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // Android 14+
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // Android 13
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
            }

            else -> {
                // Android 12-
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        requestPermissions.launch(permissions)
    }

    private fun showErrorStoragePermissionDialog() {
        // showOnce keys the dialog by this tag so repeated denials don't stack several dialogs.
        childFragmentManager.showOnce("RuntimePermissionDialog") {
            RuntimePermissionDialog.newInstance().apply {
                openSettingApp = { openAppSystemSettings() }
            }
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val requestPermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // The granted-results map is ignored. Permission is re-checked through the context
            // helpers, and the list loads only if both the audio and video checks pass.
            if (context.isAudioPermissionOK()
                && context.isVideoPermissionOK().isPermissionOK()
            ) {
                loadHistory()
            } else {
                showErrorStoragePermissionDialog()
            }
        }

    private fun openAppSystemSettings() {
        // Opens the app-details settings screen for the package named in the URI so the user can
        // grant storage access by hand.
        openSettingScreen.launch(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts(
                    "package", "vamedia.audio.cutter.merger.ringtone.maker", null
                )
            }
        )
    }

    private val openSettingScreen =
        startActivityForResult2({
            // Both callbacks passed to startActivityForResult2 do the same thing: reload only if
            // video permission is now granted.
            if (context.isVideoPermissionOK().isPermissionOK()) {
                loadHistory()
            }
        }, {
            if (context.isVideoPermissionOK().isPermissionOK()) {
                loadHistory()
            }
        })

    private fun loadHistory() {
        // Hides the banner once audio permission is granted, independent of the video check.
        binding.llPermission.isVisible = context.isAudioPermissionOK().not()

        // The query result is observed on the main thread, so both the conversion to view items
        // and the adapter update run there. Errors are only logged, leaving the current list
        // unchanged.
        compositeDisposable.add(
            fileRepository.getAllAudioWithToolType(currentType)
                .observeOn(AndroidSchedulers.mainThread())
                .map { convert(it) }
                .subscribe({
                    // Replaces the whole list rather than merging with the previous contents.
                    myAdapter.clearItems()
                    myAdapter.addItems(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Each file becomes a video row that opens the preview screen on click and passes its menu
     * actions to setupActionNewAudio.
     */
    private fun convert(audioFiles: List<AudioFile>): List<MyViewType> {
        val list = mutableListOf<MyViewType>().apply {
            addAll(audioFiles.map { file ->
                // video
                MyViewType.NewVideoPlayType(
                    file = file,
                    onClickVideo = Fun1Callback { video ->
                        startActivity(
                            PreviewVideoActivity.createIntent(
                                requireContext(),
                                video,
                                showAction = true
                            )
                        )
                    },
                    clickAction = Fun3Callback { position, action, audio ->
                        setupActionNewAudio(position, action, audio)
                    },
                )
            })
        }

        // An empty result becomes one placeholder row for currentType that leads the user to that
        // tool.
        if (list.isEmpty()) {
            list.add(MyViewType.EmptyAudioType(toolType = currentType, onGotoTool = Fun1Callback { toolType ->
                gotoTool(toolType)
            }))
        }
        return list
    }

    private fun setupActionNewAudio(position: Int, eventClickAudio: EventClickAudio, audioFile: AudioFile) {
        // A rename updates only the row at position with the new path, without reloading.
        openScreen(position, eventClickAudio, audioFile) { newPath ->
            myAdapter.updateFileName(position, newPath)
        }
        // Reassigned on every action, so a successful delete from any row reloads the list and
        // shows a toast.
        callBackWhenDeleteSuccess = {
            loadHistoryWithCheckPermission()
            ToastUtil.showToast(context, "Delete Success")
        }
    }

    private fun gotoTool(toolType: ToolType) {
        // Video-to-MP3 skips the media permission check and goes straight to the ad and then the
        // converter.
        if (toolType == ToolType.VIDEO_TO_MP3) {
            return onConvertVideoToAudio()
        }
        onSelectAudio(toolType)
    }

    private fun onConvertVideoToAudio() {
        showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
            // The screen starts only if the fragment still has a context when the ad callback
            // runs.
            context?.let {
                startActivity(ConverterActivity.createIntent(it, ToolType.VIDEO_TO_MP3))
            }
        }
    }

    private fun onSelectAudio(toolType: ToolType) {
        // Other tools require the video media permission (isAudio = false) before the ad and
        // converter screen are shown.
        checkMediaPermission(isAudio = false) {
            showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
                context?.let {
                    startActivity(ConverterActivity.createIntent(it, toolType))
                }
            }
        }
    }

    /**
     * Public entry point for the host to refresh the list through the same permission path.
     */
    fun update() {
        loadHistoryWithCheckPermission()
    }

    companion object {
        val TAG: String = VideoOutputFragment::class.java.simpleName

        fun newInstance(): VideoOutputFragment {
            // The arguments bundle is empty; the fragment reads no arguments in this code.
            val args = Bundle()
            val fragment = VideoOutputFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
