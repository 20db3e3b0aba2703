/*
 * Builds the three pages of a tabbed pager: on-device audio, history and online ringtones. getItem
 * and getPageTitle map positions 0, 1 and 2 the same way, so each page's fragment and title stay
 * paired.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.audio

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import vn.kr.rington.maker.R
import vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones.OnlineRingtonesFragment

class AudioTabViewPager(private val context: Context, fm: FragmentManager) :
        FixFragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // Any position other than 0 or 1 falls through to the online page, so position 2 lands
        // there.
        return when (position) {
            0 -> AudioFragment.newInstance()
            1 -> HistoryFragment.newInstance(false)
            else -> OnlineRingtonesFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.txt_on_device)
            1 -> context.getString(R.string.txt_history)
            else -> "Online Music"
        }
    }

    /**
     * Must match the when branches; raising it without adding a case would repeat the online page.
     */
    override fun getCount(): Int = 3
}
