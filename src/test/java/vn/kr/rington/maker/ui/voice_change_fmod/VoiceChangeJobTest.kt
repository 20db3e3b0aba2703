/*
 * Runs one end-to-end voice-change test on real activities under Robolectric. It puts a generated
 * tone into a fake media store, clicks through the picker, the effect tabs and the name dialog,
 * then waits for the processing screen to produce a file. The output is judged by its folder, its
 * length and its loudness below 200 Hz, and last by a history row from the Koin-provided
 * FileRepository. laidOut and tap force a layout pass so that grid rows exist as views that can be
 * clicked.
 */
package vn.kr.rington.maker.ui.voice_change_fmod

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.kr.rington.maker.FakeMediaStore
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.astat
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.length
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.JobTestSupport.tone
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.sound_editor.selector.NewSelectAudioActivity
import vn.kr.rington.maker.ui.sound_editor.selector.SelectAudioFragment

/** Voice change: picker → VoiceChangeFmodActivity (effect + ambient sound) → AudioProcessingActivity saves and records history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VoiceChangeJobTest {
    /**
     * Koin's global context outlives each test; stopping it lets the next test's application start
     * Koin again, because starting an already started context throws.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun fastForwardWithRainIsShorterAndCarriesTheRain() {
        // The voice is a 2 s tone at 1 kHz, which keeps its energy out of the band under 200 Hz
        // that is checked at the end.
        val voice = tone("voice.wav", 2.0, 1000)
        FakeMediaStore.install().add(voice, "audio")
        val picker = Robolectric.buildActivity(NewSelectAudioActivity::class.java, NewSelectAudioActivity.createIntent(JobTestSupport.app, ToolType.VOICE_CHANGER)).setup().get()
        lateinit var all: SelectAudioFragment
        // The list loads asynchronously, so the test polls until some SelectAudioFragment holds
        // files and keeps that fragment in all.
        idleUntil { picker.supportFragmentManager.fragments.filterIsInstance<SelectAudioFragment>().firstOrNull { it.getListAudioFile().isNotEmpty() }?.also { all = it } != null }
        // The RecyclerView has no child views until it is measured and laid out, so laidOut runs
        // that pass first; row 0 is the only file in the store.
        laidOut(all.requireView().requireViewById(R.id.recyclerView)).getChildAt(0).performClick()

        val intent = nextScreen()
        // Robolectric only records a started activity, so each hop checks the intent the previous
        // screen sent and then builds the next activity from it.
        assertEquals(VoiceChangeFmodActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(VoiceChangeFmodActivity::class.java, intent).setup().get()
        val (voiceTab, soundTab) = screen.supportFragmentManager.fragments.let { f ->
            f.filterIsInstance<VoiceEffectFragment>().single() to f.filterIsInstance<SoundEffectFragment>().single()
        }
        tap(voiceTab, "Fast forward")
        tap(soundTab, "Heavy rain")
        screen.binding.toolbar.btnAction.performClick()
        // The DialogFragment's dialog exists only after the fragment has been shown and created,
        // so the test waits for it before filling in the name.
        idleUntil { (screen.supportFragmentManager.findFragmentByTag("InputNameDialog") as? DialogFragment)?.dialog != null }
        (screen.supportFragmentManager.findFragmentByTag("InputNameDialog") as DialogFragment).dialog!!.run {
            requireViewById<EditText>(R.id.message).setText("changed")
            requireViewById<View>(R.id.btnOK).performClick()
        }

        val processing = nextScreen()
        assertEquals(AudioProcessingActivity::class.java.name, processing.component?.className)
        val done = Robolectric.buildActivity(AudioProcessingActivity::class.java, processing).setup().get()
        // path stays empty until processing has written the file, so the test polls until it is
        // set.
        idleUntil(60) { done.path.isNotEmpty() }
        val out = File(done.path)
        assertEquals("audio_change", out.parentFile!!.name)
        // Fast forward is expected to play 1.6 times faster: 2.0 / 1.6 = 1.25 s, with 0.1 s of
        // tolerance.
        assertEquals(2.0 / 1.6, length(out), 0.1)
        // the tone is 1 kHz: under 200 Hz only the rain is heard
        assertTrue(lowBandLevel(out) > lowBandLevel(voice) + 20)
        val history = get<FileRepository>(FileRepository::class.java)
        // The history row can appear later than the file, so the test polls the repository until a
        // row has the output's path.
        idleUntil { history.getAllHistory(ToolType.VOICE_CHANGER).blockingGet().any { it.path == out.path } }
    }

    private fun laidOut(list: RecyclerView) = list.apply {
        // An exact 1080 x 4000 px size gives the list room for many rows; only rows inside that
        // height become children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Presses the grid cell of the tab titled [name]. */
    private fun tap(tab: Fragment, name: String) {
        val grid = laidOut(tab.requireView().requireViewById(R.id.recyclerView))
        // Only laid-out children are searched; first throws when no cell within the 4000 px has
        // that title, which fails the test.
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text == name }
        cell.requireViewById<View>(R.id.btnOpenFile).performClick()
        idleUntil { true }
    }

    /** RMS level in dB of the file's sound under 200 Hz. */
    private fun lowBandLevel(file: File) = astat(file, "Overall.RMS_level", "lowpass=f=200,lowpass=f=200")
}
