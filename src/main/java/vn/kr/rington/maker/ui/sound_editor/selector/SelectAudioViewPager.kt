/*
 * Pager adapter with two pages, each a SelectAudioFragment built for the SelectAudioScreen at that
 * index, titled All or Folder.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.SelectAudioScreen
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.FixFragmentStatePagerAdapter

class SelectAudioViewPager(
    private val context: Context?, fm: FragmentManager
) : FixFragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // The page position indexes SelectAudioScreen.values(), so the enum's order decides which
        // screen each tab shows.
        return SelectAudioFragment.newInstance(SelectAudioScreen.values()[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        val title = if (position == 0) {
            context?.getString(R.string.txt_all)
        } else context?.getString(R.string.txt_folder)
        // Falls back to English literals when context is null or the string is empty. Any position
        // other than 0 gets the folder title.
        return if (title.isNullOrEmpty()) {
            if (position == 0) {
                "All"
            } else "Folder"
        } else {
            title
        }
    }

    override fun getCount(): Int = 2
}
