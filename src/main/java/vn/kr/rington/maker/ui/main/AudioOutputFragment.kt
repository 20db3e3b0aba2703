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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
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
import vn.kr.rington.maker.helper.dialog.PreviewAudioDialog
import vn.kr.rington.maker.helper.dialog.RuntimePermissionDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.listToolTypeAudioAvailable
import vn.kr.rington.maker.ui.audio_converter.AudioConverterActivity
import vn.kr.rington.maker.ui.base.BasePlayerFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.EmptyAudioType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.ItemFilterType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.NewAudioPlayType
import vn.kr.rington.maker.ui.convert_video_to_audio.ConverterActivity
import vn.kr.rington.maker.ui.play_audio.PreviewVideoActivity
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.sound_editor.selector.NewSelectAudioActivity
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity

class AudioOutputFragment : BasePlayerFragment() {

    companion object {
        val TAG = AudioOutputFragment::class.java.simpleName
        fun newInstance(): AudioOutputFragment {
            val fragment = AudioOutputFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var _binding: FragmentOutputBinding? = null
    /**
     * Throws if read before onInitializeView assigns _binding, so view access must wait until the
     * view is inflated.
     */
    private val binding get() = _binding!!
    private val categoryAdapter by lazy { MyAdapter() }
    private val myAdapter by lazy { MyAdapter() }
    /**
     * Drives both the history query and the empty-state tool. It starts at ALL to match the chip
     * preselected in convertCategories.
     */
    private var currentType = ToolType.ALL

    /**
     * History loads only when both the audio and the video checks pass; any other result shows the
     * settings dialog instead.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (context.isAudioPermissionOK() && context.isVideoPermissionOK()
                    .isPermissionOK()
            ) {
                loadHistory()
            } else {
                showErrorStoragePermissionDialog()
            }
        }
    /**
     * The cancel path also reloads because leaving the settings screen with back reports cancel
     * even when permission was granted there.
     */
    private val openSettingScreen =
        startActivityForResult2(onSuccess = {
            if (context.isAudioPermissionOK()) {
                loadHistory()
            }
        }, onFail = {
            if (context.isAudioPermissionOK()) {
                loadHistory()
            }
        })

    /**
     * Each saved recording re-runs the permission request, and the reload follows from its result.
     */
    override fun onStart() {
        super.onStart()
        compositeDisposable.addAll(
            RxBus.receive(RecordingSaved::class.java) {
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
        // Setup runs only on the first initialization, so listeners and chips are not added twice.
        if (!isViewCreated) {
            context?.sendScreenViewEvent("OutputScreen")
            initView()
            initPlayer()
            // Shows the permission prompt row only while audio access is missing; loadHistory
            // recomputes it.
            binding.llPermission.isVisible = !context.isAudioPermissionOK()
            if (context.isAudioPermissionOK()) {
                loadHistoryWithCheckPermission()
            }
        }
    }

    fun update() {
        loadHistoryWithCheckPermission()
    }

    private fun initView() {
        binding.toolbar.root.isGone = true
        binding.toolbar.lblTitle.text = context?.getString(R.string.txt_output_folder).orEmpty()
        setupRecycler()
        setupListener()
    }

    private fun initPlayer() {
        initMediaPlayer({ position, isPlaying -> myAdapter.updateStatePlayOnline(position, isPlaying) },
                { position, progress -> myAdapter.updateProgressPlayingOnline(position, progress) }
        )
    }

    private fun setupListener() {
        compositeDisposable.addAll(
                binding.btnRequestPermission.click {
                    loadHistoryWithCheckPermission()
                }

        )
    }

    private fun convertCategories(): List<MyViewType> {
        return listToolTypeAudioAvailable().mapTo(ArrayList()) {
            ItemFilterType(
                    toolType = it,
                    isSelected = it == ToolType.ALL,
                    onClickFilter = Fun2Callback(onFilter@{ pos: Int, type: ToolType ->
                        if (type == currentType) {
                            return@onFilter
                        }
                        // Playback is paused before the list it reports positions into is
                        // replaced.
                        onPausePlayback()
                        currentType = type
                        updateFilter(categoryAdapter, pos)
                        loadHistoryWithCheckPermission()
                    })
            )
        }
    }

    /**
     * Moves the single selected flag from the previous chip to pos. An out-of-range pos selects
     * nothing.
     */
    private fun updateFilter(adapter: MyAdapter, pos: Int) {
        val prev = adapter.items.indexOfFirst {
            it is ItemFilterType && it.isSelected
        }

        if (prev >= 0 && prev != pos) {
            val item = adapter.items.getOrNull(prev) as? ItemFilterType
            item?.isSelected = false
            adapter.notifyItemChanged(prev)
        }

        val currentItem = adapter.items.getOrNull(pos) as? ItemFilterType
        currentItem?.isSelected = true
        adapter.notifyItemChanged(pos)
    }

    private fun setupRecycler() {
        binding.recyclerCategory.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryAdapter
            // Without an animator, notifyItemChanged redraws rows in place with no change
            // animation.
            itemAnimator = null
            categoryAdapter.addItems(convertCategories())
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AudioOutputFragment.context)
            adapter = myAdapter
            itemAnimator = null
        }
    }

    /**
     * Every reload goes through a permission request, and the data is fetched only in its result
     * callback.
     */
    private fun loadHistoryWithCheckPermission() {
        checkMediaPermissionInOutput()
    }

    private fun checkMediaPermissionInOutput() {
        launchAudioPermission()
    }

    /**
     * Picks the permission set by API level. API 34+ adds partial media selection, 33 uses the
     * granular media permissions, and older versions use storage permissions.
     */
    private fun launchAudioPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    private fun showErrorStoragePermissionDialog() {
        childFragmentManager.showOnce("RuntimePermissionDialog") {
            RuntimePermissionDialog.newInstance().apply {
                openSettingApp = {
                    openAppSystemSettings()
                }
            }
        }
    }

    private fun openAppSystemSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Opens the app-details settings page for this package name; the return is handled by
        // openSettingScreen.
        val uri = Uri.fromParts(
            "package",
            "vamedia.audio.cutter.merger.ringtone.maker", null
        )
        intent.data = uri
        openSettingScreen.launch(intent)
    }

    private fun loadHistory() {
        // Refreshes the prompt row, then replaces the whole list with rows for currentType. On
        // error the old list stays and the error is only logged.
        binding.llPermission.isVisible = !context.isAudioPermissionOK()
        compositeDisposable.add(
            fileRepository.getAllAudioWithToolType(currentType)
                .observeOn(AndroidSchedulers.mainThread())
                .map(::convert)
                .subscribe({
                    myAdapter.clearItems()
                    myAdapter.addItems(it)
                }, { Timber.e(it) })
        )
    }

    /**
     * The row and the favorite tab change only after the repository write succeeds. isFavorite is
     * used only for the row state.
     */
    private fun handleFavorite(position: Int, audioFile: AudioFile, isFavorite: Boolean) {
        compositeDisposable.add(
            fileRepository.updateFavoriteHistory(audioFile, currentType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    myAdapter.updateFavorite(position, isFavorite)
                    updateFavoriteFragment()
                }, { Timber.e(it) })

        )
    }

