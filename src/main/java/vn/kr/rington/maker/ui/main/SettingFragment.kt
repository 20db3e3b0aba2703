/*
 * Builds the settings tab: it inflates the view binding, and on the first view initialization logs
 * a screen-view event, sets the toolbar title and attaches click handlers. The buttons open the
 * pro upgrade screen (one of two activities, chosen by a preference flag), a feedback bottom
 * sheet, the rate dialog, the language picker and the mode picker. The values returned by each
 * click call are handed to compositeDisposable from the base fragment.
 */
package vn.kr.rington.maker.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import vn.kr.rington.common.dialog.FeedbackBottomSheetDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentSettingBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.helper.dialog.RateAppDialog
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.first_open_screen.SuperLanguageActivity
import vn.kr.rington.maker.ui.first_open_screen.SuperModeActivity
import vn.kr.rington.maker.ui.pro.Super20kProActivity
import vn.kr.rington.maker.ui.pro.SuperProActivity

class SettingFragment : BaseCachedViewFragment() {
    private var _binding: FragmentSettingBinding? = null
    /**
     * Throws if read before onInitializeView assigns _binding, so all view access must come after
     * inflation.
     */
    private val binding get() = _binding!!
    private val appPreference: AppPreference by inject()

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup and the analytics event run only when isViewCreated is false; running initView
        // again would register a second set of click handlers on the same buttons.
        if (!isViewCreated) {
            context?.sendScreenViewEvent("SettingScreen")
            initView()
        }
    }

    private fun initView() {
        binding.toolbar.lblTitle.text = context?.getString(R.string.txt_setting_tab)
        setupListener()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnUpgradePro.click {
                upgradePro()
            },
            binding.btnFeedback.click {
                openFeedbackDialog()
            },
            binding.btnRateApp.click {
                openRateApp()
            },
            binding.btnSelectLanguage.click {
                // Passes true and the isShowNewLang preference to the language screen; what those
                // arguments do is decided inside createIntent.
                startActivity(
                    SuperLanguageActivity.createIntent(
                        requireContext(),
                        true,
                        appPreference.isShowNewLang
                    )
                )
            },
            binding.btnSelectMode.click {
                openSetupMode()
            }
        )
    }

    private fun openSetupMode() {
        // If the fragment has no context, the elvis return leaves the method before startActivity,
        // so nothing is launched.
        startActivity(
            SuperModeActivity.createIntent(
                context ?: return,
                true
            )
        )
    }

    private fun upgradePro() {
        context?.let {
            // Builds its own AppPreference from the current context and reads showFollowSub from
            // it: true opens Super20kProActivity, false opens SuperProActivity.
            val appPreference = AppPreference(it)
            val intent = if (appPreference.showFollowSub) {
                Super20kProActivity.createIntent(it)
            } else {
                SuperProActivity.createIntent(it)
            }
            startActivity(intent)
        }
    }

    private fun openFeedbackDialog() {
        childFragmentManager.showOnce("FeedbackBottomSheetDialog") {
            FeedbackBottomSheetDialog.newInstance()
        }
    }

    private fun openRateApp() {
        childFragmentManager.showOnce("RateAppDialog") {
            RateAppDialog.getInstance(false)
        }
    }

    companion object {
        val TAG: String = SettingFragment::class.java.simpleName

        fun newInstance(): SettingFragment {
            val fragment = SettingFragment()
            // An empty arguments Bundle is attached, so arguments is non-null from the moment the
            // fragment is created.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
