/*
 * Shows one tutorial page of the first-open pager, with texts and image taken from the
 * ModeData2025 entry given to newInstance. The entry's isShowAd flag decides whether a cached ad
 * loads and which of the two Next buttons is visible. Both buttons forward to
 * SuperModeActivity.handleNext, and tapping the image shows the entry's toast text. All click
 * subscriptions share one CompositeDisposable, which is cleared in onDestroy.
 */
package vn.kr.rington.maker.ui.first_open_screen

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadImage
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.databinding.FragmentModeSettingTutorialBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.ModeData2025

class SuperModeTutorialFragment : Fragment() {

    private var _binding: FragmentModeSettingTutorialBinding? = null
    private val binding get() = _binding!!
    internal val compositeDisposable = CompositeDisposable()
    private val appPreference: AppPreference by inject()
    /**
     * Read lazily from the arguments; a missing or wrongly typed value gives ModeData2025.DEFAULT.
     */
    private val modeData: ModeData2025 by lazy {
        arguments?.let {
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
        _binding =
            FragmentModeSettingTutorialBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        if (modeData.isShowAd)
            // The last argument is true only on a fresh creation, not when the fragment is
            // restored from saved state.
            binding.myAdView.showAdWithCache("ca-app-pub-0000000000000000/0000000000", CacheAd.SCREEN.MODE1, savedInstanceState == null)
    }

    private fun initData() {
        binding.txt1.text = modeData.text1

        binding.txt2.text = modeData.text2

        // With the line below, exactly one Next button is visible: btnNext when the entry shows an
        // ad, btnNext2 otherwise.
        binding.btnNext.isVisible = modeData.isShowAd

        binding.btnNext2.isVisible = !modeData.isShowAd

        val imgMode = binding.imgMode
        // The image resource comes from the entry, such as R.drawable.mode_night_mode for the
        // first page.
        imgMode.loadImage(modeData.image)

        compositeDisposable.add(
            binding.btnNext.click{
                (activity as? SuperModeActivity)?.handleNext()
            }
        )

        compositeDisposable.add(
            binding.btnNext2.click{
                (activity as? SuperModeActivity)?.handleNext()
            }
        )

        compositeDisposable.add(
            imgMode.click {
                // Uses context at tap time; the text is the entry's own line, such as "Night mode.
                // Click Next to Continue".
                ToastUtil.showToast(context, modeData.textToast)
            }
        )
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"
        /**
         * Puts the entry under EXTRA_DATA so it is kept in the fragment's arguments and read back
         * by modeData.
         */
        fun newInstance(item: ModeData2025) : SuperModeTutorialFragment {
            return SuperModeTutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA, item)
                }
            }
        }
    }
}
