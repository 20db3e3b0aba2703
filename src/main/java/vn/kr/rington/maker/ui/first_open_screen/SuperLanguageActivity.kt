/*
 * Shows a language picker, applies the chosen language as the app locale, and then lets the user
 * continue. onCreate fills the list, reapplies the saved night mode when launched through the
 * update intent, wires the buttons and starts two timers. After 2.5 s the accept button replaces
 * the progress bar. After 5 s back navigation is unlocked and the button animates. Accept and back
 * either just close the screen (opened from settings) or mark the screen as done and open
 * MainActivity.
 */
package vn.kr.rington.maker.ui.first_open_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityLanguageBinding
import vn.kr.rington.maker.model.LanguageData
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.MainActivity

class SuperLanguageActivity : BaseActivity() {

  /**
   * Set to true only when the 5-second timer in onProcessVisible ends; until then onBackPressed
   * ignores back presses unless the screen was opened from settings.
   */
  private var isBackToMain = false
  private lateinit var binding: ActivityLanguageBinding
  private val myAdapter by lazy { MyAdapter() }
  /**
   * A missing intent or extra gives false, which selects the first-run flow where accepting opens
   * MainActivity.
   */
  private val isFromSetting by lazy {
    intent?.getBooleanExtra(EXTRA_CAN_SHOW_BACK, false) ?: false
  }

  companion object {
    private const val EXTRA_CAN_SHOW_BACK = "EXTRA_CAN_SHOW_BACK"
    private const val EXTRA_UPDATE_DELEGATE = "EXTRA_UPDATE_DELEGATE"

    fun createIntent(
      context: Context,
      canShowBack: Boolean,
      isNewLang: Boolean,
    ): Intent = if (isNewLang) {
      NewLanguageActivity.createIntent(context, canShowBack)
    } else {
      Intent(context, SuperLanguageActivity::class.java).apply {
        putExtra(EXTRA_CAN_SHOW_BACK, canShowBack)
      }
    }

    fun createUpdateDelegateIntent(
      context: Context,
      isNewLang: Boolean,
    ): Intent = if (isNewLang) {
      NewLanguageActivity.createUpdateDelegateIntent(context)
    } else {
      Intent(context, SuperLanguageActivity::class.java).apply {
        // The clear-task flags make this screen the root of a fresh task; the extra makes
        // onUpdateDelegateIfNeed run.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtra(EXTRA_UPDATE_DELEGATE, true)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityLanguageBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupRecycler()
    onUpdateDelegateIfNeed()
    binding.btnAccept.click { moveToPermissionOrMain() }
    binding.btnBack.click { finish() }
    loadLanguageList()
    onProcessVisible()
    loadAds()
  }

  private fun onUpdateDelegateIfNeed() {
    if (intent.getBooleanExtra(EXTRA_UPDATE_DELEGATE, false).orDefault()) {
      // The night mode is reapplied only when the update extra is set and a saved mode config
      // exists; otherwise the current mode stays.
      if (appPreference.getHasModeConfig()) {
        AppCompatDelegate.setDefaultNightMode(
          appPreference.modeTheme2,
        )
      }
    }
  }

  private fun onProcessVisible() {
    compositeDisposable.add(
      Observable.timer(2500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            binding.prgChecking.gone()
            binding.btnAccept.visible()
          },
          {
            binding.prgChecking.gone()
            binding.btnAccept.visible()
          },
        ),
    )

    // Back navigation stays blocked until this delay has passed
    compositeDisposable.add(
      Observable.timer(5000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate {
          isBackToMain = true
          val animation = AnimationUtils.loadAnimation(this, R.anim.scale_animation)
          binding.btnAccept.startAnimation(animation)
        }
        .subscribe({}, {}),
    )
  }

  private fun loadAds() {
    binding.addView.showAdLanguage()
  }

  private fun moveToPermissionOrMain() {
    if (isFromSetting) {
      finish()
    } else {
      // On first run this records that the language screen must not show again before MainActivity
      // starts.
      appPreference.blockShowLanguageScreen()
      startActivity(MainActivity.createIntent(this))
      finish()
    }
  }

  private fun setupRecycler() {
    binding.btnBack.isVisible = isFromSetting
    val manager = LinearLayoutManager(this)
    binding.recyclerLanguage.layoutManager = manager
    binding.recyclerLanguage.adapter = myAdapter
    // Each selection clears and refills the whole list, so with no item animator the rows are
    // swapped without change animations.
    binding.recyclerLanguage.itemAnimator = null
    myAdapter.clearItems()
    myAdapter.addItems(loadLanguageList())
  }

  private fun loadLanguageList(): List<MyViewType> {
    val data = arrayListOf<LanguageData>()
    data.add(
      LanguageData(R.drawable.english_flag, "English", "en"),
    )
    data.add(
      LanguageData(R.drawable.south_korea_flag, "Korea", "ko"),
    )
    data.add(
      LanguageData(R.drawable.vietnam_flag, "Vietnamese", "vi"),
    )
    data.add(
      LanguageData(R.drawable.spain_flag, "Spanish", "es"),
    )
    data.add(
      LanguageData(R.drawable.france_flag, "France", "fr"),
    )
    data.add(
      LanguageData(R.drawable.italy_flag, "Italy", "it"),
    )
    data.add(
      LanguageData(R.drawable.ic_tab_setting_un_select, "System", "system"),
    )

    val list = arrayListOf<MyViewType>()
    list.addAll(
      data.map {
        MyViewType.LanguageType(
          isSelected = appPreference.currentLanguage == it.value,
          languageData = it,
          onLanguageClick = Fun1Callback { item ->
            appPreference.currentLanguage = item.value
            AppCompatDelegate.setApplicationLocales(appPreference.appLocales())
            myAdapter.clearItems()
            myAdapter.addItems(loadLanguageList())
          },
        )
      }.toMutableList(),
    )
    // The padding row follows the seven language rows, making eight items.
    list.add(MyViewType.PaddingType())
    return list
  }

  override fun onBackPressed() {
    if (isFromSetting) {
      finish()
      return
    }
    // Before the unlock, back presses do nothing; afterwards back acts like the accept button.
    if (isBackToMain) {
      moveToPermissionOrMain()
    }
  }
}
