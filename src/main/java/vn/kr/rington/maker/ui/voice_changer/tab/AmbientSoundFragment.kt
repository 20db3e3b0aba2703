/*
 * Shows a grid of ambient sounds and keeps track of which one is selected, with a media player
 * tied to the fragment's lifecycle. On the first view setup it creates the player, configures a
 * four-column RecyclerView and builds one AmbientSound per AmbientSoundType. Selection is stored
 * as isSelected flags on the adapter's items. updateVoiceChangeData sets those flags, and
 * getAmbientSoundPath reads them back. The player is paused in onPause, stopped on request through
 * stopMedia and released in onDestroy.
 */
package vn.kr.rington.maker.ui.voice_changer.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import io.microshow.aisound.AmbientEffectItem
import org.koin.android.ext.android.inject
import vn.kr.rington.common.extension.GridSpacingItemDecoration
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.databinding.FragmentAmbientSoundBinding
import vn.kr.rington.maker.model.AmbientSound
import vn.kr.rington.maker.model.AmbientSoundType
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.widget.mediaplayer.MediaPlayerManager

class AmbientSoundFragment : BaseCachedViewFragment() {
    companion object {
        val TAG: String = AmbientSoundFragment::class.java.simpleName

        fun newInstance(): AmbientSoundFragment {
            val args: Bundle = Bundle()
            val fragment = AmbientSoundFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The !! throws if this is read before onInitializeView has set _binding.
     */
    private val binding get() = this._binding!!
    private var _binding: FragmentAmbientSoundBinding? = null
    private val appPreference: AppPreference by inject()
    private var mediaPlayerManager: MediaPlayerManager? = null

    private val myAdapter by lazy { MyAdapter() }

    override fun onInitializeView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAmbientSoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup runs only when isViewCreated is false, so a second call with the flag true keeps
        // the existing player and list setup.
        if (!isViewCreated) {
            // With a null context the player stays null, and every later ?. call on it does
            // nothing.
            mediaPlayerManager = context?.let { MediaPlayerManager(it) }
            initView()
        }
    }

    private fun initView() {
        val layoutManager = GridLayoutManager(context, 4)
        val itemDecoration = GridSpacingItemDecoration.newBuilder()
            .includeEdge(true)
            .build()
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = myAdapter
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            // With no item animator, notifyDataSetChanged redraws the rows without change
            // animations.
            itemAnimator = null
        }
        loadData()
    }

    private fun loadData() {
        val sounds = arrayListOf<AmbientSound>()
        // Adds one entry per enum constant, in declaration order.
        sounds.addAll(AmbientSoundType.values().map { AmbientSound(it, "") })
        convertToAdapter(sounds)
    }

    private fun convertToAdapter(result: List<AmbientSound>) {
    }

    private fun handleAmbientSoundData(ambientSound: AmbientEffectItem) {
        updateVoiceChangeData(myAdapter, ambientSound)
    }

    /**
     * Keeps at most one item selected. For example, with B selected among A, B and C, passing C's
     * nameEffect clears all three and flags only C. If no item matches, none stay selected, and
     * among duplicate names only the first is flagged.
     */
    private fun updateVoiceChangeData(adapter: MyAdapter, ambientSound: AmbientEffectItem) {
        val listSelectedViewType = adapter.items.filterIsInstance<MyViewType.AmbientSoundType>()
        listSelectedViewType.forEach { it.isSelected = false }
        val index =
            adapter.items.indexOfFirst { (it is MyViewType.AmbientSoundType) && it.ambientSound.nameEffect == ambientSound.nameEffect }
        if (index != -1) {
            (adapter.items[index] as MyViewType.AmbientSoundType).isSelected = true
        }
        // Several rows may change at once, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the effect of the first selected item, or null when none is flagged.
     */
    fun getAmbientSoundPath(): AmbientEffectItem? {
        val viewType = myAdapter.items.find { (it is MyViewType.AmbientSoundType) && it.isSelected }
        return (viewType as? MyViewType.AmbientSoundType)?.ambientSound
    }

    fun stopMedia() {
        mediaPlayerManager?.stop()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayerManager?.pause()
    }

    override fun onDestroy() {
        // The player is released before the superclass teardown runs.
        mediaPlayerManager?.release()
        super.onDestroy()
    }
}
