/*
 * Runs the language picker. onCreate builds the list, hides accept behind a progress view for a
 * fixed 2.5 s, then shows accept and lets back act. Each tap stores the chosen code in
 * appPreference, applies it app-wide through AppCompatDelegate and rebuilds the whole list, so
 * only the matching row is marked. EXTRA_CAN_SHOW_BACK picks one of two paths. From settings, back
 * and accept only finish. On the first run, accept blocks this screen for later launches and opens
 * main, and back waits for the delay.
 */
package vn.kr.rington.maker.ui.first_open_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityNewLanguageBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.LanguageData
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.MainActivity

/**
 * The language screen of the first run and of settings (the new form of SuperLanguageActivity):
 * a tap saves the language in AppPreference and applies it; accept goes on to main on the first
 * run, or closes when opened from settings.
 */
class NewLanguageActivity : BaseActivity() {

    private lateinit var binding: ActivityNewLanguageBinding
    private val myAdapter by lazy { MyAdapter() }
    /**
     * Becomes true only when the 2.5 s timer ends; until then a back press on the first run does
     * nothing.
     */
    private var isBackToMain = false
    /**
     * Read once from EXTRA_CAN_SHOW_BACK. A missing extra, as with createUpdateDelegateIntent,
     * counts as the first-run path: back is hidden and accept goes on to main.
     */
    private val isFromSetting by lazy { intent?.getBooleanExtra(EXTRA_CAN_SHOW_BACK, false) ?: false }

    companion object {
        private const val EXTRA_CAN_SHOW_BACK = "EXTRA_CAN_SHOW_BACK"
        private const val EXTRA_UPDATE_DELEGATE = "EXTRA_UPDATE_DELEGATE"

        fun createIntent(context: Context, canShowBack: Boolean): Intent =
            Intent(context, NewLanguageActivity::class.java).putExtra(EXTRA_CAN_SHOW_BACK, canShowBack)

        /**
         * Starts this screen as the only activity of a fresh task (NEW_TASK plus CLEAR_TASK), and
         * marks it so onCreate reapplies the saved night mode.
         */
        fun createUpdateDelegateIntent(context: Context): Intent =
            Intent(context, NewLanguageActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(EXTRA_UPDATE_DELEGATE, true)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Night mode is reapplied only for the update-delegate start and only when a mode was
        // saved; every other start keeps the current mode.
        if (intent.getBooleanExtra(EXTRA_UPDATE_DELEGATE, false) && appPreference.getHasModeConfig()) {
            AppCompatDelegate.setDefaultNightMode(appPreference.modeTheme2)
        }
        binding.btnBack.isVisible = isFromSetting
        binding.recyclerLanguage.layoutManager = LinearLayoutManager(this)
        binding.recyclerLanguage.adapter = myAdapter
        binding.recyclerLanguage.itemAnimator = null
        showLanguages()
        binding.btnAccept.click { moveToNext() }
        binding.btnBack.click { finish() }
        // Accept starts hidden; the timer below swaps it in for the progress view.
        binding.btnAccept.gone()
        // A single 2500 ms timer whose doAfterTerminate block runs on the main thread once it
        // completes, and the empty error handler swallows failures. If the disposable is disposed
        // before the timer fires, the block never runs and accept stays hidden.
        compositeDisposable.add(
            Observable.timer(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.prgChecking.gone()
                    binding.btnAccept.visible()
                    isBackToMain = true
                }.subscribe({}, {})
        )
        binding.myAdView.showAdWithCache("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", CacheAd.SCREEN.LANGUAGE)
    }

    private fun showLanguages() {
        // A row is marked when its code equals the saved one, so a saved "vi" marks Vietnamese and
        // no other row.
        val data = listOf(
            LanguageData(R.drawable.english_flag, "English", "en"),
            LanguageData(R.drawable.south_korea_flag, "Korea", "ko"),
            LanguageData(R.drawable.vietnam_flag, "Vietnamese", "vi"),
            LanguageData(R.drawable.spain_flag, "Spanish", "es"),
            LanguageData(R.drawable.france_flag, "France", "fr"),
            LanguageData(R.drawable.italy_flag, "Italy", "it"),
            LanguageData(R.drawable.ic_tab_setting_un_select, "System", "system"),
        )
        val list = arrayListOf<MyViewType>()
        // Each tap saves the code, applies it through setApplicationLocales (which can recreate
        // the activity), then rebuilds the list so the mark moves to the tapped row.
        data.mapTo(list) {
            MyViewType.LanguageType(
                isSelected = appPreference.currentLanguage == it.value,
                languageData = it,
                onLanguageClick = Fun1Callback { item ->
                    appPreference.currentLanguage = item.value
                    AppCompatDelegate.setApplicationLocales(appPreference.appLocales())
                    showLanguages()
                },
            )
        }
        // A padding row always ends the list, after the seven languages.
        list.add(MyViewType.PaddingType())
        myAdapter.clearItems()
        myAdapter.addItems(list)
    }

    /**
     * From settings, accept only closes. On the first run the language screen is blocked before
     * main opens, and this one finishes so back from main does not return here.
     */
    private fun moveToNext() {
        if (isFromSetting) {
            finish()
            return
        }
        appPreference.blockShowLanguageScreen()
        startActivity(MainActivity.createIntent(this, true))
        finish()
    }

    /**
     * From settings, back works as usual. On the first run it acts like accept once the delay is
     * over and is ignored before that.
     */
    override fun onBackPressed() {
        if (isFromSetting) {
            super.onBackPressed()
        } else if (isBackToMain) {
            moveToNext()
        }
    }
}
