/*
 * Shows a horizontal list of voice presets, one per VoiceChangeType, with NORMAL selected at
 * first, and a seek bar for volume, pitch, speed and bass. Tapping an item moves the selection
 * flag and loads that preset's data into the seek bar. It then passes the data to
 * VoiceChangerActivity. Each seek bar change is forwarded to the matching setter on the activity.
 * The current data is read from the seek bar rather than from the list. All calls to the activity
 * are skipped when the host is not a VoiceChangerActivity.
 */
package vn.kr.rington.maker.ui.voice_changer.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.databinding.FragmentVoiceChangerBinding
import vn.kr.rington.maker.model.VoiceChangeData
import vn.kr.rington.maker.model.VoiceChangeType
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.voice_changer.VoiceChangerActivity
import vn.kr.rington.maker.widget.view.VoiceChangeSeekBarListener

class VoiceChangeFragment : BaseCachedViewFragment() {
    companion object {
        val TAG: String = VoiceChangeFragment::class.java.simpleName

        fun newInstance(): VoiceChangeFragment {
            val args: Bundle = Bundle()
            val fragment = VoiceChangeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The !! throws if this is read before onInitializeView has set _binding.
     */
    private val binding get() = this._binding!!
    private var _binding: FragmentVoiceChangerBinding? = null
    private val appPreference: AppPreference by inject()
    private val myAdapter by lazy { MyAdapter() }

    override fun onInitializeView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceChangerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Banner and list setup run only when isViewCreated is false.
        if (!isViewCreated) {
            showAdBanner()
            initView()
        }
    }

    private fun showAdBanner() {
        (activity as? VoiceChangerActivity) ?: return
        binding.myAdView.showAdVoiceChange()
    }

    private fun initView() {
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = myAdapter
            itemAnimator = null
        }
        loadData()
        // The listener is attached after loadData. Anything the seek bar reports while
        // convertToAdapter applies its data therefore never reaches it.
        binding.seekBar.setOnVoiceChangeSeekBarListener(object : VoiceChangeSeekBarListener {
            // fromUser is ignored, so both user drags and changes made in code are forwarded.
            override fun onVolumeProgressChanged(value: Int, fromUser: Boolean) {
                (activity as? VoiceChangerActivity)?.setVolume(value)
            }

            override fun onPitchProgressChanged(value: Int, fromUser: Boolean) {
                (activity as? VoiceChangerActivity)?.setPitch(value)
            }

            override fun onSpeedProgressChanged(value: Int, fromUser: Boolean) {
                (activity as? VoiceChangerActivity)?.setSpeed(value)
            }

            override fun onBassProgressChanged(value: Int, fromUser: Boolean) {
                (activity as? VoiceChangerActivity)?.setBass(value)
            }
        })
    }

    private fun loadData() {
        val sounds = arrayListOf<VoiceChangeData>()
        sounds.addAll(VoiceChangeType.values().map { VoiceChangeData(it, "") })
        convertToAdapter(sounds)
    }

    private fun convertToAdapter(result: List<VoiceChangeData>) {
        myAdapter.clearItems()
        myAdapter.addItems(result.map {
            // Only the NORMAL entry starts with isSelected true. Each item's click goes through
            // handleVoiceChangeData.
            MyViewType.VoiceChangeType(voiceChangeData = it,
                isSelected = it.voiceChangeType == VoiceChangeType.NORMAL,
                onItemClick = Fun1Callback { voiceChangeData ->
                    handleVoiceChangeData(voiceChangeData)
                })
        })
        // Reapplies the data the seek bar already holds, read through getVoiceChangeDataSelected,
        // rather than the NORMAL item's data.
        binding.seekBar.setSeekBarVoiceChange(getVoiceChangeDataSelected())
    }

    /**
     * The order is list selection first, then the seek bar, then the activity. The activity
     * receives the tapped item's data as it was passed in.
     */
    private fun handleVoiceChangeData(voiceChangeData: VoiceChangeData) {
        updateVoiceChangeData(myAdapter, voiceChangeData)

        binding.seekBar.setSeekBarVoiceChange(voiceChangeData)

        (activity as? VoiceChangerActivity)?.handleVoiceChangeData(voiceChangeData)
    }

    /**
     * Clears every flag, then flags the first item with the same voiceChangeType. If nothing
     * matches, nothing stays selected. All rows are then rebound.
     */
    private fun updateVoiceChangeData(adapter: MyAdapter, voiceChangeData: VoiceChangeData) {
        val listSelectedViewType = adapter.items.filterIsInstance<MyViewType.VoiceChangeType>()
        listSelectedViewType.forEach { it.isSelected = false }
        val index = adapter.items.indexOfFirst {
            (it is MyViewType.VoiceChangeType) && it.voiceChangeData.voiceChangeType == voiceChangeData.voiceChangeType
        }
        if (index != -1) {
            (adapter.items[index] as MyViewType.VoiceChangeType).isSelected = true
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads from the seek bar, not from the flagged list item. It needs the view to exist, because
     * binding throws otherwise.
     */
    fun getVoiceChangeDataSelected(): VoiceChangeData {
        return binding.seekBar.seekBarVoiceChangeData
    }

    fun updateVoiceChangeData(voiceChangeData: VoiceChangeData) {
    }

}
