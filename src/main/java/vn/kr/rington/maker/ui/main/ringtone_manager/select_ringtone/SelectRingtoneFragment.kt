/*
 * Shows one pager tab's list of audio files as radio-button rows, loaded from the source named by
 * the SourceType in the fragment arguments. newInstance stores the source and an optional audio
 * type in the arguments, and lazy properties read them back. On the first view creation the
 * recycler is set up, the player callbacks are wired to the adapter, and the list is loaded on an
 * IO thread, converted to rows and shown on the main thread. Picking a row sends a
 * SelectRingtoneEvent over RxBus, which this tab and the other tabs receive in onStart.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.receive
import vn.kr.rington.maker.databinding.FragmentSelectRingtoneBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.repository.FirebaseRepository
import vn.kr.rington.maker.ui.base.BasePlayerFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class SelectRingtoneFragment : BasePlayerFragment() {

    companion object {
        val TAG = SelectRingtoneFragment::class.java.simpleName
        private const val EXTRA_SOURCE_TYPE = "EXTRA_SOURCE_TYPE"
        private const val EXTRA_SYSTEM_TYPE = "EXTRA_SYSTEM_TYPE"

        /**
         * Both values go into the bundle as Serializable; a null systemType is allowed, and
         * loadData then falls back to RINGTONE for the SYSTEMS tab.
         */
        fun newInstance(sourceType: SourceType, systemType: AudioType?): SelectRingtoneFragment {
            return SelectRingtoneFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_SOURCE_TYPE, sourceType)
                bundle.putSerializable(EXTRA_SYSTEM_TYPE, systemType)
                arguments = bundle
            }
        }
    }

    private var _binding: FragmentSelectRingtoneBinding? = null
    /**
     * Throws NullPointerException if read before onInitializeView has assigned _binding.
     */
    private val binding get() = _binding!!
    private val firebaseRepository by inject<FirebaseRepository>()
    private val myAdapter by lazy { MyAdapter() }

    /**
     * API 33 and above use the typed getSerializable, while older versions cast with as?, which
     * yields null for a missing or mismatched value; a null here makes loadData return early and
     * stops selection events from being sent.
     */
    private val sourceType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_SOURCE_TYPE, SourceType::class.java)
            } else {
                it.getSerializable(EXTRA_SOURCE_TYPE) as? SourceType
            }
        }
    }

    /**
     * Read the same way as sourceType; it is null whenever newInstance was given a null
     * systemType.
     */
    private val audioTypeSetup by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_SYSTEM_TYPE, AudioType::class.java)
            } else {
                it.getSerializable(EXTRA_SYSTEM_TYPE) as? AudioType
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The event's position is applied to this tab's adapter even when the event came from
        // another tab, where the flag is forced to false.
        compositeDisposable.addAll(
            RxBus.receive(SelectRingtoneEvent::class.java) {
                // A selection made in another tab clears the selection shown in this one
                myAdapter.updateSelectAudio(if (it.sourceType == sourceType) it.isSelected else false, it.position)
            }
        )
    }

    override fun onInitializeView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectRingtoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup and loading run only when isViewCreated is false, so a true value skips rewiring
        // the player and reloading the list.
        if (isViewCreated.not()) {
            initView()
            initPlayer()
            loadData()
        }
    }

    private fun initPlayer() {
        initMediaPlayer(
            { position, isPlaying -> myAdapter.updateStatePlayAudio(position, isPlaying) },
            { position, progress -> myAdapter.updateProgressPlayingAudio(position, progress) }
        )
    }

    private fun initView() {
        setupRecycler()
        setupListener()
    }

    private fun loadData() {
        sourceType ?: return
        // Each branch yields an observable of audio file lists; for example, SYSTEMS with a null
        // audioTypeSetup loads RINGTONE files.
        val obsLoadAudio = when (sourceType!!) {
            SourceType.LOCAL -> {
                fileRepository.loadAllAudio(AudioType.AUDIO, ToolType.ALL)
            }
            SourceType.DOWNLOADED -> {
                firebaseRepository.getDownloadMusic()
            }
            SourceType.FAVORITES -> {
                firebaseRepository.getFavoriteMusic()
            }
            SourceType.SYSTEMS -> {
                val audioType = audioTypeSetup ?: AudioType.RINGTONE
                fileRepository.loadAllAudio(audioType, ToolType.ALL)
            }
        }

        // Loading and convert run on Schedulers.io() and the adapter is touched only on the main
        // thread; an error is only logged, so the list keeps its previous rows.
        compositeDisposable.add(
            obsLoadAudio
                .subscribeOn(Schedulers.io())
                .map { convert(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Clearing before adding makes each emission replace the rows instead of
                        // appending duplicates.
                        myAdapter.clearItems()
                        myAdapter.addItems(it)
                    },
                    { Timber.e(it) }
                )
        )
    }

    private fun setupListener() {
        compositeDisposable.addAll()
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = myAdapter
            // With no item animator, the frequent play-state and progress updates redraw rows
            // without change animations.
            itemAnimator = null
        }
    }

    /**
     * Returns an empty list when the fragment has no context, because the play callback needs it
     * to resolve the file path; every row starts unselected, not playing and at progress 0, and
     * its select callback broadcasts with this tab's sourceType.
     */
    private fun convert(audioFiles: List<AudioFile>): List<MyViewType> {
        return context?.let { context ->
            audioFiles.map {
                MyViewType.AudioRadioButtonType(
                    progress = 0f,
                    isPlayAudio = false,
                    isSelected = false,
                    onPlayAudio = Fun3Callback { view: Int, audio: AudioFile, isPlaying: Boolean ->
                        onPlayAudio(view, audio.getCorrectPath(context), isPlaying)
                    },
                    onSelectRingtone = Fun3Callback { isSelected: Boolean, position: Int, data: AudioFile ->
                        sourceType?.let { RxBus.send(SelectRingtoneEvent(it, position, isSelected, data)) }
                    },
                    data = it
                )
            }
        } ?: emptyList()
    }
}
