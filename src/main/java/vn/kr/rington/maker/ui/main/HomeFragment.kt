/*
 * Builds the home screen: a list of tool shortcuts, a wallpaper category row and the recent files,
 * with taps leading to the app's editor, converter, preview and wallpaper screens. Setup runs once
 * per cached view. The rows are built first, then wallpaper categories and recent files load
 * through repositories and patch their rows in myAdapter on the main thread. A tool tap stores the
 * tool in toolTypeSelect and requests media permissions; the permission result, or a return from
 * system settings, re-enters checkPermissionWithNextScreen, which reads that field to pick the
 * screen to open.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isAllPermissionOK
import vn.kr.rington.common.extension.isAndroid14
import vn.kr.rington.common.extension.isAudioPermissionOK
import vn.kr.rington.common.extension.isVideoPermissionOK
import vn.kr.rington.common.extension.openCHPlayForceUpdate
import vn.kr.rington.common.extension.productPackageName
import vn.kr.rington.common.extension.setDrawableEnd
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.VoidCallback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentHomeBinding
import vn.kr.rington.maker.firebase.sendEventName
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.helper.dialog.PreviewAudioDialog
import vn.kr.rington.maker.helper.dialog.RuntimePermissionDialog
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.getTodayFeeling
import vn.kr.rington.maker.model.isNoShowAd
import vn.kr.rington.maker.model.isOpenSelectVideo
import vn.kr.rington.maker.model.isOpenVideoScreenType
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity
import vn.kr.rington.maker.repository.FirebaseRepository
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.ui.audio_converter.AudioConverterActivity
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.convert_video_to_audio.ConverterActivity
import vn.kr.rington.maker.ui.main.recorder.RecorderActivity
import vn.kr.rington.maker.ui.play_audio.PreviewVideoActivity
import vn.kr.rington.maker.ui.pro.Super20kProActivity
import vn.kr.rington.maker.ui.pro.SuperProActivity
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.sound_editor.selector.NewSelectAudioActivity
import vn.kr.rington.maker.ui.text_to_audio.TextToAudioFFMpegActivity
import vn.kr.rington.maker.ui.text_to_audio.fetchWallpaperConfig
import vn.kr.rington.maker.ui.text_to_audio.getVocalRemover
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity
import vn.kr.rington.maker.ui.wallpaper.CategoryWallpaperDetailActivity
import vn.kr.rington.maker.ui.wallpaper.WallpaperActivity

/**
 * The cached-view base class keeps the inflated view, so myAdapter and its rows survive view
 * re-attachment; compositeDisposable, fileRepository, showAd, push and onShowRewardDialog are used
 * from it.
 */
