/*
 * Shows one wallpaper in a swipeable pager inside a fragment, then fills the pager with more
 * trending wallpapers from the repository. The wallpaper comes in through the arguments bundle
 * written by newInstance and is read back lazily. On the first view setup, the pager gets that
 * wallpaper as its only item, and then a repository query for its category ids is started. The
 * query's results are handed to the pager adapter on the main thread.
 */
package vn.kr.rington.maker.ui.wallpaper

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

import timber.log.Timber

import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ActivityWallpaperDetailBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.model.wallpaper.WallPaperType
import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment

class WallpaperDetailActivity : BaseCachedViewFragment() {
    private var _binding: ActivityWallpaperDetailBinding? = null
    /**
     * Throws if read before onInitializeView has set the backing field.
     */
    private val binding: ActivityWallpaperDetailBinding
        get() = _binding!!
    private val wallpaperDetailViewPager: WallpaperDetailViewPager by lazy {
        WallpaperDetailViewPager(childFragmentManager)
    }
    /**
     * On API 33 and above this uses the typed getParcelable; older versions use a cast instead.
     * Missing arguments or a value of another type both fall back to EMPTY.
     */
    private val wallpaperDetailEntity: WallpaperDetailEntity by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    EXTRA_WALLPAPER_DETAIL,
                    WallpaperDetailEntity::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(EXTRA_WALLPAPER_DETAIL) as? WallpaperDetailEntity
            }
        } ?: WallpaperDetailEntity.EMPTY
    }
    private val wallpaperRepository: WallpaperRepository by inject()

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityWallpaperDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // The screen event and pager setup run only when the flag is false; otherwise the existing
        // view is left as it is.
        if (!isViewCreated) {
            context?.sendScreenViewEvent("WallpaperDetailActivity")
            initView()
        }
    }

    private fun initView() {
        binding.btnBack.click {
            pop()
        }
        binding.viewPager.adapter = wallpaperDetailViewPager
        // Keeps up to ten pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 10
        // Clearing first makes the passed wallpaper the first page; an empty entity adds no page.
        wallpaperDetailViewPager.clearItems()
        if (!wallpaperDetailEntity.isEmpty()) {
            wallpaperDetailViewPager.addItem(wallpaperDetailEntity)
        }
        fetchWallpaper()
    }

    private fun fetchWallpaper() {
        // Adding to the composite disposable ties the subscription to it. An error is only logged,
        // and the pager keeps whatever items it already has.
        compositeDisposable.add(
            wallpaperRepository.getAllWallpaperWithImage(WallPaperType.TRENDING, wallpaperDetailEntity.categoryIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    wallpaperDetailViewPager.updateList(items)
                }, { error ->
                    Timber.e(error)
                })
        )
    }

    companion object {
        val TAG: String = WallpaperDetailActivity::class.java.simpleName
        private const val EXTRA_WALLPAPER_DETAIL = "EXTRA_WALLPAPER_DETAIL"
        /**
         * Stores the entity in the arguments bundle, which the lazy property reads back later.
         */
        fun newInstance(
            wallpaperDetailEntity: WallpaperDetailEntity,
        ): WallpaperDetailActivity {
            val fragment = WallpaperDetailActivity().apply {
                arguments = Bundle().also {
                    it.putParcelable(EXTRA_WALLPAPER_DETAIL, wallpaperDetailEntity)
                }
            }
            return fragment
        }
    }
}
