/*
 * Shows a four-column grid of voice effects taken from listEffectItem, with the first effect
 * marked selected at the start. Tapping an effect first updates the selection flags inside the
 * adapter's items and then passes the effect to the hosting VoiceChangeFmodActivity through
 * applyEffect. The view is inflated in onInitializeView. The grid is filled only when the base
 * class reports that the view was not already created.
 */
package vn.kr.rington.maker.ui.voice_change_fmod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import io.microshow.aisound.EffectItem
import io.microshow.aisound.listEffectItem
import org.koin.android.ext.android.inject
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.databinding.FragmentVoiceEffectBinding
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VoiceEffectFragment : BaseCachedViewFragment() {

    private var _binding: FragmentVoiceEffectBinding? = null
    /**
     * Throws if it is read before onInitializeView assigns _binding.
     */
    private val binding get() = _binding!!


    private val appPreference by inject<AppPreference>()
    private val myAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceEffectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // A cached view keeps its adapter contents, so initView is skipped. This stops the grid
        // from being refilled and the selection from being reset.
        if (!isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        // Set up RecyclerView with a GridLayoutManager.
        var gridLayoutManager = GridLayoutManager(context, 4)
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = myAdapter
            // Removing the animator makes the full notifyDataSetChanged refresh on each tap redraw
            // at once, with no item animation.
            itemAnimator = null
        }

        // Load the effect items.
        loadData()
    }

    private fun loadData() {
        convertToAdapter()
    }

    private fun convertToAdapter() {
        // Each effect gets its own click callback, and only index 0 starts selected. An empty
        // effect list gives an empty grid with nothing selected.
        val items = listEffectItem.mapIndexed { index, item ->
            MyViewType.VoiceEffectType(
                voiceEffect = item,
                isSelected = index == 0,
                onItemClick = Fun1Callback { effectItem ->
                    handleVoiceEffect(myAdapter, effectItem)
                    setEffect(effectItem)
                }
            )
        }
        // The adapter is cleared before adding, so a repeated call replaces the effects instead of
        // appending duplicates.
        myAdapter.clearItems()
        myAdapter.addItems(items)
    }

    private fun setEffect(effectItem: EffectItem) {
        // The cast yields null under any other activity. In that case a tap changes only the
        // highlighted item and applies no effect.
        val mActivity = activity as? VoiceChangeFmodActivity
        mActivity?.applyEffect(effectItem)
    }

    private fun handleVoiceEffect(adapter: MyAdapter, effectItem: EffectItem) {

        val data = adapter.items

        // Set all items to not selected
        data.filterIsInstance<MyViewType.VoiceEffectType>().forEach { it.isSelected = false }

        // Find the selected item
        val selectedItemIndex = data.indexOfFirst {
            // Items are matched by name. If two effects share a name, only the first of them
            // becomes selected.
            it is MyViewType.VoiceEffectType && it.voiceEffect.name == effectItem.name
        }

        if (selectedItemIndex != -1) {
            // Set the new selected item
            val newSelectedItem = data[selectedItemIndex] as MyViewType.VoiceEffectType
            newSelectedItem.isSelected = true
        }

        // A tap can change two rows, the old selection and the new one, so the whole list is
        // refreshed.
        adapter.notifyDataSetChanged()
    }


    companion object {
        val TAG = "VoiceEffectFragment"

        fun newInstance(): VoiceEffectFragment {
            return VoiceEffectFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
