/*
 * Shows mode pages in a ViewPager and starts a mode ad preload when created. A 6-second timer sets
 * isBackToMain. Leaving either closes the screen (opened from settings) or marks the first-open
 * screen as done and opens MainActivity.
 */
package vn.kr.rington.maker.ui.first_open_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import vn.kr.rington.maker.databinding.ActivitySuperModeBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.MainActivity

class SuperModeActivity : BaseActivity() {

  private lateinit var binding: ActivitySuperModeBinding
  private val modePageAdapter by lazy { SuperModePageAdapter(supportFragmentManager) }
  private val isFromSetting by lazy {
    // A missing extra gives false, which selects the first-run path in moveToMain.
    intent.getBooleanExtra(EXTRA_IS_FROM_SETTING, false)
  }
  private var isBackToMain = false

  companion object {
    private const val EXTRA_IS_FROM_SETTING = "EXTRA_IS_FROM_SETTING"
    fun createIntent(
      context: Context,
      isFromSetting: Boolean = false,
    ): Intent = Intent(context, SuperModeActivity::class.java).apply {
      putExtra(EXTRA_IS_FROM_SETTING, isFromSetting)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySuperModeBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initData()
    setupListener()
    CacheAd.getInstance().preloadMode2(this)
  }

  private fun initData() {
    onCheckEnable()
    binding.viewPager.adapter = modePageAdapter
    // Marks the screen as ready to leave once the delay has passed
    compositeDisposable.add(
      Observable.timer(6000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate {
          isBackToMain = true
        }
        .subscribe({}, {}),
    )
  }

  private fun onCheckEnable() {
  }

  private fun setupListener() {
  }

  fun handleNext() {
    // Moves the pager forward one page from the current one.
    binding.viewPager.currentItem += 1
  }

  fun moveToMain() {
    if (isFromSetting) {
      finish()
    } else {
      // Recorded before MainActivity starts so the first-open screen is not shown again.
      appPreference.blockShowLanguageScreen()
      startActivity(MainActivity.createIntent(this))
      finish()
    }
  }

  override fun onBackPressed() {
    // Back leaves right away through moveToMain, with the same settings and first-run split.
    moveToMain()
  }
}
