package vn.kr.rington.maker.ui.main.ringtone_manager.audio

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import timber.log.Timber

/**
 * Base of the app's view-pager adapters: only the current page is resumed, and a saved state the
 * fragment manager can no longer restore is dropped instead of crashing.
 */
abstract class FixFragmentStatePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
