/*
 * Hosts the wallpaper tabs. It extends BaseCachedViewFragment, so it is a fragment that is closed
 * with pop(). On the first view initialization it logs a screen view and wires the toolbar. It
 * then attaches WallpaperViewPager to the view pager and links the tab layout to it.
 */
package vn.kr.rington.maker.ui.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ActivityWallpaperBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment

class WallpaperActivity : BaseCachedViewFragment() {

    private var _binding: ActivityWallpaperBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy, so childFragmentManager is read only when the pager is first assigned in initView.
     */
    private val wallpaperViewPager by lazy { WallpaperViewPager(childFragmentManager) }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if(!isViewCreated) {
            // The screen-view event is skipped when the fragment has no context.
            context?.let { it.sendScreenViewEvent("WallpaperActivity") }
            initView()
        }
    }

    private fun initView() {
        binding.toolBar.btnBack.click {
            pop()
        }
        binding.toolBar.title.text = "Wallpaper"
        binding.viewPager.apply {
            adapter = wallpaperViewPager
            // Keeps up to three pages on each side of the current page alive.
            offscreenPageLimit = 3
        }
        // Runs after the adapter is set, so the tabs are built from that adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        val TAG = WallpaperActivity::class.java.simpleName
        fun newInstance(): WallpaperActivity {
            val args = Bundle()
            val fragment = WallpaperActivity()
            fragment.arguments = args
            return fragment
        }
    }
}
