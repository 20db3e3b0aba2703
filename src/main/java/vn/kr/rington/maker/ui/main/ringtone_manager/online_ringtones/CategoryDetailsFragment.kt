/*
 * Shows one online ringtone category. It reads a CategoryInfo from the fragment arguments, fills a
 * collapsing header with that info, fetches the category's tracks from FirebaseRepository and
 * lists them through MyAdapter. Tracks already on disk become playable rows. The others become
 * download rows that download the file through onShowRewardDialog, swap in a playable row and
 * start playback. Player, favorite and action callbacks find rows by adapter position, and every
 * Rx subscription goes into compositeDisposable, running on the io scheduler and observed on the
 * main thread.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.loadBlurCover
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.invisible
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.common.rx.OnlineRingtoneEvent
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityCategoryDetailsBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.TrackInfo
import vn.kr.rington.maker.repository.FirebaseRepository
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.ui.base.BasePlayerFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.play_audio.PreviewVideoActivity

/**
 * Screen hiển thị chi tiết từng category
 * */
class CategoryDetailsFragment : BasePlayerFragment() {

    // Variables
    companion object {

        /**
         * Key shared by createIntent and newInstance; categoryInfo reads it back from the
         * arguments Bundle only.
         */
        private const val EXTRA_CATEGORY_INFO = "EXTRA_CATEGORY_INFO"

        /**
         * Puts info into an Intent extra under the same key; categoryInfo never reads Intent
         * extras, so only newInstance feeds it.
         */
        fun createIntent(context: Context, info: CategoryInfo): Intent {
            return Intent(context, CategoryDetailsFragment::class.java).apply {
                putExtra(EXTRA_CATEGORY_INFO, info)
            }
        }

        /**
         * The Bundle set here is what categoryInfo parses lazily on first use.
         */
        fun newInstance(info: CategoryInfo): CategoryDetailsFragment {
            return CategoryDetailsFragment().apply {
                arguments = bundleOf(
                    EXTRA_CATEGORY_INFO to info
                )
            }
        }
    }

    private var _binding: ActivityCategoryDetailsBinding? = null
    /**
     * Throws if read before onInitializeView assigns _binding.
     */
    private val binding get() = _binding!!

    private val firebaseRepository: FirebaseRepository by inject()
    private val wallpaperRepository: WallpaperRepository by inject()