class HomeFragment : BaseCachedViewFragment() {
    companion object {
        const val TAG = "HomeFragment"

        fun getTAG(): String = TAG

        /**
         * The empty Bundle makes arguments non-null for any code that reads it later.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Set only in onInitializeView; onDestroy checks it for null before touching views.
     */
    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws if read before onInitializeView or after the binding is cleared, so only call it
     * while the view exists.
     */
    private val binding get() = _binding!!

    private val appPreference: AppPreference by inject()

    /**
     * The only adapter attached to the RecyclerView; every row (tools, wallpaper, recent title,
     * permission or recent files) lives in its items list.
     */
    private val myAdapter: MyAdapter by lazy { MyAdapter() }
    private val categoryWallpaper: MyAdapter by lazy { MyAdapter() }

    private val firebaseRepository: FirebaseRepository by inject()
    private val wallpaperRepository: WallpaperRepository by inject()

    /**
     * ALL means no tool is waiting. After a permission grant, checkPermissionWithNextScreen then
     * only reloads the recent list; any other value also opens that tool's selector.
     */
    private var toolTypeSelect: ToolType = ToolType.ALL
    override fun onInitializeView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The base class passes isViewCreated = true when it reuses a cached view, so the screen
     * event, row setup, ad and click listeners run only on first creation and are not added twice.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            context?.sendScreenViewEvent("HomeScreen")

            initView()
            loadAdHome()
            setupListener()
        }
    }

    private fun loadAdHome() {
        binding.myAdView.showHomeAd()
    }

    /**
     * initRecyclerView must run before the two loads, because they patch the wallpaper row by
     * finding it in myAdapter.items; if that row is missing the updates are skipped.
     */
    private fun initView() {
        setupTitleHome()
        initRecyclerView()
        loadCategoryWallpaper()
        loadWallpaper()
    }

    /**
     * The title text and end icon both come from the feeling whose id is stored in preferences.
     */
    private fun setupTitleHome() {
        val today = getTodayFeeling(appPreference.idTodayFeeling)
        binding.titleHome.text = today.title
        binding.titleHome.setDrawableEnd(today.icon)
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = manager
            adapter = myAdapter
            // With no item animator, notifyItemChanged on the wallpaper row rebinds in place
            // without the default change cross-fade.
            itemAnimator = null
        }
        setupPosViewType()
    }

    /**
     * Rows are added in a fixed order: video-to-MP3 and cutter shortcuts, the "more tools" row,
     * the wallpaper row and the recent title. Recent file or permission rows are appended after
     * the title by loadRecentFile.
     */
    private fun setupPosViewType() {
        val list = mutableListOf<MyViewType>()
        // Each shortcut sends its tool through openSelectWithCheckPermission, so no tool screen
        // opens without the permission flow.
        list.add(
            MyViewType.HomeActionNewType(
                toolType = ToolType.VIDEO_TO_MP3,
                onItemClick = Fun1Callback { openSelectWithCheckPermission(it) }
            )
        )
        list.add(
            MyViewType.HomeActionNewType(
                toolType = ToolType.CUTTER,
                onItemClick = Fun1Callback { openSelectWithCheckPermission(it) }
            )
        )
        list.add(MyViewType.HomeActionNewMoreType(onItemClick = Fun1Callback { openSelectWithCheckPermission(it) }))
        // Starts with no categories; loadCategoryWallpaper fills them later through
        // updateDataWallpaper.
        list.add(
            MyViewType.WallpaperHomeToolType(
                categories = emptyList(),
                callback = Fun1Callback { entity ->
                    if (entity.isSeeAll()) {
                        // The see-all entity and the separate see-all button both open the full
                        // wallpaper screen, each after showAd.
                        showAd("ca-app-pub-0000000000000000/0000000000") {
                            push(WallpaperActivity.newInstance())
                        }
                    } else {
                        showAd("ca-app-pub-0000000000000000/0000000000") {
                            push(CategoryWallpaperDetailActivity.newInstance(entity))
                        }
                    }
                },
                seeAllCallback = VoidCallback {
                    showAd("ca-app-pub-0000000000000000/0000000000") {
                        push(WallpaperActivity.newInstance())
                    }
                }
            )
        )

        list.add(MyViewType.RecentTitleType())

        // clearItems keeps a rebuild from duplicating rows. loadRecentFile runs last so its rows
        // land after RecentTitleType.
        myAdapter.clearItems()
        myAdapter.addItems(list)
        loadRecentFile()
    }

    /**
     * Only errors are handled here; the success value is discarded and nothing in this list is
     * updated from it.
     */
    private fun loadWallpaper() {
        compositeDisposable.add(
            wallpaperRepository.downloadWallpaper()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * When the remote config hides wallpapers, no request is made and the wallpaper row keeps its
     * empty category list.
     */
    private fun loadCategoryWallpaper() {
        val configWallpaper = appPreference.fetchWallpaperConfig()

        if (!configWallpaper.showWallpaper) {
            return
        }

        // The download completes first, then getAllCategory reads the categories. The result is
        // trimmed by convertWallpaper on the main thread before the row is patched.
        compositeDisposable.add(
            wallpaperRepository.downloadCategory()
                .flatMap { wallpaperRepository.getAllCategory() }
                .observeOn(AndroidSchedulers.mainThread())
                .map { categories -> categories.convertWallpaper() }
                .subscribe({ categories ->
                    myAdapter.updateDataWallpaper(categories)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * needReloadHome is cleared only after loadRecentFile has been started, so a set flag causes
     * one reload on the next resume.
     */
    override fun onResume() {
        super.onResume()

        if (appPreference.needReloadHome) {
            loadRecentFile()
            appPreference.needReloadHome = false
        }
        binViewPro()
    }

    @Suppress("DEPRECATION")
    private fun onNextScreen(toolType: ToolType) {
        when (toolType) {
            ToolType.CUTTER -> {
                context?.sendEventName("ClickCutter")
                onSelectAudio(ToolType.CUTTER)
            }

            ToolType.MIXER -> onSelectAudio(ToolType.MIXER)
            ToolType.MERGER -> onSelectAudio(ToolType.MERGER)
            ToolType.RECORDER -> {
                showAd("ca-app-pub-0000000000000000/0000000000") {
                    startActivity(RecorderActivity.createIntent(requireContext()))
                }
            }

            ToolType.VIDEO_TO_MP3 -> {
                context?.sendEventName("ClickConvertToMp3")
                onConvertVideoToAudio()
            }

            ToolType.VOICE_CHANGER -> onSelectAudio(ToolType.VOICE_CHANGER)
            ToolType.TEXT_TO_AUDIO -> {
                showAd("ca-app-pub-0000000000000000/0000000000") {
                    startActivity(TextToAudioFFMpegActivity.createIntent(requireContext()))
                }
            }

            ToolType.VOCAL_REMOVER -> {
                val vocalRemover = appPreference.getVocalRemover()

                if (vocalRemover.isHide) {
                    ToastUtil.showToast(context, "This function is under maintenance")
                } else {
                    showProDialog()
                }
            }

            ToolType.AUDIO_CONVERTER -> onSelectAudio(ToolType.AUDIO_CONVERTER)
            ToolType.VIDEO_CUTTER,
            ToolType.VIDEO_CONVERTER,
            ToolType.VIDEO_SPEED,
            ToolType.VIDEO_COMPRESSOR,
            ToolType.MERGER_VIDEO -> {
                openSelectVideoScreen(toolType)
            }

            ToolType.SET_TO_CONTACT -> {
                push(RingtoneManagerFragment.newInstance())
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * Each click returns a subscription held in compositeDisposable. The upgrade button and the
     * pro image share the same routing.
     */
    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnUpgradePro.click {
                // showFollowSub picks which of the two pro purchase screens opens.
                if (appPreference.showFollowSub) {
                    startActivity(Super20kProActivity.createIntent(requireContext()))
                } else {
                    startActivity(SuperProActivity.createIntent(requireContext()))
                }
            },
            binding.imagePro.click {
                if (appPreference.showFollowSub) {
                    startActivity(Super20kProActivity.createIntent(requireContext()))
                } else {
                    startActivity(SuperProActivity.createIntent(requireContext()))
                }
            },
            binding.llSetRingtone.click {
                push(RingtoneManagerFragment.newInstance())
            }
        )
    }

    private fun binViewPro() {
    }

    /**
     * The vocal remover state is read again here. Normal opens the audio selector for
     * VOCAL_REMOVER through the reward dialog, which is given whether the user is pro.
     * Force-update shows an alert that opens the store page. Any other state does nothing.
     */
    private fun showProDialog() {
        val vocalRemover = appPreference.getVocalRemover()
        if (vocalRemover.isNormal) {
            onShowRewardDialog(appPreference.isPro()) {
                context?.let { startActivity(NewSelectAudioActivity.createIntent(it, ToolType.VOCAL_REMOVER)) }
            }
        } else if (vocalRemover.isForceUpdate) {
            val content = getString(R.string.txt_update_to_the_new_version_to_use_this_feature)
            showAlert("Alert", content) {
                context?.openCHPlayForceUpdate(productPackageName)
            }
        }
    }

    private fun openSelectVideoScreen(toolType: ToolType) {
        if (!toolType.isOpenVideoScreenType()) return

        toolTypeSelect = toolType

        if (context.isVideoPermissionOK().isPermissionOK()) {
            nextScreenWithVideoType(toolType)
        } else {
            checkMediaPermissionInOutput {
                nextScreenWithVideoType(toolType)
            }
        }
    }

    private fun nextScreenWithVideoType(toolType: ToolType) {
        showAd("ca-app-pub-0000000000000000/0000000000") {
            startActivity(ConverterActivity.createIntent(requireContext(), toolType))
        }
    }

    private fun onConvertVideoToAudio() {
        openSelectVideoScreen(ToolType.VIDEO_TO_MP3)
    }

    @Suppress("DEPRECATION")
    private fun onSelectAudio(toolType: ToolType) {
        checkMediaPermission(true) {
            if (toolType.isNoShowAd()) {
                context?.let { startActivity(NewSelectAudioActivity.createIntent(it, toolType)) }
            } else {
                showAd("ca-app-pub-0000000000000000/0000000000") {
                    context?.let { startActivity(NewSelectAudioActivity.createIntent(it, toolType)) }
                }
            }
        }
    }

    private fun loadMusicOnline() {
        compositeDisposable.add(
            firebaseRepository.fetchCategoriesMusic()
                .observeOn(AndroidSchedulers.mainThread())
                .map { categories -> categories.convert() }
                .subscribe({ categories ->
                    myAdapter.updateRingtoneOnline(categories)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun List<CategoryInfo>.convert(): List<CategoryInfo> {
        return mutableListOf<CategoryInfo>().apply {
            addAll(this@convert.take(4))
            add(CategoryInfo.SEE_ALL.copy(count = this@convert.size - 4))
        }
    }

    /**
     * Patches the wallpaper row in place. If the row is not found nothing happens. A list of
     * exactly one entry removes the row; any other size sets refresh and the new categories, then
     * rebinds only that position.
     */
    private fun MyAdapter.updateDataWallpaper(categories: List<CategoryWallpaperEntity>) {
        val pos = items.indexOfFirst { it is MyViewType.WallpaperHomeToolType }
        if (pos == -1) return
        if (categories.size == 1) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        } else {
            (items.getOrNull(pos) as? MyViewType.WallpaperHomeToolType)?.refresh = true
            items.getOrNull(pos)?.let { pre ->
                (pre as? MyViewType.WallpaperHomeToolType)?.categories = categories
            }
            notifyItemChanged(pos)
        }
    }

    private fun MyAdapter.updateRingtoneOnline(categories: List<CategoryInfo>) {
        val pos = items.indexOfFirst { it is MyViewType.RingtoneOnlineHomeType }
        if (pos == -1) return
        if (categories.size == 1) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        } else {
            (items.getOrNull(pos) as? MyViewType.RingtoneOnlineHomeType)?.refresh = true
            items.getOrNull(pos)?.let { pre ->
                (pre as? MyViewType.RingtoneOnlineHomeType)?.categories = categories
            }
            notifyItemChanged(pos)

        }
    }

    /**
     * Picks up to four random categories and, for a non-empty input, appends the MORE entry
     * counting the rest. For example, 10 categories give 4 shuffled entries plus MORE with size 6;
     * 3 give those 3 plus MORE with size 0; an empty list stays empty.
     */
    private fun List<CategoryWallpaperEntity>.convertWallpaper(): List<CategoryWallpaperEntity> {
        val list = mutableListOf<CategoryWallpaperEntity>()
        list.addAll(shuffled().take(4))
        if (isNotEmpty()) {
            val more = if (size > 4) size - 4 else 0
            list.add(CategoryWallpaperEntity.MORE.copy(size = more))
        }

        return list
    }

    @Suppress("DEPRECATION")
    private fun checkMediaPermissionInOutput(callback: (Boolean) -> Unit) {
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }

            else -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        compositeDisposable.add(
            RxPermissions(this).request(*permission)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        callback(true)
                    } else {
                        appPreference.countDoNotAllowAccessVideo = 1
                        callback(false)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Without all media permissions, the recent area becomes a single permission row; with them,
     * the rows are replaced by the current recent files.
     */
    private fun loadRecentFile() {
        if (!context.isAllPermissionOK()) {
            //need permission
            val permissionItem = listOf(
                MyViewType.PermissionType(onAllowClick = VoidCallback {
                    toolTypeSelect = ToolType.ALL
                    launchAllPermission()
                })
            )

            // Old permission and recent rows are removed first, so repeated calls do not stack
            // permission rows.
            myAdapter.removeAllItemRecent()
            myAdapter.addItems(permissionItem)
        } else {
            // The conversion to rows runs before observeOn, on the repository's scheduler. Only
            // the adapter changes run on the main thread.
            compositeDisposable.add(
                fileRepository.getAllRecentFileHome()
                    .map { files -> files.convertRecentFile() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Old rows are removed only when the new list arrives. On error the
                        // previous rows stay and the error is logged.
                        myAdapter.removeAllItemRecent()
                        myAdapter.addItems(it)
                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * Removes the permission row and any recent file rows before a reload. The notify calls use the
     * index of the first matching row.
     */
    private fun MyAdapter.removeAllItemRecent() {
        val permissionPos = items.indexOfFirst { it is MyViewType.PermissionType }
        if (permissionPos != -1) {
            items.removeAll { it is MyViewType.PermissionType }
            notifyItemRemoved(permissionPos)
        }

        val recentPos = items.indexOfFirst { it is MyViewType.RecentFileType }
        if (recentPos != -1) {
            // For example, recent rows at positions 5, 6 and 7 give recentPos 5 and length 3, so
            // one range removal covers all three.
            val length = items.count { it is MyViewType.RecentFileType }
            items.removeAll { it is MyViewType.RecentFileType }
            notifyItemRangeRemoved(recentPos, length)
        }
    }

    /**
     * Each file becomes a recent row whose tap opens its preview.
     */
    private fun List<AudioFile>.convertRecentFile(): List<MyViewType> {
        return map {
            MyViewType.RecentFileType(
                audioFile = it,
                onItemClick = Fun1Callback { audioFile -> openPreviewFile(audioFile) }
            )
        }
    }

    /**
     * The null check keeps the binding getter from throwing when the view binding is already gone
     * by the time the fragment is destroyed.
     */
    override fun onDestroy() {
        if (_binding != null) {
            binding.btnUpgradePro.onCleanDiscount()
        }
        super.onDestroy()
    }

    /**
     * Videos open the video preview screen. Audio opens a preview dialog whose tool choice is
     * forwarded to openNextScreenWithAudio together with the same file.
     */
    private fun openPreviewFile(audioFile: AudioFile) {
        context?.let { ctx ->
            if (audioFile.isVideo()) {
                startActivity(PreviewVideoActivity.createIntent(ctx, audioFile, true))
            } else {
                // showOnce is keyed by the dialog tag, which guards against a second preview
                // dialog on rapid taps.
                childFragmentManager.showOnce("PreviewAudioDialog") {
                    PreviewAudioDialog.getInstance(audioFile, ToolType.ALL).apply {
                        openNextScreen = { type ->
                            openNextScreenWithAudio(type, audioFile)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the tool chosen in the audio preview dialog. The cutter gets the file path and
     * duration, the voice changer only the path. Vocal remover goes through the reward dialog with
     * pro passed as false. Other tools do nothing.
     */
    private fun openNextScreenWithAudio(toolType: ToolType, audioFile: AudioFile) {
        context?.let { ctx ->
            when (toolType) {
                ToolType.CUTTER -> {
                    startActivity(
                        AudioCutterActivity.createIntent(
                            ctx,
                            audioFile.path,
                            audioFile.duration
                        )
                    )
                }

                ToolType.VOICE_CHANGER -> {
                    startActivity(VoiceChangeFmodActivity.createIntent(ctx, audioFile.path))
                }

                ToolType.VOCAL_REMOVER -> {
                    onShowRewardDialog(false) {
                        startActivity(AudioProcessingActivity.createIntentVocalRemover(ctx, audioFile))
                    }
                }

                ToolType.AUDIO_CONVERTER -> {
                    // Clears earlier selected files, stores this file as the only selection, and
                    // opens the audio converter only after both steps succeed. If either fails, a
                    // toast is shown and nothing opens.
                    compositeDisposable.add(
                        fileRepository.deleteAllAudioFileSelected()
                            .flatMap {
                                fileRepository.insertAudioInDB(audioFile)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                startActivity(AudioConverterActivity.createIntent(ctx, ToolType.AUDIO_CONVERTER))
                            }, {
                                ToastUtil.showToast(ctx, "Insert error!, Please try again")
                            })
                    )
                }

                else -> {

                }
            }
        }
    }

    /**
     * On Android 14, when the permission the pending tool needs (video for video tools, audio for
     * the rest) is already held, no request is made and the flow goes straight to
     * checkPermissionWithNextScreen. Otherwise the full set for this API level is requested.
     */
    private fun launchAllPermission() {
        val isPermissionVideoAllow = context.isVideoPermissionOK().permissionVideoAllowed()
        val isPermissionAudioOK = context.isAudioPermissionOK()
        if (isAndroid14() && toolTypeSelect.isOpenSelectVideo() && isPermissionVideoAllow) {
            checkPermissionWithNextScreen()
            return
        } else if (isAndroid14() && !toolTypeSelect.isOpenSelectVideo() && isPermissionAudioOK) {
            checkPermissionWithNextScreen()
            return
        }
        // API 34 and up also asks for partial visual media access. API 33 asks for the audio and
        // video media permissions. Older versions ask for storage read and write.
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
            }

            else -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        requestPermissions.launch(permission)
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created. The granted
     * map is ignored and the permission state is read again.
     */
    private val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        checkPermissionWithNextScreen()
    }

    /**
     * Decides what happens after any permission attempt. With all permissions, the recent list
     * reloads and the pending tool, if any, opens its video or audio selector.
     */
    private fun checkPermissionWithNextScreen() {
        if (context.isAllPermissionOK()) {
            loadRecentFile()
            if (toolTypeSelect != ToolType.ALL) {
                if (toolTypeSelect.isOpenSelectVideo()) {
                    openSelectVideo()
                } else {
                    openSelectAudio()
                }
            }
        } else {
            // With only some permissions, a video tool opens if video access is allowed and an
            // audio tool opens if audio access is OK. Otherwise, and always when no tool is
            // pending, the settings dialog is shown.
            if (toolTypeSelect != ToolType.ALL) {
                when {
                    context.isVideoPermissionOK().permissionVideoAllowed() && toolTypeSelect.isOpenSelectVideo() -> {
                        openSelectVideo()
                    }

                    context.isAudioPermissionOK() && !toolTypeSelect.isOpenSelectVideo() -> {
                        openSelectAudio()
                    }

                    else -> {
                        openRuntimePermissionAlert()
                    }
                }
            } else {
                openRuntimePermissionAlert()
            }
        }
    }

    /**
     * TEXT_TO_AUDIO and RECORDER open directly, without an ad or clearing the selection.
     * VOCAL_REMOVER follows the maintenance flag and showProDialog. Every other tool goes through
     * the ad and a cleared selection.
     */
    private fun openSelectAudio() {
        context?.let { ctx ->
            if (toolTypeSelect == ToolType.TEXT_TO_AUDIO) {
                return startActivity(TextToAudioFFMpegActivity.createIntent(ctx))
            }

            if (toolTypeSelect == ToolType.RECORDER) {
                return startActivity(RecorderActivity.createIntent(ctx))
            }

            if (toolTypeSelect == ToolType.VOCAL_REMOVER) {
                val vocalRemover = appPreference.getVocalRemover()
                if (vocalRemover.isHide) {
                    ToastUtil.showToast(ctx, "This function is under maintenance")
                } else {
                    showProDialog()
                }
                return
            }

            // The earlier file selection is cleared before the selector opens. The error branch
            // also opens the screen, so a failed clear still lets the user continue, and the error
            // is logged.
            showAd("ca-app-pub-0000000000000000/0000000000") {
                compositeDisposable.add(
                    fileRepository.deleteAllAudioFileSelected()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            openNewSelectAudioScreen()
                        }, {
                            openNewSelectAudioScreen()
                            Timber.e(it)
                        })
                )
            }
        }
    }

    /**
     * Reads toolTypeSelect when called, so it opens the selector for the tool stored at that
     * moment.
     */
    private fun openNewSelectAudioScreen() {
        context?.let {
            startActivity(NewSelectAudioActivity.createIntent(it, toolTypeSelect))
        }
    }

    /**
     * Success and error both start the converter screen with the current toolTypeSelect; the error
     * is logged afterwards.
     */
    private fun openSelectVideo() {
        //Clear select file before select new
        showAd("ca-app-pub-0000000000000000/0000000000") {
            compositeDisposable.add(
                fileRepository.deleteAllAudioFileSelected()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        context?.let {
                            startActivity(
                                ConverterActivity.createIntent(
                                    it,
                                    toolTypeSelect
                                )
                            )
                        }
                    }, {
                        context?.let {
                            startActivity(
                                ConverterActivity.createIntent(
                                    it,
                                    toolTypeSelect
                                )
                            )
                        }
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * The dialog's settings action leads to openAppSystemSettings; showOnce keeps it from stacking
     * when the check runs again.
     */
    private fun openRuntimePermissionAlert() {
        childFragmentManager.showOnce("RuntimePermissionDialog") {
            RuntimePermissionDialog.newInstance().apply {
                openSettingApp = {
                    openAppSystemSettings()
                }
            }
        }
    }

    /**
     * Both callbacks re-run checkPermissionWithNextScreen, so the permission state is read again
     * whatever result the settings screen returns.
     */
    private val openSettingScreen = startActivityForResult2({
        checkPermissionWithNextScreen()
    }, {
        checkPermissionWithNextScreen()
    })

    /**
     * Opens the system details page for the package named in the URI, where permissions can be
     * changed, and returns through openSettingScreen.
     */
    private fun openAppSystemSettings() {
        openSettingScreen.launch(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data =
                Uri.fromParts("package", "vamedia.audio.cutter.merger.ringtone.maker", null)
        })
    }

    /**
     * The tool must be stored before launchAllPermission, because that method and the later
     * permission callbacks decide what to open from toolTypeSelect.
     */
    private fun openSelectWithCheckPermission(toolType: ToolType) {
        toolTypeSelect = toolType
        launchAllPermission()
    }
}
