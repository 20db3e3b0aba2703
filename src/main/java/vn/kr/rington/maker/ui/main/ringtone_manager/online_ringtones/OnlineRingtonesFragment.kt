/*
 * Shows the list of online ringtone categories. On first view creation it attaches a MyAdapter to
 * a vertical RecyclerView and subscribes to firebaseRepository.fetchCategoriesMusic(), turning
 * each CategoryInfo into a clickable row on the main thread. Each emission replaces the adapter's
 * contents, and errors are only logged. Clicking a row shows an ad and then pushes
 * CategoryDetailsFragment for that category. The subscription is held in the base class's
 * compositeDisposable.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

import timber.log.Timber

import vn.kr.rington.maker.databinding.FragmentOnlineRingtonesBinding
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.repository.FirebaseRepository
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.common.listener.Fun1Callback

class OnlineRingtonesFragment : BaseCachedViewFragment() {

    private var _binding: FragmentOnlineRingtonesBinding? = null
    /**
     * Throws if read before onInitializeView assigns _binding.
     */
    private val binding get() = _binding!!

    private val firebaseRepository: FirebaseRepository by inject()

    /**
     * The lazy adapter is owned by the fragment rather than the view, so its loaded items stay
     * with the same instance.
     */
    private val myAdapter: MyAdapter by lazy { MyAdapter() }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineRingtonesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup and loading run only when isViewCreated is false, so reusing the view adds no
        // second recycler setup or fetch.
        if (!isViewCreated) {
            initView()
            loadMusicOnline()
        }
    }

    private fun initView() {
        setupRecycler()
        setupListener()
    }

    private fun setupListener() {
        compositeDisposable.addAll()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = myAdapter
        // With no item animator, notifyItemChanged redraws rows without the change animation.
        binding.recyclerView.itemAnimator = null
    }

    private fun loadMusicOnline() {
        compositeDisposable.add(
            firebaseRepository.fetchCategoriesMusic()
                .observeOn(AndroidSchedulers.mainThread())
                .map { convert(it) }
                .subscribe(
                    {
                        // Clearing first makes each emission replace the list instead of appending
                        // to it.
                        myAdapter.clearItems()
                        myAdapter.addItems(it)
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    private fun convert(categories: List<CategoryInfo>): List<MyViewType> {
        return categories.map { category ->
            MyViewType.CategoryInfoType(
                categoryInfo = category,
                onItemClick = Fun1Callback { categoryInfo: CategoryInfo ->
                    // Show an interstitial ad, then open the category
                    showAd("ca-app-pub-0000000000000000/0000000000") {
                        // Navigation happens inside the lambda passed to showAd, so it follows the
                        // ad step rather than running alongside it.
                        push(CategoryDetailsFragment.newInstance(categoryInfo))
                    }
                }
            )
        }
    }

    companion object {
        val TAG: String = OnlineRingtonesFragment::class.java.simpleName

        fun newInstance(): OnlineRingtonesFragment {
            return OnlineRingtonesFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
