/*
 * Supplies four tabs for an output screen: audio output, video output, local ringtones and
 * favorites, in that order. getItem and getPageTitle map the same positions, so each title matches
 * its page, and any position above 2 falls into the favorites branch. Each getItem call builds a
 * new fragment, and the pager adapter base decides when getItem is called.
 */
package vn.kr.rington.maker.ui.main.out_tab

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import vn.kr.rington.maker.R
import vn.kr.rington.maker.ui.main.AudioOutputFragment
import vn.kr.rington.maker.ui.main.FavoriteFragment
import vn.kr.rington.maker.ui.main.VideoOutputFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.AudioFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class OutputTabViewPager(private val context: Context, fm: FragmentManager) :
    FixFragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                AudioOutputFragment.newInstance()
            }
            1 -> {
                VideoOutputFragment.newInstance()
            }
            2 -> {
                AudioFragment.newInstance()
            }
            else -> {
                FavoriteFragment.newInstance()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                context.getString(R.string.txt_audio_output)
            }
            1 -> {
                context.getString(R.string.txt_video_output)
            }
            2 -> context.getString(R.string.txt_local_ringtones)
            else -> {
                context.getString(R.string.txt_tab_favorite)
            }
        }
    }

    override fun getCount(): Int {
        // This count must agree with the when branches; raising it without adding branches would
        // just repeat the favorites page.
        return 4
    }
}
