/*
 * A bottom sheet offers wallpaper actions: three buttons apply the wallpaper to the home screen,
 * the lock screen or both, and two download it in Full HD or 4K. Each choice goes out through one
 * of two callback properties, which the caller sets on the instance from newInstance before the
 * user taps. Every button then dismisses the sheet. The view binding is valid only from
 * onCreateView until onDestroy clears it.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.WallpaperActionDialogBinding
import vn.kr.rington.maker.model.wallpaper.WallPaperApplyType

class WallpaperActionDialog : BaseBottomSheetDialogFragment() {



    private var _binding: WallpaperActionDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has nulled the backing field, so only
     * use it while the view exists.
     */
    private val binding: WallpaperActionDialogBinding
        get() = _binding!!
    /**
     * If left null, the three apply buttons only dismiss the sheet.
     */
    var onWallpaperActionClick: ((WallPaperApplyType) -> Unit)? = null

    /**
     * Receives the chosen resolution. The download itself happens in the caller.
     */
    var onDownloadWallpaper: ((DownLoadType) -> Unit)? = null

    enum class DownLoadType {
        IMAGE_FULL_HD, IMAGE4k
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WallpaperActionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Each click subscription goes into the inherited compositeDisposable, so their lifetime
        // follows that container rather than this method.
        compositeDisposable.addAll(
            binding.btnSetToHome.click {
                onWallpaperActionClick?.invoke(WallPaperApplyType.SYSTEM)
                // The callback runs before dismiss, so the handler sees the choice while the sheet
                // is still showing.
                dialog?.dismiss()
            },
            binding.btnSetToLock.click {
                onWallpaperActionClick?.invoke(WallPaperApplyType.LOCK)
                dialog?.dismiss()
            },
            binding.btnSetToHomeAndLock.click {
                onWallpaperActionClick?.invoke(WallPaperApplyType.BOTH)
                dialog?.dismiss()
            },
            binding.btnDownloadWallpaper.click {
                onDownloadWallpaper?.invoke(DownLoadType.IMAGE_FULL_HD)
                dialog?.dismiss()
            },
            binding.btnDownloadWallpaper4K.click {
                onDownloadWallpaper?.invoke(DownLoadType.IMAGE4k)
                dialog?.dismiss()
            },
            binding.btnClose.click {
                dialog?.dismiss()
            }
        )
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()

    }


    companion object {
        fun newInstance(): WallpaperActionDialog {
            // The bundle is empty; the dialog takes no arguments.
            val args = Bundle()
            val fragment = WallpaperActionDialog()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "WallpaperActionDialog"
    }
}