    private fun updateFavoriteFragment() {
        // Looks for a sibling FavoriteFragment and does nothing if none is attached.
        val fragment = parentFragment?.childFragmentManager?.fragments?.firstOrNull { it is FavoriteFragment } as? FavoriteFragment
        fragment?.update()
    }

    private fun convert(list: List<AudioFile>): List<MyViewType> {
        // Each file becomes one playable row.
        return list.mapTo(mutableListOf()) { audioFile ->
            NewAudioPlayType(
                    audioFile = audioFile,
                    onPlayAudio = Fun3Callback { position: Int, path: String, isNeedPlay: Boolean ->
                        onPlayAudio2(position, path, isNeedPlay)
                        // The preview dialog opens only when playback starts, not when it pauses.
                        if (isNeedPlay) {
                            showAudioPreview(audioFile)
                        }
                    },
                    openPreviewAudio = Fun1Callback { it: AudioFile ->
                        startActivity(PreviewVideoActivity.createIntent(requireContext(), it, isAudio = true))
                    },
                    onFavorite = Fun3Callback { pos: Int, audio: AudioFile, isFavorite: Boolean ->
                        handleFavorite(pos, audio, isFavorite)
                    },
                    onSelected = Fun3Callback { pos: Int, eventClickAudio: EventClickAudio, audio: AudioFile ->
                        setupActionNewAudio(pos, eventClickAudio, audio)
                    }
            )
        }.apply {
            // An empty result gets a single placeholder row that opens the tool for currentType.
            if (isEmpty()) {
                add(
                        EmptyAudioType(toolType = currentType, onGotoTool = Fun1Callback { it: ToolType ->
                            gotoTool(it)
                        })
                )
            }
        }
    }

