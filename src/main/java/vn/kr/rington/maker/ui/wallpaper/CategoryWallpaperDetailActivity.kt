/*
 * Shows the wallpapers of one category in a three-column grid, with the category passed in through
 * the fragment arguments. On first view setup, initView binds the back button and the title, then
 * setupRecycler attaches the adapter and calls fetchData. fetchData chains downloadWallpaper into
 * a category query, turns the results into shuffled rows on the main thread, and replaces the
 * adapter's contents. Every subscription goes into compositeDisposable from the base class.
 */
package vn.kr.rington.maker.ui.wallpaper

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.databinding.ActivityCategoryWallpaperDetailBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity
import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class CategoryWallpaperDetailActivity : BaseCachedViewFragment() {


    private var _binding: ActivityCategoryWallpaperDetailBinding? = null
    /**
     * Reading this before onInitializeView has set _binding throws.
     */
    private val binding get() = _binding!!

    private val myAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    /**
     * Read lazily from the arguments set by newInstance, and falls back to
     * CategoryWallpaperEntity.EMPTY when the arguments are missing or hold a value of another
     * type.
     */
    private val categoryDetailEntity: CategoryWallpaperEntity by lazy {
        arguments?.run {
            // Android 13 and later use the typed getParcelable overload, while older releases read
            // an untyped Parcelable and cast it with as?.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(EXTRA_CATEGORY_WALLPAPER, CategoryWallpaperEntity::class.java)
            } else {
                getParcelable<Parcelable>(EXTRA_CATEGORY_WALLPAPER) as? CategoryWallpaperEntity
            }
        } ?: CategoryWallpaperEntity.EMPTY
    }

    private val wallpaperRepository: WallpaperRepository by inject()


    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ActivityCategoryWallpaperDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean,
    ) {
        // Setup runs only when isViewCreated is false, so a reused cached view gets no second
        // click binding and no second fetch.
        if (!isViewCreated) {
            context?.sendScreenViewEvent("CategoryWallpaperDetailActivity")
            initView()
        }
    }

    private fun initView() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { pop() },
        )
        binding.toolBar.title.text = categoryDetailEntity.name
        setupRecycler()
    }

    private fun setupRecycler() {
        val gridLayoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = myAdapter
            itemAnimator = null
        }

        fetchData()
    }

    private fun fetchData() {
        compositeDisposable.add(
            wallpaperRepository.downloadWallpaper()
                .flatMap {
                    wallpaperRepository
                        .getAllWallpaperWithImage(
                            categoryDetailEntity.mapToWallpaperTypeForCategory(),
                            categoryDetailEntity.id.toString()
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { convert(it) }
                .subscribe({ items ->
                    myAdapter.clearItems()
                    // The items are added after clearItems, so each emission replaces the grid
                    // instead of appending to it, and errors are only logged.
                    myAdapter.addItems(items)
                }, { Timber.e(it) })
        )
    }

    private fun convert(list: List<WallpaperDetailEntity>): List<MyViewType> {
        // The order is shuffled on every load, and each row's click pushes a
        // WallpaperDetailActivity built from the value its callback receives.
        return list.shuffled().map {
            MyViewType.WallpaperDetailType(wallpaperDetailEntity = it, onItemClick = Fun1Callback {
                push(WallpaperDetailActivity.newInstance(it))
            })
        }
    }

    companion object {
        private const val EXTRA_CATEGORY_WALLPAPER = "EXTRA_CATEGORY_WALLPAPER"
        val TAG: String = CategoryWallpaperDetailActivity::class.java.simpleName

        /**
         * The entity is stored as a Parcelable argument under EXTRA_CATEGORY_WALLPAPER and is read
         * back by categoryDetailEntity.
         */
        fun newInstance(categoryDetailEntity: CategoryWallpaperEntity): CategoryWallpaperDetailActivity {
            val activity = CategoryWallpaperDetailActivity()
            val bundle = Bundle().apply {
                putParcelable(EXTRA_CATEGORY_WALLPAPER, categoryDetailEntity)
            }
            activity.arguments = bundle
            return activity
        }
    }
}
