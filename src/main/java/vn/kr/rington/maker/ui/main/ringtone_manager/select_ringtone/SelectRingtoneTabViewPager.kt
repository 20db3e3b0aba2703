/*
 * Pager adapter that creates one SelectRingtoneFragment tab per SourceType constant, in
 * declaration order, and gives each tab the same optional audio type.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class SelectRingtoneTabViewPager(fm: FragmentManager, private val audioTypeSetup: AudioType?) : FixFragmentStatePagerAdapter(fm) {

    override fun getCount() = SourceType.values().size

    override fun getItem(position: Int): Fragment = SelectRingtoneFragment.newInstance(SourceType.values()[position], audioTypeSetup)
}
