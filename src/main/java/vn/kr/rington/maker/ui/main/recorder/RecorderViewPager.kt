/*
 * Provides the recorder screen's two pages: a recorder fragment at position 0 and a history
 * fragment built with true at position 1. Because getCount returns 2, the else branch, which also
 * returns a recorder fragment, is reached only when a position outside that range is asked for.
 */
package vn.kr.rington.maker.ui.main.recorder

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import vn.kr.rington.maker.ui.main.recorder.fragments.RecorderFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.HistoryFragment

class RecorderViewPager (private val context: Context, fm: FragmentManager) :
    FixFragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                RecorderFragment.newInstance()
            }
            1 -> {
                HistoryFragment.newInstance(true)
            }
            else -> {
                RecorderFragment.newInstance()
            }
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
