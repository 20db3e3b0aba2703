/*
 * Feeds the first-open pager one page per entry from dataModes(). Each entry's modeType picks
 * either a tutorial page or the mode-selection page, and the entry is passed into the new fragment
 * as its argument.
 */
package vn.kr.rington.maker.ui.first_open_screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import vn.kr.rington.maker.model.ModeData2025
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class SuperModePageAdapter(fragmentActivity: FragmentManager) :
    FixFragmentStatePagerAdapter(fragmentActivity) {


    /**
     * Built once per adapter, so the page count and each page's content stay the same for the
     * adapter's lifetime.
     */
    private val data = dataModes()

    override fun getCount() = data.size

    override fun getItem(position: Int): Fragment {
        // This when is the return value, so it must cover every TutorialMode value.
        return when (data[position].modeType) {
            TutorialMode.TUTORIAL -> SuperModeTutorialFragment.newInstance(data[position])
            TutorialMode.SETTING -> SuperModeSelectFragment.newInstance(data[position])
        }
    }
}
