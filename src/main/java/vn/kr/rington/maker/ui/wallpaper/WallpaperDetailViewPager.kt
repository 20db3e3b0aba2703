/*
 * Turns each WallpaperDetailEntity in an internal list into a WallpaperDetailFragment page.
 * addItem and updateList append to the list and call notifyDataSetChanged so the pager asks
 * getCount and getItem again. clearItems empties the list without notifying, so the pager is
 * refreshed only by a later add or update.
 */
package vn.kr.rington.maker.ui.wallpaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class WallpaperDetailViewPager(fm: FragmentManager) : FixFragmentStatePagerAdapter(fm) {

    private val listWallpaper = mutableListOf<WallpaperDetailEntity>()

    override fun getCount(): Int {
        return listWallpaper.size
    }

    override fun getItem(position: Int): Fragment {
        // A position outside the list gets a page built from WallpaperDetailEntity.EMPTY instead
        // of throwing.
        return WallpaperDetailFragment.newInstance(listWallpaper.getOrNull(position) ?: WallpaperDetailEntity.EMPTY)
    }

    fun clearItems() {
        listWallpaper.clear()
    }

    fun addItem(wallpaperDetailEntity: WallpaperDetailEntity) {
        listWallpaper.add(wallpaperDetailEntity)
        notifyDataSetChanged()
    }

    fun updateList(listWallpaper: List<WallpaperDetailEntity>) {
        // Appends rather than replaces, so replacing the pages needs clearItems first.
        this.listWallpaper.addAll(listWallpaper)
        notifyDataSetChanged()
    }

}
