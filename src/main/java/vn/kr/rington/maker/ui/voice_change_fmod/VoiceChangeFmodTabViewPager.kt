/*
 * Supplies the two pages of the voice-change pager. Position 0 creates a new VoiceEffectFragment
 * titled "Change Voice", and every other position creates a SoundEffectFragment titled "Ambient
 * Sound".
 */
package vn.kr.rington.maker.ui.voice_change_fmod

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class VoiceChangeFmodTabViewPager(private val context: Context, fm: FragmentManager) : FixFragmentStatePagerAdapter(fm) {

    /**
     * Because the count is fixed at 2, positions stay at 0 or 1, and the else branches serve only
     * position 1.
     */
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return if (position == 0) {
            VoiceEffectFragment.newInstance()
        } else SoundEffectFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            "Change Voice"
        } else "Ambient Sound"
    }
}