    private fun showAudioPreview(audioFile: AudioFile) {
        childFragmentManager.showOnce("PreviewAudioDialog") {
            // The dialog always gets ToolType.ALL, whatever filter is selected.
            PreviewAudioDialog.getInstance(audioFile, ToolType.ALL).apply {
                openNextScreen = {
                    openNextScreenWithAudio(it, audioFile)
                }
            }
        }
    }

    private fun openNextScreenWithAudio(toolType: ToolType, audioFile: AudioFile) {
        // Does nothing once the fragment is detached.
        val context = context ?: return
        when (toolType) {
            ToolType.CUTTER -> {
                startActivity(AudioCutterActivity.createIntent(context, audioFile.path, audioFile.duration))
            }
            ToolType.VOICE_CHANGER -> {
                startActivity(VoiceChangeFmodActivity.createIntent(context, audioFile.path))
            }
            ToolType.AUDIO_CONVERTER -> {
                // Clears the selected-audio set before inserting this file, so the converter opens
                // with only this one. On failure a toast shows and no screen opens.
                compositeDisposable.add(
                        fileRepository.deleteAllAudioFileSelected()
                                .flatMap { fileRepository.insertAudioInDB(audioFile) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    startActivity(AudioConverterActivity.createIntent(context, ToolType.AUDIO_CONVERTER))
                                }) {
                                    ToastUtil.showToast(context, "Insert error!, Please try again")
                                }
                )
            }
            ToolType.VOCAL_REMOVER -> {
                // The vocal remover opens only from the reward callback.
                onShowRewardDialog(needSkip = false, onRewarded = {
                    startActivity(AudioProcessingActivity.createIntentVocalRemover(context, audioFile))
                })
            }
            else -> {
            }
        }
    }

    private fun setupActionNewAudio(position: Int, eventClickAudio: EventClickAudio, audioFile: AudioFile) {
        openScreen(position, eventClickAudio, audioFile) { outputPath ->
            myAdapter.updateFileName(position, outputPath)
        }
        // After a delete, the list reloads through the permission flow.
        callBackWhenDeleteSuccess = {
            loadHistoryWithCheckPermission()
            ToastUtil.showToast(context, "Delete Success")
        }
    }

    private fun gotoTool(toolType: ToolType) {
        // Video to MP3 needs no audio selection, so it goes straight to the video converter after
        // the ad. Other tools first pass the media permission check.
        if (toolType == ToolType.VIDEO_TO_MP3) {
            onConvertVideoToAudio()
        } else {
            onSelectAudio(toolType)
        }
    }

    private fun onConvertVideoToAudio() {
        showAd("ca-app-pub-0000000000000000/0000000000") {
            context?.let {
                startActivity(ConverterActivity.createIntent(it, ToolType.VIDEO_TO_MP3))
            }
        }
    }

    private fun onSelectAudio(toolType: ToolType) {
        checkMediaPermission(needUpdate = true) {
            showAd("ca-app-pub-0000000000000000/0000000000") {
                // Skips the launch when the fragment is no longer attached
                context?.let { context ->
                    startActivity(NewSelectAudioActivity.createIntent(context, toolType))
                }
            }
        }
    }

}
