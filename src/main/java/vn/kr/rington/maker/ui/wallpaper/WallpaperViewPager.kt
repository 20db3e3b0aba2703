/*
 * Supplies four tabs: position 0 shows CategoryWallpaperFragment, and every other position shows a
 * WallpaperFragment for TRENDING under its own title.
 */
package vn.kr.rington.maker.ui.wallpaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import vn.kr.rington.maker.model.wallpaper.WallPaperType
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class WallpaperViewPager(fm: FragmentManager) : FixFragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Positions 1, 2 and 3 all build the same TRENDING fragment, even though their titles
        // differ.
        return when (position) {
            0 -> CategoryWallpaperFragment.newInstance()
            else -> WallpaperFragment.newInstance(WallPaperType.TRENDING)
        }
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> "Categories"
        1 -> "Top"
        2 -> "Trending"
        else -> "Recommend"
    }

    override fun getCount(): Int {
        // This count of four matches the titles that getPageTitle gives for positions 0 to 3.
        return 4
    }

}