    /**
     * On API 33+ this uses the typed getParcelable, and below that an untyped read plus a safe
     * cast. Missing arguments or a value of another type fall back to CategoryInfo.EMPTY, so the
     * value is never null.
     */
    private val categoryInfo: CategoryInfo by lazy {
        val arguments = arguments
        val info = when {
            arguments == null -> null
            Build.VERSION.SDK_INT >= 33 -> arguments.getParcelable(EXTRA_CATEGORY_INFO, CategoryInfo::class.java)
            else -> arguments.getParcelable<Parcelable>(EXTRA_CATEGORY_INFO) as? CategoryInfo
        }
        info ?: CategoryInfo.EMPTY
    }
    /**
     * Single adapter shared by the RecyclerView, the player callbacks and the download and
     * favorite handlers; every position passed to those handlers indexes its items.
     */
    private val myAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    // creates
    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _binding = ActivityCategoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup runs only when isViewCreated is false, so later calls keep the existing views,
        // listeners and loaded rows. setupRecycler inside initView attaches myAdapter before the
        // asynchronous load fills it.
        if (!isViewCreated) {
            context?.sendScreenViewEvent("OnlineDetailsScreen")
            initView()
            setupListener()
            loadMusicOnline()
            initPlayer()
        }
    }

    private fun initView() {
        bindViewHeader()
        setupRecycler()
    }

    private fun initPlayer() {
        // The first callback gets play-state changes and the second gets playback progress, each
        // with the row position, and both are forwarded to the adapter.
        initMediaPlayer(
            { position, isPlaying ->
                myAdapter.updateStatePlayOnline(position, isPlaying)
            },
            { position, progress ->
                myAdapter.updateProgressPlayingOnline(position, progress)
            })
    }

    private fun onDownloadAudio(position: Int, trackInfo: TrackInfo) {
        // The download block is passed to onShowRewardDialog together with trackInfo.isUnlocked
        // instead of running directly.
        onShowRewardDialog(trackInfo.isUnlocked) {
            // Marks the row as downloading before the request starts.
            myAdapter.updateDownloading(position)
            compositeDisposable.add(
                firebaseRepository.onDownloadMusic(
                    trackInfo.id,
                    trackInfo.collectionId,
                    trackInfo.serverFileName
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ outputPath ->
                        val newTrack = trackInfo.copy(localFilePath = outputPath)
                        // The success path copies the track with localFilePath set to the
                        // downloaded path, converts it to a playable row and replaces the row at
                        // the same position.
                        myAdapter.updateDownloaded(position, convertToAudioType(newTrack))
                        postDelay(100L) {
                            // Playback of the new file starts 100 ms later with true as the
                            // playing flag.
                            onPlayAudio(position, outputPath, true)
                        }
                    }, {
                        // Failures are logged and the row leaves its downloading state so it can
                        // be retried.
                        Timber.e(it)
                        (myAdapter.items.getOrNull(position) as? MyViewType.AudioOnlineType)?.isDownloading = false
                        // The flag was changed in place, so the row must be told to redraw.
                        myAdapter.notifyItemChanged(position)
                    })
            )
        }
    }

    /**
     * Every playable row starts with playback off and progress 0. Its callbacks send play, video
     * preview, favorite and menu actions back to this fragment, and the adapter supplies the
     * position at click time.
     */
    private fun convertToAudioType(trackInfo: TrackInfo): MyViewType.NewAudioPlayType {
        return MyViewType.NewAudioPlayType(
            audioFile = trackInfo.toAudioFile(),
            isCategoryOnline = true,
            isPlayAudio = false,
            progress = 0f,
            onPlayAudio = Fun3Callback { position: Int, path: String, isPlaying: Boolean ->
                onPlayAudio(position, path, isPlaying)
            },
            onPlayVideo = Fun1Callback { audioFile: AudioFile ->
                startActivity(PreviewVideoActivity.createIntent(requireContext(), audioFile, false))
            },
            onClickFavorite = Fun3Callback { position: Int, audioFile: AudioFile, isFavorite: Boolean ->
                handleFavorite(position, audioFile.path, isFavorite)
            },
            onClickAction = Fun3Callback { position: Int, eventClickAudio: EventClickAudio, audioFile: AudioFile ->
                setupActionNewAudio(position, eventClickAudio, audioFile)
            },
        )
    }

    private fun setupActionNewAudio(position: Int, eventClickAudio: EventClickAudio, audioFile: AudioFile) {
        // When the opened screen returns an output path, the row at the same position gets the new
        // file name.
        openScreen(position, eventClickAudio, audioFile) { outputPath ->
            myAdapter.updateFileName(position, outputPath)
        }
    }

    // region BIND DATA
    private fun convert(
        tracks: List<TrackInfo>,
        collectionId: String
    ): List<MyViewType> {
        // Without a context this returns an empty list, so not even the empty placeholder row is
        // shown.
        val context = this.context ?: return emptyList()

        // The order of the rows follows the tracks. For example, three tracks with only the second
        // on disk give a download row, a playable row and a download row.
        val result = tracks.map { track ->
            // Nếu đã download
            if (track.isExits(context)) {
                convertToAudioType(track)
            } else {
                MyViewType.AudioOnlineType(
                    trackInfo = track,
                    isDownloading = false,
                    onCallbackDownload = Fun2Callback { position: Int, item: TrackInfo ->
                        onDownloadAudio(position, item)
                    },
                    onCallbackFavorite = Fun3Callback { position: Int, path: String, isFavorite: Boolean ->
                        handleFavorite(position, path, isFavorite)
                    }
                )
            }
        }

        // An empty category yields one placeholder row whose onGotoTool callback does nothing.
        if (result.isEmpty()) {
            return listOf(
                MyViewType.EmptyAudioType(
                    onGotoTool = Fun1Callback { _: ToolType ->

                    }
                )
            )
        }
        return result
    }

    private fun handleFavorite(position: Int, path: String, isFavorite: Boolean) {
        // On emission, the row at position takes the requested isFavorite and an
        // OnlineRingtoneEvent is posted on RxBus; errors are only logged and leave the row
        // unchanged.
        compositeDisposable.add(
            firebaseRepository.updateFavorite(path, isFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isSuccess ->
                    myAdapter.updateFavorite(position, isFavorite)
                    RxBus.send(OnlineRingtoneEvent())
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun bindViewHeader() {
        with(binding) {
            // Both labels show displayName, but lblTitle is visible only while the app bar is
            // collapsed.
            lblTitle.text = categoryInfo.displayName
            lblCoverTitle.text = categoryInfo.displayName
            lblCategoryInfo.text =
                getString(R.string.txt_count_ringtones, categoryInfo.count)

            // The 8 dp corner radius is converted to pixels before loading.
            iconCategory.loadRoundImage(categoryInfo.coverUrl, 8f.toPx())
            coverCategory.loadBlurCover(categoryInfo.coverUrl)
        }
    }
    // endregion

    private fun setupListener() {
        // Switches the toolbar look when collapsed: visible title, dark back icon and app
        // background; otherwise it uses a white icon, a hidden title and a transparent header.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Collapsed
            if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                binding.lblTitle.visible()
                binding.btnBack.setImageResource(R.drawable.ic_back)
                binding.lnlHeader.setBackgroundResource(R.color.colorBgApp)
            } else {
                binding.btnBack.setImageResource(R.drawable.ic_back_white)
                binding.lblTitle.invisible()
                binding.lnlHeader.setBackgroundResource(R.color.colorTransparent)
            }
        })

        compositeDisposable.addAll(
            binding.btnBack.click {
                pop()
            },
        )
    }

    private fun setupRecycler() {
        // Category
        val context = context ?: return
        with(binding.recyclerView) {
            // Without a context the recycler is left without a layout manager or adapter.
            layoutManager = LinearLayoutManager(context)
            adapter = myAdapter
            // With no item animator, the frequent per-row progress and state updates redraw
            // without change animations.
            itemAnimator = null
        }

    }

    // region COMMON
    private fun loadMusicOnline() {
        // subscribeOn applies upstream, so both the fetch and convert, including the on-disk
        // checks, run on the io scheduler. On success the adapter's items are cleared and
        // replaced; on error the list stays as it was and the error is logged.
        compositeDisposable.add(
            firebaseRepository.fetchCategoryDetails(categoryInfo.id, categoryInfo.collectionId)
                .map { tracks ->
                    convert(tracks, categoryInfo.collectionId)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    myAdapter.clearItems()
                    myAdapter.addItems(items)
                }, { error ->
                    Timber.e(error)
                })
        )
    }
    // endregion

}
