/*
 * Shows the first-open page where the user picks the light, night or follow-system theme. A pick
 * from the radio group is applied through AppCompatDelegate and stored in
 * appPreference.modeTheme2. updateCheckMode reads that preference back to tick the matching button
 * when the view is set up and on every resume. Next opens the main screen through
 * SuperModeActivity only when appPreference says a mode is configured; otherwise it shows a toast.
 * The delayed-animation and click subscriptions share one CompositeDisposable, which is cleared in
 * onDestroy.
 */
package vn.kr.rington.maker.ui.first_open_screen

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

import java.util.concurrent.TimeUnit

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentModeSelectBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.ModeData2025

class SuperModeSelectFragment : Fragment() {
    private var _binding: FragmentModeSelectBinding? = null
    /**
     * Throws if read while _binding is null, so only use it between onCreateView and the view's
     * teardown.
     */
    private val binding get() = _binding!!
    private val compositeDisposable = CompositeDisposable()
    private val appPreference: AppPreference by inject()
    /**
     * Resolved on first use from the arguments set by newInstance. Falls back to
     * ModeData2025.DEFAULT when there are no arguments or the stored value is not a ModeData2025.
     */
    private val modeData: ModeData2025 by lazy {
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions read an untyped
            // Parcelable and safe-cast it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_DATA, ModeData2025::class.java)
            } else {
                it.getParcelable<Parcelable>(EXTRA_DATA) as? ModeData2025
            }
        } ?: ModeData2025.DEFAULT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModeSelectBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupListener()
        binding.myAdView.showAd("ca-app-pub-0000000000000000/0000000000", CacheAd.SCREEN.MODE2)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the radio buttons with the stored mode each time the page comes back into view.
        updateCheckMode()
    }

    private fun initData() {
        binding.txt1.text = modeData.text1
        binding.txt2.text = modeData.text2
        updateCheckMode()
        // Animate the next button once after a 5 second delay
        compositeDisposable.add(
            Observable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // doAfterTerminate runs after the 5 s timer ends, whether by completion or
                    // error. If the fragment has been detached by then, context is null and the
                    // animation is skipped.
                    val context =
                        context ?: return@doAfterTerminate
                    val animation =
                        AnimationUtils.loadAnimation(context, R.anim.scale_animation)
                    binding.btnNext.startAnimation(animation)
                }.subscribe({
                }) {
                }
        )
    }

    private fun updateCheckMode() {
        // Only the button whose mode equals the stored value is ticked; if the stored value
        // matches none of the three, all stay unticked.
        binding.rabLightMode.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding.rabNightMode.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_YES)
        binding.rabFollowSystem.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun setupListener() {
        binding.ragMode.setOnCheckedChangeListener { group, checkedId ->
            handleSelectMode(checkedId)
        }
        val btnNext = binding.btnNext
        compositeDisposable.add(
            btnNext.click {
                // True means no theme has been chosen yet, so the user is asked to pick one
                // instead of moving on.
                val isConfirm = appPreference.isModeNotConfig()
                if (isConfirm) {
                    ToastUtil.showToast(context, context?.getString(R.string.txt_select_mode_please) ?: "")
                } else {
                    (activity as? SuperModeActivity)?.moveToMain()
                }

            }
        )
    }

    private fun isCheckByMode(mode: Int): Boolean = appPreference.modeTheme2 == mode

    private fun handleSelectMode(id: Int) {
        // Any id outside the three buttons, such as -1 when the group is cleared, falls back to
        // follow-system.
        var selectedMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        when (id) {
            binding.rabNightMode.id -> {
                selectedMode = AppCompatDelegate.MODE_NIGHT_YES
            }
            binding.rabLightMode.id -> {
                selectedMode = AppCompatDelegate.MODE_NIGHT_NO
            }
            binding.rabFollowSystem.id -> {
                selectedMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }
        // Applies the mode app-wide at once; AppCompat recreates started activities when the
        // effective mode changes.
        AppCompatDelegate.setDefaultNightMode(selectedMode)
        // Saved so updateCheckMode and later launches see the same choice.
        appPreference.modeTheme2 = selectedMode
    }

    override fun onDestroy() {
        // Disposes the pending timer and the click subscription, so neither fires after the
        // fragment is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"
        /**
         * Stores the entry under EXTRA_DATA, the key modeData reads it back from.
         */
        fun newInstance(item: ModeData2025): SuperModeSelectFragment =
            SuperModeSelectFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA, item)
                }
            }
    }
}
