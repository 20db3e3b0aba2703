/*
 * Lists either favourite or downloaded audio from an injected repository, depending on a boolean
 * argument, and plays items through the base player fragment. On the first view initialization it
 * sets up the recycler, pull-to-refresh and player callbacks, then loads data. The data is fetched
 * on the IO scheduler, mapped into adapter rows on the main thread, and then replaces the
 * adapter's items. Each row's callbacks route play, video preview, favourite toggles and actions
 * back into this fragment. Every subscription goes into compositeDisposable.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.android.ext.android.inject

import timber.log.Timber

import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.common.rx.OnlineRingtoneEvent
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.receive
import vn.kr.rington.maker.databinding.FragmentDownloadMusicBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.repository.FirebaseRepository
import vn.kr.rington.maker.ui.base.BasePlayerFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.play_audio.PreviewVideoActivity

class DownloadedFragment : BasePlayerFragment() {

    companion object {
        val TAG: String = DownloadedFragment::class.java.simpleName

        private const val EXTRA_IS_FAVORITE = "EXTRA_IS_FAVORITE"
        /**
         * The flag stored here decides in loadData whether favourites or downloads are fetched.
         */
        fun newInstance(isFavorite: Boolean) = DownloadedFragment().apply {
            arguments = bundleOf(EXTRA_IS_FAVORITE to isFavorite)
        }
    }

    private var _binding: FragmentDownloadMusicBinding? = null
    private val binding get() = _binding!!

    private val firebaseRepository by inject<FirebaseRepository>()

    private val myAdapter by lazy {
        MyAdapter()
    }

    private val isFavorite: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_FAVORITE).orDefault()
    }

    override fun onStart() {
        super.onStart()
        // Subscribed on each onStart. Any OnlineRingtoneEvent reloads the list, including the one
        // handleFavorite sends after a successful toggle here.
        compositeDisposable.addAll(
            RxBus.receive<OnlineRingtoneEvent> {
                loadData()
            }
        )
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDownloadMusicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean,
    ) {
        // Runs only for a newly created view, so a cached view keeps its rows, player and
        // listeners instead of being set up and reloaded again.
        if (isViewCreated.not()) {
            initView()
            initPlayer()
            loadData()
        }
    }

    private fun initView() {
        setupRecycler()
        setupListener()
    }

    private fun initPlayer() {
        // Both callbacks address rows by adapter position. The first switches a row's play state,
        // and the second pushes its playback progress.
        initMediaPlayer(
            { position, isPlaying ->
                myAdapter.updateStatePlayOnline(position, isPlaying)
            },
            { position, progress ->
                myAdapter.updateProgressPlayingOnline(position, progress)
            }
        )
    }

    private fun setupListener() {
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(
            context
        )
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = myAdapter
        // With no item animator, the frequent play-state and progress updates redraw rows without
        // change animations.
        binding.recyclerView.itemAnimator = null
    }

    private fun loadData() {
        val getMusic = if (isFavorite) {
            firebaseRepository.getFavoriteMusic()
        } else {
            firebaseRepository.getDownloadMusic()
        }
        compositeDisposable.add(
            getMusic.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(
                    io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                )
                .map(this::convert)
                .subscribe(
                    {
                        // The refresh spinner is stopped on both success and error, so a
                        // pull-to-refresh never stays spinning once the load finishes.
                        if (binding.refreshLayout.isRefreshing)
                            binding.refreshLayout.isRefreshing = false
                        // Clears the list before adding, so it is replaced rather than appended.
                        // For example, a result of three files yields exactly three rows, all
                        // stopped.
                        myAdapter.clearItems()
                        myAdapter.addItems(it)
                    },
                    {
                        if (binding.refreshLayout.isRefreshing)
                            binding.refreshLayout.isRefreshing = false
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * The position is the row index at click time. The adapter row is updated only after the
     * repository call succeeds, and the event sent afterwards also triggers a full reload.
     */
    private fun handleFavorite(position: Int, path: String, isFavorite: Boolean) {
        compositeDisposable.add(
            firebaseRepository.updateFavorite(path, isFavorite)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        myAdapter.updateFavorite(position, isFavorite)
                        RxBus.send(OnlineRingtoneEvent())
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Each file becomes one online row that starts not playing at progress 0f, with callbacks that
     * call back into this fragment.
     */
    private fun convert(audioFiles: List<AudioFile>) = mutableListOf<MyViewType>().apply {
        addAll(audioFiles.map { audioFile ->
            MyViewType.NewAudioPlayType(
                audioFile = audioFile,
                isCategoryOnline = true,
                isPlayAudio = false,
                progress = 0f,
                onPlayAudio = Fun3Callback { position: Int, path: String, isPlaying: Boolean ->
                    onPlayAudio(position, path, isPlaying)
                },
                onPlayVideo = Fun1Callback { audio: AudioFile ->
                    startActivity(
                        PreviewVideoActivity.createIntent(
                            requireContext(),
                            audio,
                            false
                        )
                    )
                },
                onClickFavorite = Fun3Callback { position: Int, audio: AudioFile, isFavorite: Boolean ->
                    handleFavorite(position, audio.path, isFavorite)
                },
                onClickAction = Fun3Callback { position: Int, item: EventClickAudio, actionType: AudioFile ->
                    setupActionNewAudio(position, item, actionType)
                }
            )
        })
    }

    /**
     * openScreen comes from the base class. When it reports a new path, only the row at this
     * position gets its file name updated, without reloading.
     */
    private fun setupActionNewAudio(
        position: Int,
        item: EventClickAudio,
        action: AudioFile,
    ) = openScreen(position, item, action) { newPath ->
        myAdapter.updateFileName(position, newPath)
    }
}
