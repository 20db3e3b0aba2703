/*
 * Shows a tabbed pager. onInitializeView inflates the view binding, and onViewInitialized then
 * connects a lazily built pager adapter, which uses the child fragment manager, to the view pager
 * and tab layout, but only when isViewCreated is false.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.local_ringtone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.kr.rington.maker.databinding.FragmentAudioTabBinding
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.AudioTabViewPager

class AudioTabFragment : BaseCachedViewFragment() {

    companion object {
        val TAG: String = AudioTabFragment::class.java.simpleName

        fun newInstance() = AudioTabFragment().apply { arguments = Bundle() }
    }

    private var _binding: FragmentAudioTabBinding? = null
    /**
     * Throws if it is read before onInitializeView has set the binding.
     */
    private val binding get() = _binding!!

    private val audioTabViewPager by lazy {
        AudioTabViewPager(requireContext(), childFragmentManager)
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAudioTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean,
    ) {
        if (!isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        binding.viewPager.adapter = audioTabViewPager
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt
        // when swiping.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
