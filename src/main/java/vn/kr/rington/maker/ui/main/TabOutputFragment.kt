/*
 * Hosts the output tabs: on the first view initialization it attaches an OutputTabViewPager
 * adapter to the view pager and links the tab layout to that pager.
 */
package vn.kr.rington.maker.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.kr.rington.maker.databinding.FragmentTabOutputBinding
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.main.out_tab.OutputTabViewPager

class TabOutputFragment : BaseCachedViewFragment() {
    private var _binding: FragmentTabOutputBinding? = null
    private val binding get() = _binding!!
    /**
     * Created lazily on first use in initView, after the fragment is attached, since
     * requireContext throws otherwise. Passing childFragmentManager makes the pager's pages
     * children of this fragment.
     */
    private val audioTabViewPager by lazy { OutputTabViewPager(requireContext(), childFragmentManager) }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTabOutputBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            initView()
            showAdBanner()
        }
    }

    private fun showAdBanner() {
    }

    private fun initView() {
        binding.viewPager.adapter = audioTabViewPager
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1
        // The tab layout takes its tabs and titles from the pager's adapter and keeps the
        // selection in sync in both directions.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        val TAG: String = TabOutputFragment::class.java.simpleName

        fun newInstance(): TabOutputFragment {
            val fragment = TabOutputFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
