/*
 * Hosts a two-tab recorder screen with a banner ad, a back button and a settings dialog. onCreate
 * inflates the binding before initView, which attaches the pager to the tab layout. Tab icons and
 * labels are set only after setupWithViewPager has created the tabs, since earlier there would be
 * none to find. Clicks are collected in the base class's compositeDisposable.
 */
package vn.kr.rington.maker.ui.main.recorder

import android.content.Context
import android.content.Intent
import android.os.Bundle

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityRecorderBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.recorder.dialog.SettingRecorderDialog

class RecorderActivity : BaseActivity() {
    private lateinit var binding : ActivityRecorderBinding

    /**
     * The adapter is lazy, so it is built on first access inside initView, once the activity is
     * created.
     */
    private val recorderViewPager: RecorderViewPager by lazy {
        RecorderViewPager(this@RecorderActivity, supportFragmentManager)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RecorderActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecorderBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initView()
        binding.myAdView.showAd("ca-app-pub-0000000000000000/0000000000", CacheAd.SCREEN.RECORDER)
        setupListener()
    }

    private fun initView(){
        binding.toolBar.title.text = getString(R.string.txt_recorder_home)

        binding.viewPager.adapter = recorderViewPager
        // A limit of 2 covers every other page of this two-page pager, so both fragments stay
        // alive while tabs are switched.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        setupTabIcons()
    }

    private fun setupTabIcons() {
        // getTabAt returns null for a missing tab, and the safe calls then skip setting the icon
        // and label; these labels are fixed text, unlike the toolbar title, which comes from
        // resources.
        binding.tabLayout.getTabAt(0)?.setIcon(R.drawable.icon_recorder_tab)?.text = "Recorder"
        binding.tabLayout.getTabAt(1)?.setIcon(R.drawable.icon_recorder_saved)?.text = "Saved"
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                onBackPressed()
            },
            binding.toolBar.btnSettingRecorder.click {
                showSettingRecorder()
            }
        )
    }

    private fun showSettingRecorder(){
        supportFragmentManager.showOnce("SettingRecorderDialog"){
            SettingRecorderDialog.getInstance()
        }
    }

    override fun onBackPressed() {
        // The real back action runs only inside the showWarningExitEditing callback. The toolbar
        // back button calls this method too, so both ways out go through the same warning.
        showWarningExitEditing {
            super.onBackPressed()
        }
    }
}
