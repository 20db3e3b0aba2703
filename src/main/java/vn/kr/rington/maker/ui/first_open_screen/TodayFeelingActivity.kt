/*
 * Shows a horizontally paged list of today-feeling items behind a three-second fake loading delay,
 * then sends the user to the home screen through a full-screen ad. onCreate fills the adapter, and
 * onFakeLoading reveals the pager and only then calls setupListener. setupListener attaches the
 * adapter, the page transformer and the selection callback, and 100 ms later the pager jumps to a
 * random page. Each page selection stores the feeling id in preferences and moves the single
 * isSelected flag to the new item. Item clicks and the Next button both go through callFullAd,
 * which ends in gotoHome.
 */
package vn.kr.rington.maker.ui.first_open_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.invisible
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityTodayFeelingBinding
import vn.kr.rington.maker.model.getListOfTodayFeeling
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.random.Random

class TodayFeelingActivity : BaseActivity() {
    private lateinit var binding: ActivityTodayFeelingBinding
    private val myAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    companion object {
        private const val MAX_SCALE = 1.5f
        private const val MIN_SCALE = 1.2f
        private const val SCALE_PERCENT = 0.8f
        private const val MAX_ALPHA = 1.0f
        private const val MIN_ALPHA = 0.3f
        fun createIntent(context: Context): Intent {
            return Intent(context, TodayFeelingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodayFeelingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        loadAds()
    }

    private fun initData() {
        // The first item starts selected, so onUpdatePageScrolled has a flag to clear on the first
        // page change.
        myAdapter.addItems(getListOfTodayFeeling().mapIndexed { i, feeling ->
            MyViewType.TodayFeelingType(
                isSelected = i == 0,
                todayFeeling = feeling,
                onItemClick = Fun1Callback {
                    callFullAd()
                }
            )
        })
        onFakeLoading {
            setupListener()
            compositeDisposable.add(
                Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        // Random.nextInt excludes the upper bound, so the index stays within the
                        // feeling list; a page change here triggers onPageSelected.
                        binding.vpgFeeling.currentItem =
                            Random.nextInt(0, getListOfTodayFeeling().size)
                        binding.btnNext.setTextColor(
                            ContextCompat.getColor(
                                this@TodayFeelingActivity,
                                R.color.colorAction
                            )
                        )
                    }
                    .subscribe()
            )
        }
        // This runs at once, before the fake loading finishes.
        appPreference.updateDateShowFeeling()
    }

    private fun onFakeLoading(onLoaded: () -> Unit) {
        // The pager is made invisible rather than gone, so it keeps its layout space while the
        // loading label and animation show.
        binding.vpgFeeling.invisible()
        // The observer is registered before setupListener assigns the adapter, so the indicator
        // sees data changes from the start.
        myAdapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        compositeDisposable.add(
            Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.vpgFeeling.visible()
                    binding.lblFeelingLoading.gone()
                    binding.aiLottieAnimationView.gone()
                    onLoaded.invoke()
                }
                .subscribe()
        )
    }

    private fun gotoHome() {
        startActivity(MainActivity.createIntent(this, true))
        finish()

    }

    private fun callFullAd() {
        binding.lnlLoadAds.visible()
        // The loading overlay shows for 666 ms before the ad is forced, and gotoHome runs only in
        // the ad's callback.
        postDelay(666) {
            binding.lnlLoadAds.gone()
            forceShowAdSplash { gotoHome() }
        }
    }

    private fun setupListener() {
        compositeDisposable.add(binding.btnNext.click { callFullAd() })
        binding.vpgFeeling.apply {
            clipToPadding = false
            clipChildren = false
            // One page on each side stays created, so neighbours can show through the disabled
            // clipping.
            offscreenPageLimit = 1
            adapter = myAdapter
        }
        val screenWidthPixels = binding.vpgFeeling.resources.displayMetrics.widthPixels
        val offsetPx = screenWidthPixels * 0.5f
        // Fades and shrinks side pages while pulling them toward the center
        binding.vpgFeeling.setPageTransformer { page, position ->
            val absPos = abs(position)
            // For example, position 0 gives alpha 1.0 and scale 1.5, position ±0.5 gives 0.65 and
            // 1.35, and position ±1 gives 0.3 and 1.2.
            val alpha = MAX_ALPHA - absPos * (MAX_ALPHA - MIN_ALPHA)
            page.alpha = alpha
            val scaleY = MAX_SCALE - absPos * (MAX_SCALE - MIN_SCALE)
            page.scaleY = scaleY
            page.scaleX = scaleY
            // Each page is pulled toward the centre by half the screen width per position unit, so
            // a neighbour at position 1 sits 0.5 × width closer.
            page.translationX = -position * offsetPx
        }
        binding.vpgFeeling.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                appPreference.idTodayFeeling =
                    getListOfTodayFeeling().getOrNull(position)?.id.orDefault()
                onUpdatePageScrolled(myAdapter, position)
                binding.btnNext.text = "Go to HOME"
            }
        })

    }

    /**
     * Clears the currently selected item and marks the item at position, notifying both rows so
     * only one stays highlighted.
     */
    private fun onUpdatePageScrolled(adapter: MyAdapter, position: Int) {
        var currentHotItemPosition = adapter.items.indexOfFirst {
            (it as? MyViewType.TodayFeelingType)?.isSelected == true
        }
        if (currentHotItemPosition >= 0) {
            (adapter.items.getOrNull(currentHotItemPosition) as? MyViewType.TodayFeelingType)?.isSelected =
                false
            adapter.notifyItemChanged(currentHotItemPosition)
        }
        (adapter.items.getOrNull(position) as? MyViewType.TodayFeelingType)?.isSelected = true
        adapter.notifyItemChanged(position)
    }

    private fun loadAds() {
        binding.myAdView.showAdNativeOnboard()
    }

    override fun onBackPressed() {
        // Back goes straight home, like Next but without the ad.
        gotoHome()
    }
}
