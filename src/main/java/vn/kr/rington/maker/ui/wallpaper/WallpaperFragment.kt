/*
 * Shows a three-column grid of wallpapers of the WallPaperType read from the fragment arguments.
 * When onViewInitialized runs with isViewCreated false, setupRecycler attaches the grid and
 * adapter and then calls fetchData. fetchData runs downloadWallpaper, loads the stored wallpapers
 * of that type, moves to the main thread, shuffles them into clickable item models and replaces
 * the adapter's contents. Tapping an item pushes WallpaperDetailActivity for that wallpaper. The
 * subscription is held in the base class's compositeDisposable, and the binding is cleared in
 * onDestroy.
 */
package vn.kr.rington.maker.ui.wallpaper

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

import timber.log.Timber

import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.databinding.FragmentWallpaperBinding
import vn.kr.rington.maker.model.wallpaper.WallPaperType
import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class WallpaperFragment : BaseCachedViewFragment() {

    companion object {
        val TAG: String = WallpaperFragment::class.java.simpleName
        private const val EXTRA_WALLPAPER_TYPE = "EXTRA_WALLPAPER_TYPE"
        fun newInstance(wallPaperType: WallPaperType): WallpaperFragment {
            return WallpaperFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_WALLPAPER_TYPE, wallPaperType)
                }
            }
        }
    }

    private var _binding: FragmentWallpaperBinding? = null
    /**
     * Throws if read before onInitializeView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private val myAdapter by lazy { MyAdapter() }
    private val wallpaperRepository: WallpaperRepository by inject()
    /**
     * Resolved on first access, so the arguments must be set by then; a missing or
     * non-WallPaperType value falls back to TRENDING.
     */
    private val wallPaperType: WallPaperType by lazy {
        arguments?.let { args ->
            // The typed getSerializable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(EXTRA_WALLPAPER_TYPE, WallPaperType::class.java)
            } else {
                args.getSerializable(EXTRA_WALLPAPER_TYPE) as? WallPaperType
            }
        } ?: WallPaperType.TRENDING
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Grid setup and fetching run only when isViewCreated is false, so a call with true
        // neither rebuilds the grid nor fetches again.
        if (!isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        setupRecycler()
    }

    private fun setupRecycler() {
        val spanCount = 3
        val layoutMgr = GridLayoutManager(context, spanCount)
        binding.recyclerView.apply {
            layoutManager = layoutMgr
            adapter = myAdapter
            // With no item animator, replacing every item at once is not animated.
            itemAnimator = null
        }
        fetchData()
    }

    private fun fetchData() {
        compositeDisposable.add(
            wallpaperRepository.downloadWallpaper()
                .flatMap {
                    wallpaperRepository.getAllWallpaper(wallPaperType)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { wallpaperDetails -> convert(wallpaperDetails) }
                .subscribe({
                    // Clearing before adding replaces the grid's items, so another emission does
                    // not append duplicates.
                    myAdapter.apply {
                        clearItems()
                        addItems(it)
                    }
                }, Timber::e)
        )
    }

    private fun convert(wallpaperDetails: List<WallpaperDetailEntity>): List<MyViewType> {
        // shuffled returns a new list in random order, so each fetch shows a different order and
        // the source list stays as it was.
        return wallpaperDetails.shuffled().map { wallpaperDetailEntity ->
            MyViewType.WallpaperDetailType(
                wallpaperDetailEntity = wallpaperDetailEntity,
                onItemClick = Fun1Callback { wallpaperDetail ->
                    push(WallpaperDetailActivity.newInstance(wallpaperDetail))
                }
            )
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
