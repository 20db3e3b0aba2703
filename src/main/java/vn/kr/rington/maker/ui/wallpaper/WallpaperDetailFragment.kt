/*
 * Shows one wallpaper passed in through the fragment arguments and lets the user apply it or save
 * it. newInstance stores the entity in a Bundle, and the lazy wallpaperDetailEntity reads it back,
 * falling back to WallpaperDetailEntity.EMPTY. Tapping the apply button opens
 * WallpaperActionDialog, whose two callbacks lead either to onWallpaperEvent, which sets the
 * wallpaper from the 4k URL, or to the download path, where a 4k choice goes through
 * onShowRewardDialog first. Both operations are Rx streams held in compositeDisposable; each shows
 * a loading state and restores the content in doAfterTerminate.
 */
package vn.kr.rington.maker.ui.wallpaper

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadThumbnailWallpaper
import vn.kr.rington.common.extension.loadWallpaperFullHD
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentWallpaperDetailBinding
import vn.kr.rington.maker.firebase.sendEventName
import vn.kr.rington.maker.helper.dialog.WallpaperActionDialog
import vn.kr.rington.maker.model.wallpaper.WallPaperApplyType
import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment

class WallpaperDetailFragment : BaseCachedViewFragment() {

    companion object {
        private const val ARG_WALLPAPER_DETAIL = "ARG_WALLPAPER_DETAIL"
        val TAG: String = WallpaperDetailFragment::class.java.simpleName

        /**
         * Use this factory so the entity reaches wallpaperDetailEntity; a fragment built with the
         * bare constructor falls back to WallpaperDetailEntity.EMPTY.
         */
        fun newInstance(wallpaperDetailEntity: WallpaperDetailEntity): WallpaperDetailFragment {
            return WallpaperDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_WALLPAPER_DETAIL, wallpaperDetailEntity)
                }
            }
        }
    }

    private var _binding: FragmentWallpaperDetailBinding? = null
    /**
     * Non-null accessor, valid only between onInitializeView and onDestroy; reading it after
     * onDestroy throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Resolved on first access and then cached; API 33 and later use the typed getParcelable,
     * older versions use the deprecated untyped call with a safe cast.
     */
    private val wallpaperDetailEntity by lazy {
        arguments?.let {
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_WALLPAPER_DETAIL, WallpaperDetailEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_WALLPAPER_DETAIL) as? WallpaperDetailEntity
            }

            // A missing key or a value of the wrong type yields EMPTY rather than null, so later
            // code never null-checks the entity.
            return@lazy data ?: WallpaperDetailEntity.EMPTY
        }
        return@lazy WallpaperDetailEntity.EMPTY
    }

    /**
     * Both dependencies are resolved lazily from the Koin scope on first use.
     */
    private val wallpaperRepository: WallpaperRepository by lazy {
        getKoinScope().get()
    }
    private val appPreference: AppPreference by lazy {
        getKoinScope().get()
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWallpaperDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup is skipped when isViewCreated is true, so a reused cached view does not load its
        // images again or get a second click subscription.
        if (!isViewCreated) {
            initView()
            setupListener()
        }
    }

    private fun initView() {
        binding.thumbnailImage.loadThumbnailWallpaper(wallpaperDetailEntity.getImageUrlThumbnail())
        binding.fullHdImage.loadWallpaperFullHD(wallpaperDetailEntity.getImageUrlFullHdWallpaper())
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnApply.click {
                this.showWallpaperActionDialog()
            }
        )
    }

    private fun showWallpaperActionDialog() {
        childFragmentManager.showOnce("WallpaperActionDialog") {
            WallpaperActionDialog.newInstance().apply {
                onWallpaperActionClick = { wallpaperAction ->
                    this@WallpaperDetailFragment.showAdInWallpaper {
                        this@WallpaperDetailFragment.onWallpaperEvent(wallpaperAction)
                    }
                }
                // Full HD downloads pass through showAdInWallpaper first. Other types go straight
                // to downloadWallpaperWithCheck, where only 4k is gated by the reward dialog.
                onDownloadWallpaper = {
                    if (it == WallpaperActionDialog.DownLoadType.IMAGE_FULL_HD) {
                        this@WallpaperDetailFragment.showAdInWallpaper {
                            this@WallpaperDetailFragment.downloadWallpaperWithCheck(it)
                        }
                    } else {
                        this@WallpaperDetailFragment.downloadWallpaperWithCheck(it)
                    }
                }
            }
        }
    }

    private fun showAdInWallpaper(callback: () -> Unit) {
        // The callback runs only from forceShowAd's completion lambda, so the action waits on that
        // call invoking it.
        forceShowAd("ca-app-pub-0000000000000000/0000000000") {
            callback()
        }
    }

    private fun onWallpaperEvent(wallpaperAction: WallPaperApplyType) {
        context?.sendEventName("EVENT_SET_WALLPAPER")
        // The loading state stays up until doAfterTerminate restores the content on the main
        // thread after either success or error.
        binding.containerState.showLoading()

        compositeDisposable.add(
            wallpaperRepository
                .setWallpaper(wallpaperDetailEntity.getImageUrl4kWallpaper(), wallpaperAction)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }
                .subscribe({
                    // The repository emits a Boolean; a false result and an error both show the
                    // same failure toast.
                    if (it) {
                       ToastUtil.showToast(context, "Set wallpaper success")
                    } else {
                        ToastUtil.showToast(context, "Set wallpaper fail")
                    }
                }, {
                    ToastUtil.showToast(context, "Set wallpaper fail")
                })
        )

    }

    private fun downloadWallpaperWithCheck(downLoadType: WallpaperActionDialog.DownLoadType) {
        // Only IMAGE4k goes through the reward dialog; every other type downloads at once.
        if (downLoadType == WallpaperActionDialog.DownLoadType.IMAGE4k) {
            downloadWallpaper4k(downLoadType)
        } else {
            downloadWallpaper(downLoadType)
        }
    }

    private fun downloadWallpaper4k(downLoadType: WallpaperActionDialog.DownLoadType) {
        // appPreference.isPro() is passed in, and the download is handed over as the continuation.
        this.onShowRewardDialog(appPreference.isPro()) {
            downloadWallpaper(downLoadType)
        }
    }

    private fun downloadWallpaper(downLoadType: WallpaperActionDialog.DownLoadType) {
        context?.sendEventName("EVENT_DOWNLOAD_WALLPAPER")

        // Uses a loading layout without its own progress indicator and shows prgProcessing, which
        // the progress callback fills.
        binding.containerState.showLoading(R.layout.layout_loading_no_progress)
        binding.prgProcessing.visible()

        compositeDisposable.add(wallpaperRepository
            .downloadImageWallpaper(if (downLoadType == WallpaperActionDialog.DownLoadType.IMAGE_FULL_HD) wallpaperDetailEntity.getImageUrlFullHdWallpaper() else wallpaperDetailEntity.getImageUrl4kWallpaper()) {
                // Progress is posted to the UI thread. It is dropped when activity is null or the
                // binding has already been cleared.
                activity?.runOnUiThread {
                    if (_binding != null) {
                        binding.prgProcessing.progress = it
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                binding.containerState.showContent()
                binding.prgProcessing.gone()
            }
            .subscribe({
                ToastUtil.showToast(context, "Download success! Please check Your Galley")
                // The value emitted by the download is passed to rescanPath.
                context?.rescanPath(it)
            }, {
                // Download errors are logged and a toast is shown; the loading views are still reset
                // by doAfterTerminate.
                Timber.e(it)
                ToastUtil.showToast(context, "Download fail")
            })
        )
    }

    override fun onDestroy() {
        // The binding is cleared in onDestroy rather than onDestroyView, so it lives as long as
        // the fragment instance, matching the cached-view base.
        _binding = null
        super.onDestroy()
    }
}
