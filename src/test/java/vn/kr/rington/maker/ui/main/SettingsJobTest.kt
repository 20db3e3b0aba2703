/*
 * Checks the settings screen under Robolectric: openSettings() opens MainActivity, taps the
 * settings tab and waits until a SettingFragment has its view. The first test picks French on the
 * language screen, goes through the mode screen's tutorial pages to choose night mode, and then
 * stands in for a restart by clearing the process-wide night mode, stopping Koin and running the
 * application's onCreate again before it builds a new MainActivity. The second test rates the app
 * in the rate dialog: below four stars a feedback sheet opens and the prompt stays allowed, while
 * five stars opens the store and stops further prompts. Night mode is a static in
 * AppCompatDelegate, so @After resets it along with Koin.
 */
package vn.kr.rington.maker.ui.main

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.ui.first_open_screen.SuperLanguageActivity
import vn.kr.rington.maker.ui.first_open_screen.SuperModeActivity
import vn.kr.rington.maker.ui.first_open_screen.SuperModeSelectFragment
import vn.kr.rington.maker.ui.first_open_screen.SuperModeTutorialFragment

/** The settings job: language and theme through their screens and back after a restart; the rate dialog's branches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SettingsJobTest {
    @After
    fun stop() {
        // Koin is global, so it is stopped before the next test starts the application again.
        stopKoin()
        // The default night mode is static in AppCompatDelegate and would otherwise carry over
        // into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Collects every fragment depth-first, each parent before its children, so fragments nested
     * inside child managers are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null when
     * there is none.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun openSettings(): SettingFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        main.findViewById<View>(R.id.bottomTabSetting)!!.performClick()
        var setting: SettingFragment? = null
        // A SettingFragment counts only once its view exists, because the test clicks its buttons
        // through requireView().
        idleUntil { main.supportFragmentManager.all().filterIsInstance<SettingFragment>().firstOrNull { it.view != null }?.also { setting = it } != null }
        return setting!!
    }

    @Test
    fun languageAndThemeAreSavedAndAppliedAfterRestart() {
        val setting = openSettings()
        setting.requireView().findViewById<View>(R.id.btnSelectLanguage)!!.performClick()
        // nextScreen() hands back the next activity intent the app started; the activity is then
        // built from it by hand.
        val languageIntent = nextScreen()
        assertEquals(SuperLanguageActivity::class.java.name, languageIntent.component?.className)
        val language = Robolectric.buildActivity(SuperLanguageActivity::class.java, languageIntent).setup()
        // The language is picked by its visible label, so the list order does not matter.
        language.get().window.decorView.withText("France")!!.performClick()
        language.get().findViewById<View>(R.id.btnAccept)!!.performClick()
        // Accepting a language finishes the language screen.
        assertTrue(language.get().isFinishing)

        setting.requireView().findViewById<View>(R.id.btnSelectMode)!!.performClick()
        val modeIntent = nextScreen()
        assertEquals(SuperModeActivity::class.java.name, modeIntent.component?.className)
        val mode = Robolectric.buildActivity(SuperModeActivity::class.java, modeIntent).setup()
        // The mode screen begins with three tutorial pages. On each page exactly one of the two
        // next buttons is visible, and single() fails if neither or both are.
        repeat(3) {
            val page = mode.get().supportFragmentManager.fragments.filterIsInstance<SuperModeTutorialFragment>().single { it.isResumed }
            page.requireView().let { v -> listOf(R.id.btnNext, R.id.btnNext2).map { v.findViewById<View>(it)!! }.single { it.visibility == View.VISIBLE } }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Looked up again on each call, because the recreation after choosing night mode replaces
        // the fragment instance.
        fun select() = mode.get().supportFragmentManager.fragments.filterIsInstance<SuperModeSelectFragment>().single { it.isResumed }
        select().requireView().findViewById<View>(R.id.rabNightMode)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The mode is applied at once: AppCompat recreates the screen in the night configuration.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, mode.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        select().requireView().findViewById<View>(R.id.btnNext)!!.performClick()
        // The next button on the select page finishes the mode screen.
        assertTrue(mode.get().isFinishing)

        // Restart: a new process has no night mode set; the app's start reads what was saved.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Koin is stopped first so the application's onCreate, run again to stand for a fresh
        // process, starts from no Koin context.
        stopKoin()
        (app as MyApplication).onCreate()
        // The system gives the new process the saved app locale; Robolectric's LocaleManager doesn't, so set it here.
        RuntimeEnvironment.setQualifiers("+${AppCompatDelegate.getApplicationLocales().toLanguageTags()}")
        val again = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        // Both the saved preference and the locale AppCompat applies are checked, and the home tab
        // label then reads the French text.
        assertEquals("fr", AppPreference(app).currentLanguage)
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("Accueil", again.findViewById<View>(R.id.bottomTabHome)!!.findViewById<TextView>(R.id.tvTabName)!!.text.toString())
        // The saved theme, the default night mode and the new activity's configuration must all
        // agree that night mode is on.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppPreference(app).modeTheme2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun rateBelowFourStarsAsksFeedbackAndFourOrMoreOpensTheStore() {
        val setting = openSettings()
        setting.requireView().findViewById<View>(R.id.btnRateApp)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The rate dialog is found by its tag in the settings fragment's child manager.
        val rate = setting.childFragmentManager.findFragmentByTag("RateAppDialog") as DialogFragment
        val dialog = rate.dialog!!
        // Three stars falls below the four-star threshold.
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 3f
        dialog.findViewById<View>(R.id.btnRateApp)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(rate.childFragmentManager.findFragmentByTag("FeedbackBottomSheetDialog"))
        // A low rating does not use up the prompt, so the rate dialog may still be shown later.
        assertTrue(AppPreference(app).canShowDialogRate())

        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        // The 600 ms pause lets the 500 ms click throttle pass before the second tap on the same
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        dialog.findViewById<View>(R.id.btnRateApp)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val store = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A rating of four stars or more opens the store listing as an ACTION_VIEW intent with a
        // market Uri.
        assertEquals(Uri.parse("market://details?id=vamedia.audio.cutter.merger.ringtone.maker"), store.data)
        // A high rating turns off later rate prompts and closes the dialog.
        assertFalse(AppPreference(app).canShowDialogRate())
        assertFalse(dialog.isShowing)
    }
}
