/*
 * Supplies a two-page fragment pager: position 0 yields a VoiceChangeFragment titled "Change
 * Voice", and every other position yields an AmbientSoundFragment titled "Ambient Sound".
 */
package vn.kr.rington.maker.ui.voice_changer.tab

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class VoiceChangeTabViewPager(private val context: Context, fm: FragmentManager) :
    FixFragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) VoiceChangeFragment.newInstance() else AmbientSoundFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) "Change Voice" else "Ambient Sound"
    }

    /**
     * Must match getItem and getPageTitle, which only tell position 0 apart from the rest.
     */
    override fun getCount(): Int {
        return 2
    }
}
