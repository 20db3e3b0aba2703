/*
 * Shows a dialog that offers two ways to unlock content: upgrading to pro or watching a rewarded
 * ad. onCreateDialog inflates the layout through setupView, which sets the title and registers
 * both click listeners in the base class's compositeDisposable. Callers set onUpgradePro and
 * onWatchRewardAd before showing the dialog. The ad button invokes onWatchRewardAd right away when
 * an ad can be shown; otherwise it loads one behind a progress bar and only calls back on success.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.kr.rington.common.dialog.BaseDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogRewardBinding
import vn.kr.rington.maker.google.RewardedAdUtil

class RewardsDialog : BaseDialogFragment() {

    private var _binding: DialogRewardBinding? = null
    /**
     * Throws while _binding is null, for example before setupView has inflated the layout; the
     * ad-load callback checks _binding first for that reason.
     */
    private val binding get() = _binding!!

    /**
     * Read lazily from the arguments set by getInstance. A missing bundle or key becomes "", which
     * setupListener replaces with R.string.txt_unlock_one_time.
     */
    private val title by lazy { arguments?.getString(TITLE) ?: "" }
    var onUpgradePro: (() -> Unit)? = null
    var onWatchRewardAd: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        val alertDialog = builder.create()

        return alertDialog
    }


    private fun setupView(): View? {
        // With no attached activity nothing is inflated, so the dialog is built without the custom
        // layout.
        activity ?: return null
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogRewardBinding.inflate(inflater, null, false)
        setupListener()
        return binding.root
    }

    private fun setupListener() {
        binding.title.text = title.ifEmpty {
            context?.getString(R.string.txt_unlock_one_time)
        }
        val disposable = compositeDisposable
        disposable.addAll(
            binding.btnUpgradePro.click {
                onUpgradePro?.invoke()
                dismiss()
            },
            binding.btnRewardAd.click {
                checkBeforeRewardAd()
            }
        )

    }

    private fun checkBeforeRewardAd() {
        val context = context ?: return
        val rewardedAds = RewardedAdUtil.getInstance(context)
        if (rewardedAds.canShowAd()) {
            onShowAd()
        } else {
            binding.txtUpgradePro1.gone()
            binding.progressBar.visible()
            rewardedAds.loadRewardedAdWithCallback { isSuccess ->
                if (isSuccess) {
                    onShowAd()
                } else if (this@RewardsDialog.context != null) {
                    // The view may already be gone when the ad load finishes
                    if (_binding != null) {
                        binding.txtUpgradePro1.visible()
                        binding.progressBar.gone()
                    }
                    showAlert(
                        this@RewardsDialog.context?.getString(R.string.error) ?: "",
                        this@RewardsDialog.context?.getString(R.string.txt_message_show_reward_ad_fail) ?: ""
                    )
                }
            }
        }
    }

    private fun onShowAd() {
        onWatchRewardAd?.invoke()
        // Dismisses through the Dialog itself, so nothing happens if no Dialog exists.
        dialog?.dismiss()
    }

    companion object {
        const val TITLE = "TITLE"
        const val TAG = "RewardsDialog"

        /**
         * With the default empty title, the dialog shows R.string.txt_unlock_one_time instead.
         */
        fun getInstance(title: String = ""): RewardsDialog {
            return RewardsDialog().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString(TITLE, title)
                }
            }
        }
    }
}
