/*
 * Hosts the online ringtones screen, made of a toolbar with a back button and a tab strip bound to
 * a three-page ViewPager backed by OnlineTabViewPager. On first view creation it logs a
 * screen-view event, sets the toolbar title and attaches the pager adapter. It then swaps each
 * tab's label for a styled text view. The back button pops this fragment.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentOnlineRingtonesTabBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.ui.base.BasePlayerFragment
import vn.kr.rington.maker.widget.view.setupTextTab

class OnlineRingtonesTabFragment : BasePlayerFragment() {

    private var _binding: FragmentOnlineRingtonesTabBinding? = null
    private val binding get() = _binding!!

    /**
     * Built on childFragmentManager, so the pages are nested in this fragment. Since
     * requireContext throws when the fragment is detached, the first read must happen while it is
     * attached.
     */
    private val onlineTabViewPager: OnlineTabViewPager by lazy {
        OnlineTabViewPager(requireContext(), childFragmentManager)
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineRingtonesTabBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            context?.let { it.sendScreenViewEvent("RingtoneOnlineScreen") }

            initView()
            setupListener()
        }
    }

    private fun initView() {
        val titles = listOf(
            "Explore", "Downloaded", "Favourite"
        )

        binding.toolbar.title.text =
            context?.getString(R.string.txt_online_ringtones)

        binding.viewPager.adapter = onlineTabViewPager
        // A limit equal to the tab count (3) keeps every page alive, so switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = titles.size
        // This must come after the adapter is set, because the tabs are built from the adapter's
        // pages and getTabAt below depends on them.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        context?.let { context ->
            titles.forEachIndexed { index, text ->
                val textView = AppCompatTextView(context)
                textView.setupTextTab(text)
                // Titles are matched to tabs by index, so their order must follow the page order
                // in OnlineTabViewPager.
                binding.tabLayout.getTabAt(index)?.customView = textView
            }
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { pop() }
        )
    }

    companion object {
        val TAG: String = OnlineRingtonesTabFragment::class.java.simpleName

        fun newInstance(): OnlineRingtonesTabFragment {
            return OnlineRingtonesTabFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
