/*
 * Shows every ambient sound effect in a four-column grid and passes the user's choices to
 * VoiceChangeFmodActivity. loadData takes all AmbientEffectItem values, and convertToAdapter
 * builds the adapter rows: a full-width adjustment row after each group of four effects, plus one
 * at the end, all hidden at first, with the first effect selected. Tapping an effect runs
 * updateSoundEffect, which moves the selection flag, shows the matching adjustment row, redraws
 * the grid and then has the activity apply the effect. Volume changes from an adjustment row go to
 * the activity's updateAmbientVolume. The selection and visibility flags are changed in place on
 * the items held by myAdapter, and these methods share them.
 */
package vn.kr.rington.maker.ui.voice_change_fmod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import io.microshow.aisound.AmbientEffectItem
import org.koin.android.ext.android.inject
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.databinding.FragmentVoiceEffectBinding
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.ViewType
import vn.kr.rington.maker.ui.base.adapater.isViewTypeExist

class SoundEffectFragment : BaseCachedViewFragment() {

    companion object {
        val TAG: String = SoundEffectFragment::class.java.simpleName
        fun newInstance() = SoundEffectFragment().apply {
            arguments = Bundle()
        }
    }
    private val appPreference: AppPreference by inject()

    private var _binding: FragmentVoiceEffectBinding? = null
    /**
     * Throws if read before onInitializeView has set _binding.
     */
    private val binding get() = _binding!!


    /**
     * Lazy, so the same adapter and the same item objects serve every call that reads or changes
     * the selection and visibility flags.
     */
    private val myAdapter: MyAdapter by lazy {
        MyAdapter()
    }


    override fun onInitializeView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceEffectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // initView runs only when isViewCreated is false, so a reused cached view keeps its
        // adapter contents and is not rebuilt.
        if (!isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = myAdapter
        binding.recyclerView.itemAnimator = null
        // With four columns, an adjustment row fills the whole width and sits on its own line
        // below its group, while each effect takes one column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = myAdapter.getItemViewType(position)
                return when (type) {
                    ViewType.AMBIENT_SOUND.type -> 1
                    ViewType.AMBIENT_ADJUSTMENT_SOUND.type -> 4
                    else -> 1
                }
            }
        }
        loadData()
    }

    private fun loadData() {
        val ambientList = arrayListOf<AmbientEffectItem>()
        // All effects in declaration order; the effect at index 0 starts out selected.
        ambientList.addAll(AmbientEffectItem.values())
        convertToAdapter(ambientList)
    }

    private fun convertToAdapter(ambientList: List<AmbientEffectItem>) {
        myAdapter.clearItems()
        val listViewType: MutableList<MyViewType> = mutableListOf()

        ambientList.forEachIndexed { index, ambientSound ->
            // an adjustment row follows every group of four effects
            if (index != 0 && index % 4 == 0) {
                // The row inserted before index 4 takes listIndex from the effect at index 3. With
                // nine effects the rows are 4 effects, adjustment, 4 effects, adjustment, 1
                // effect, and then the trailing row added below.
                val listIndexVolume = AmbientEffectItem.values().getOrNull(index - 1)?.listIndex ?: listOf()
                listViewType.add(
                    MyViewType.AmbientSoundAdjustmentType(
                        isShow = false,
                        ambientSoundSelected = AmbientEffectItem.NORMAL,
                        listAmbientSound = listIndexVolume,
                        onItemClick = Fun2Callback { _, volume ->
                            updateAmbientSoundVolume(volume)
                        }
                    )
                )
            }
            listViewType.add(
                MyViewType.AmbientSoundType(
                    isSelected = index == 0,
                    ambientSound = ambientSound,
                    onItemClick = Fun1Callback {
                        updateSoundEffect(it)
                    }
                )
            )
        }

        myAdapter.addItems(listViewType)
        // The loop only adds a row before an effect, so the last group gets its row here.
        // ambientList must not be empty, because last() is called on it.
        myAdapter.addItems(
            listOf(
                MyViewType.AmbientSoundAdjustmentType(
                    isShow = false,
                    ambientSoundSelected = AmbientEffectItem.NORMAL,
                    listAmbientSound = ambientList.last().listIndex,
                    onItemClick = Fun2Callback { _, volume ->
                        updateAmbientSoundVolume(volume)
                    }
                )
            )
        )
    }

    /**
     * If the host activity is not a VoiceChangeFmodActivity, or there is none, the call is
     * skipped.
     */
    private fun updateAmbientSoundVolume(ambientSoundVolume: Float) {
        (activity as? VoiceChangeFmodActivity)?.updateAmbientVolume(ambientSoundVolume)
    }

    private fun updateSoundEffect(bgEffectItem: AmbientEffectItem) {
        // Selection and row visibility are updated before the activity applies the effect. The
        // redraw comes from showAdjustment.
        updateStateSoundEffect(myAdapter, bgEffectItem) {
            showAdjustment(myAdapter, it)
        }
        (activity as? VoiceChangeFmodActivity)?.applyAmbientEffectItemEffect(bgEffectItem)
    }

    /**
     * Clears every flag first, so at most one effect stays selected. It matches by nameEffect, not
     * by object identity, and passes -1 to the callback when nothing matches. It notifies the
     * adapter of nothing itself.
     */
    private fun updateStateSoundEffect(adapter: MyAdapter, bgEffectItem: AmbientEffectItem, callback: (index: Int) -> Unit) {
        val items = adapter.items
        items.filterIsInstance<MyViewType.AmbientSoundType>().forEach {
            it.isSelected = false
        }
        val indexSelected = items.indexOfFirst {
            if (it is MyViewType.AmbientSoundType) {
                return@indexOfFirst it.ambientSound.nameEffect == bgEffectItem.nameEffect
            }
            return@indexOfFirst false
        }
        if (indexSelected != -1) {
            (items[indexSelected] as MyViewType.AmbientSoundType).isSelected = true
        }
        callback.invoke(indexSelected)
    }

    private fun hideAdjustment(adapter: MyAdapter, callback: () -> Unit) {
        val items = adapter.items
        val indexAdjustment = items.indexOfFirst {
            it is MyViewType.AmbientSoundAdjustmentType
        }
        if (indexAdjustment != -1) {
            items.removeAt(indexAdjustment)
            adapter.notifyItemRemoved(indexAdjustment)
        }
        callback.invoke()
    }

    /**
     * Hides every adjustment row, then shows the first row whose listAmbientSound contains the
     * selected adapter position. For example, selecting position 5 shows the row whose list holds
     * 5. The full notifyDataSetChanged redraws both the selection and the row visibility.
     */
    private fun showAdjustment(adapter: MyAdapter, indexSelected: Int) {
        val items = adapter.items
        val listAdjustment = items.filterIsInstance<MyViewType.AmbientSoundAdjustmentType>()
        listAdjustment.forEach {
            it.isShow = false
        }
        val index = items.indexOfFirst {
            if (it is MyViewType.AmbientSoundAdjustmentType) {
                return@indexOfFirst it.listAmbientSound.contains(indexSelected)
            }
            return@indexOfFirst false
        }
        if (index.isViewTypeExist) {
            (items[index] as MyViewType.AmbientSoundAdjustmentType).isShow = true
        }
        adapter.notifyDataSetChanged()
    }
}
