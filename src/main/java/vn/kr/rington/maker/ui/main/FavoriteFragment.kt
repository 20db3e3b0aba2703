package vn.kr.rington.maker.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import timber.log.Timber

import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.databinding.FragmentFavoriteBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BasePlayerFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.convert_video_to_audio.ConverterActivity
import vn.kr.rington.maker.ui.play_audio.PreviewVideoActivity
import vn.kr.rington.maker.ui.sound_editor.selector.NewSelectAudioActivity

class FavoriteFragment : BasePlayerFragment() {
  companion object {
    val TAG = FavoriteFragment::class.java.simpleName
    fun newInstance(): FavoriteFragment {
      return FavoriteFragment().apply {
        arguments = Bundle()
      }
    }
  }

  private var _binding: FragmentFavoriteBinding? = null
  /**
   * Throws if read before onInitializeView assigns _binding.
   */
  private val binding get() = _binding!!
  private val myAdapter: MyAdapter by lazy {
    MyAdapter()
  }

  private var currentType: ToolType = ToolType.ALL

  override fun onInitializeView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentFavoriteBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
    // Setup runs only when isViewCreated is false, so a repeated call does not re-init the player
    // or reload the list.
    if (!isViewCreated) {
      context?.let { sendScreenViewEvent(it, "FavoriteScreen") }
      initView()
      initPlayer()
      loadFavorite()
    }
  }

  fun update() {
    loadFavorite()
  }

  private fun initView() {
    setupRecycler()
    setupListener()
  }

  private fun initPlayer() {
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
    compositeDisposable.addAll(

    )
  }

  private fun updateFilter(adapter: MyAdapter, pos: Int) {
    val positionSelected = adapter.items.indexOfFirst {
      (it as? MyViewType.ItemFilterType)?.isSelected == true
    }
    // Nothing to clear when no filter is selected (-1) or the same one is picked again.
    if (positionSelected >= 0 && positionSelected != pos) {
      val oldFilter = (adapter.items.getOrNull(positionSelected) as? MyViewType.ItemFilterType)
      oldFilter?.isSelected = false
      adapter.notifyItemChanged(positionSelected)
    }
    // An out-of-range pos or a non-filter item changes nothing, but pos is still notified.
    val newFilter = (adapter.items.getOrNull(pos) as? MyViewType.ItemFilterType)
    newFilter?.isSelected = true
    adapter.notifyItemChanged(pos)
  }

  private fun setupRecycler() {
    val layoutManager = LinearLayoutManager(context)
    binding.recyclerView.run {
      this.layoutManager = layoutManager
      this.adapter = myAdapter
      // Rows are redrawn without change animations on play-state and progress updates.
      this.itemAnimator = null
    }
  }

  private fun loadFavorite() {
    // observeOn comes before map, so convert and the adapter updates in subscribe all run on the
    // main thread.
    compositeDisposable.add(fileRepository.getAllFavorite().observeOn(AndroidSchedulers.mainThread())
      .map {
        convert(it)
      }
      .subscribe({
                   // Each load replaces the whole list rather than merging into it.
                   myAdapter.clearItems()
                   myAdapter.addItems(it)
                 },
                 {
                   Timber.e(it)
                 })
    )
  }

  private fun handleFavorite(position: Int, audioFile: AudioFile, isFavorite: Boolean) {
    // The row's favorite state changes only after the repository write succeeds; on error it stays
    // as it was.
    compositeDisposable.add(fileRepository.updateFavoriteHistory(audioFile, currentType).observeOn(AndroidSchedulers.mainThread())
      .subscribe({
                   myAdapter.updateFavorite(position, isFavorite)
                   updateOutputFragment()
                 },
                 {
                   Timber.e(it)
                 })
    )
  }

  private fun updateOutputFragment() {
    // Looks up a sibling AudioOutputFragment; if there is none, nothing is refreshed.
    val audioOutputFragment =
      parentFragment?.childFragmentManager?.fragments?.firstOrNull { it is AudioOutputFragment } as? AudioOutputFragment
    audioOutputFragment?.update()
  }

  private fun convert(audioFiles: List<AudioFile>): List<MyViewType> {
    val list = mutableListOf<MyViewType>()
    val item = audioFiles.map { item ->
      MyViewType.NewAudioPlayType(
        audioFile = item,
        onClickPlayOnline = Fun3Callback { position, path, isPlaying -> onPlayAudio(position, path, isPlaying) },
        onClickGotoPreviewAudio = Fun1Callback {
          startActivity(PreviewVideoActivity.createIntent(requireContext(), it, true))
        },
        onChangeFavorite = Fun3Callback { position, audio, isFavorite -> handleFavorite(position, audio, isFavorite) },
        onClickItem = Fun3Callback { position, eventClickAudio, audioFile ->
          setupActionNewAudio(position, eventClickAudio, audioFile)
        }
      )
    }

    list.addAll(item)

    // An empty result becomes one placeholder row, so the adapter is never left empty.
    if (list.isEmpty()) {
      list.add(MyViewType.EmptyAudioType(toolType = currentType, onGotoTool = Fun1Callback { gotoTool(it) }))
    }
    return list
  }

  private fun setupActionNewAudio(position: Int, eventClickAudio: EventClickAudio, audioFile: AudioFile) {
    openScreen(position, eventClickAudio, audioFile, onSuccessRename = {
      myAdapter.updateFileName(position, it)
    })
    callBackWhenDeleteSuccess = {
      // After a delete the whole list is reloaded instead of removing the row at position.
      loadFavorite()
      ToastUtil.showToast(context, "Delete Success")
    }
  }

  private fun gotoTool(toolType: ToolType) {
    when (toolType) {
      // VIDEO_TO_MP3 opens the converter without the media permission check that other tools go
      // through.
      ToolType.VIDEO_TO_MP3 -> {
        onConvertVideoToAudio()
      }
      else -> {
        onSelectAudio(toolType)
      }
    }
  }

  private fun onConvertVideoToAudio() {
    showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
      // The fragment may be detached by the time the ad finishes, so a null context skips the
      // launch.
      context?.let {
        startActivity(ConverterActivity.createIntent(it, ToolType.VIDEO_TO_MP3))
      }
    }
  }

  private fun onSelectAudio(toolType: ToolType) {
    checkMediaPermission(true) {
      showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
        context?.let {
          startActivity(NewSelectAudioActivity.createIntent(it, toolType))
        }
      }
    }
  }
}
