/*
 * Shows wallpaper categories in a two-column grid. On the first view initialization it sets up the
 * RecyclerView and then starts a fetch. The fetch downloads categories, reads every stored
 * category back from the repository, shuffles them and wraps each in an adapter item. Each item's
 * click callback pushes the category detail screen. The binding exists only between
 * onInitializeView and onDestroy.
 */
package vn.kr.rington.maker.ui.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import timber.log.Timber

import org.koin.android.ext.android.inject

import vn.kr.rington.common.extension.GridSpacingItemDecoration
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.databinding.FragmentWallpaperBinding
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class CategoryWallpaperFragment : BaseCachedViewFragment() {

    private var _binding: FragmentWallpaperBinding? = null
    /**
     * Throws if read before onInitializeView assigns _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private val myAdapter by lazy { MyAdapter() }
    private val wallpaperRepository by inject<WallpaperRepository>()

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup runs only when isViewCreated is false, so the adapter, the decoration and the
        // network fetch are not repeated for the same view.
        if(!isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        setupRecycler()
    }

    private fun setupRecycler() {
        val gridLayoutManager = GridLayoutManager(context, 2)
        val itemDecoration = GridSpacingItemDecoration.newBuilder()
            .verticalSpacing(50)
            .includeEdge(true)
            .build()
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = myAdapter
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }
        // Called after the adapter is attached, so the results go into the adapter the list is
        // already showing.
        fetchData()
    }

    private fun fetchData() {
        // getAllCategory runs only after downloadCategory emits. A failure in either step reaches
        // the Timber error handler and leaves the list unchanged. The subscription is added to
        // compositeDisposable.
        compositeDisposable.add(
            wallpaperRepository.downloadCategory()
                .flatMap { wallpaperRepository.getAllCategory() }
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.convert() }
                .subscribe({
                    myAdapter.apply {
                        // Clearing first means a repeated fetch replaces the shown items instead
                        // of appending duplicates.
                        clearItems()
                        addItems(it)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun List<CategoryWallpaperEntity>.convert(): List<MyViewType> {
        // shuffled gives a new random order on every fetch. An empty category list produces an
        // empty adapter.
        return shuffled().map {
            MyViewType.CategoryWallpaperType(categoryWallpaperEntity = it,
                onItemClick = Fun1Callback { categoryWallpaperEntity ->
                    openWallpaperDetailWithCategory(categoryWallpaperEntity)
                })
        }
    }

    private fun openWallpaperDetailWithCategory(
        categoryWallpaperEntity: CategoryWallpaperEntity
    ) {
        push(CategoryWallpaperDetailActivity.newInstance(categoryDetailEntity = categoryWallpaperEntity))
    }

    override fun onDestroy() {
        // Dropping the binding here keeps no reference to the views once the fragment is
        // destroyed.
        _binding = null
        super.onDestroy()
    }

    companion object {
        val TAG = CategoryWallpaperFragment::class.java.simpleName
        fun newInstance(): CategoryWallpaperFragment {
            val args = Bundle()
            val fragment = CategoryWallpaperFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
