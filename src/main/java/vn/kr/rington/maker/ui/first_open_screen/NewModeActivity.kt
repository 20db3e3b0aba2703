/*
 * Lets the user pick a light, dark or follow-system theme, then moves on to the language screen or
 * back to the main screen. onCreate inflates the binding, then initData either restores the saved
 * mode or runs a timed progress spinner, and setupListener wires the three mode buttons and the
 * next button. Every mode tap goes through onUpdateUIModeSelected, which saves the mode to
 * appPreference and recolors the screen. Both the next button and the back key end in
 * moveToLanguage. The timers and click subscriptions share the base class's compositeDisposable.
 */
package vn.kr.rington.maker.ui.first_open_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.invisible
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityNewModeBinding
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.MainActivity
import java.util.concurrent.TimeUnit

class NewModeActivity : BaseActivity() {

	private lateinit var binding: ActivityNewModeBinding
	/**
	 * Read once, on first access. It is false when the intent lacks the extra, so only
	 * createIntent(context, true) takes the settings path.
	 */
	private val isFromSetting: Boolean by lazy {
		intent?.getBooleanExtra(EXTRA_CAN_SHOW_BACK, false) ?: false
	}

	/**
	 * Only the 5-second timer sets this. Until then, back presses are ignored on the non-settings
	 * path.
	 */
	private var isBackToMain = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityNewModeBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initView()
		initData()
		setupListener()
	}

	private fun initView() {

	}

	private fun initData() {
		// With a saved mode, the selection is shown at once and the next button stays visible.
		// Without one, the timed spinner path runs.
		if (appPreference.getHasModeConfig()) {
			onUpdateUIModeSelected(appPreference.modeTheme2)
		} else {
			onProcessVisible()
		}

		binding.myAdView.showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

	}

	private fun onProcessVisible() {
		binding.prgProcessing.visible()
		binding.btnNext.invisible()
		// After 2.5 s the spinner is removed and next is shown. The empty error handler keeps a
		// timer error from going unhandled.
		compositeDisposable.add(
			Observable.timer(2500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterTerminate {
					binding.prgProcessing.gone()
					binding.btnNext.visible()
				}
				.subscribe({
				}, {
				})
		)
		// After 5 s, back becomes usable and the next button plays the scale animation once.
		compositeDisposable.add(
			Observable.timer(5000, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterTerminate {
					isBackToMain = true
					val shake = AnimationUtils.loadAnimation(this, R.anim.scale_animation)
					binding.btnNext.startAnimation(shake)
				}
				.subscribe()
		)
	}

	private fun setupListener() {
		compositeDisposable.addAll(
			binding.btnDarkMode.click {
				onUpdateUIModeSelected(AppCompatDelegate.MODE_NIGHT_YES)
			},
			binding.btnLightMode.click {
				onUpdateUIModeSelected(AppCompatDelegate.MODE_NIGHT_NO)
			},
			binding.btnSystemMode.click {
				onUpdateUIModeSelected(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
			},
			binding.btnNext.click {
				// Next only proceeds when appPreference reports a configured mode. Otherwise a
				// toast asks for a choice.
				if (appPreference.getHasModeConfig()) {
					moveToLanguage()
				} else {
					ToastUtil.showToast(this, "Select Mode. Please!")
				}
			}
		)
	}

	private fun updateBgModeSelected(mode: Int){
		// Maps the mode to a text and background color pair. For example, MODE_NIGHT_YES gives
		// white text on black. Any other value, including follow-system, uses the app's primary
		// text and background colors.
		val (textColor, backgroundColor) = when (mode) {
			AppCompatDelegate.MODE_NIGHT_NO -> R.color.black to R.color.white
			AppCompatDelegate.MODE_NIGHT_YES -> R.color.white to R.color.black
			else -> R.color.colorTextPrimary to R.color.colorBgApp
		}

		binding.ctlMode.setBackgroundResource(backgroundColor)

		val color = ContextCompat.getColor(this@NewModeActivity, textColor)

		binding.lblTitle.setTextColor(color)
		binding.lblLight.setTextColor(color)
		binding.lblDark.setTextColor(color)
		binding.lblSystems.setTextColor(color)
		binding.btnNext.setTextColor(color)
		binding.myAdView.updateUIByMode(color, backgroundColor)
	}

	private fun onUpdateUIModeSelected(mode: Int) {

		// All six indicators are cleared first, so exactly one image and radio pair ends up
		// selected, even when the same mode is tapped again.
		binding.imgDarkMode.isSelected = false
		binding.imgLightMode.isSelected = false
		binding.imgSystemMode.isSelected = false

		binding.rabDarkMode.isSelected = false
		binding.rabLightMode.isSelected = false
		binding.rabSystemMode.isSelected = false

		// Each tap is saved immediately, before recoloring.
		appPreference.modeTheme2 = mode

		updateBgModeSelected(mode)

		when (mode) {
			AppCompatDelegate.MODE_NIGHT_NO -> {
				binding.imgLightMode.isSelected = true
				binding.rabLightMode.isSelected = true
			}
			AppCompatDelegate.MODE_NIGHT_YES -> {
				binding.imgDarkMode.isSelected = true
				binding.rabDarkMode.isSelected = true
			}
			else -> {
				binding.imgSystemMode.isSelected = true
				binding.rabSystemMode.isSelected = true
			}
		}
	}

	private fun moveToMain() {
		val intent = MainActivity.createUpdateDelegateIntent(this@NewModeActivity)
		this@NewModeActivity.startActivity(intent)
		this@NewModeActivity.finish()
	}


	private fun moveToLanguage() {
		// From settings, this returns to main. Otherwise it calls updateShowMode and opens the
		// language screen with the isShowNewLang flag. Both branches finish this activity so it
		// leaves the back stack.
		if (isFromSetting) {
			moveToMain()
		} else {
			appPreference.updateShowMode()
			val intent = SuperLanguageActivity.createUpdateDelegateIntent(
				this@NewModeActivity,
				appPreference.isShowNewLang
			)
			this@NewModeActivity.startActivity(intent)
			this@NewModeActivity.finish()
		}

	}

	/**
	 * From settings, back behaves normally. Otherwise back does nothing until the 5 s flag is set,
	 * and after that it acts like next but skips the mode check.
	 */
	override fun onBackPressed() {
		if(isFromSetting){
			super.onBackPressed()
		} else {
			if (isBackToMain) {
				moveToLanguage()
			}
		}
	}

	override fun onDestroy() {
		// The ad view is released before super.onDestroy tears down the activity.
		binding.myAdView.destroyAd()
		super.onDestroy()
	}

	companion object {
		private const val EXTRA_CAN_SHOW_BACK = "EXTRA_CAN_SHOW_BACK"

		fun createIntent(context: Context, canShowBack: Boolean): Intent {
			val intent = Intent(context, NewModeActivity::class.java)
			intent.putExtra(EXTRA_CAN_SHOW_BACK, canShowBack)
			return intent
		}
	}
}
