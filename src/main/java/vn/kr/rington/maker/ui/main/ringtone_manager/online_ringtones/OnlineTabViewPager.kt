/*
 * Supplies the three online ringtone tab pages: the category list at position 0, and
 * DownloadedFragment with flag false at 1 and flag true for any other position.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class OnlineTabViewPager(private val context: Context, fm: FragmentManager) :
    FixFragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 ->
                OnlineRingtonesFragment.newInstance()

            1 ->
                DownloadedFragment.newInstance(false)

            else ->
                DownloadedFragment.newInstance(true)
        }
    }

    override fun getCount(): Int {
        // Must equal the titles count in OnlineRingtonesTabFragment.
        return 3
    }
}
