/*
 * Runs the text-to-audio job under Robolectric. A shadow of AudioEffect replaces native setup so
 * each effect the app builds succeeds and is kept in a shared list, from which the test later
 * takes the BassBoost. The test first confirms that an empty preview is refused. It then picks a
 * language in SpeechLanguageActivity and returns its result to the screen, and types text. A
 * preview follows, stepping the looper until the shadow TextToSpeech records a synthesize-to-file
 * call, and ffmpeg then writes a sine into that file. The test then selects the Chipmunk effect,
 * saves, and checks the file that AudioProcessingActivity reports for format, length, pitch and
 * history entry, and finally the bass bar's effect.
 */
package vn.kr.rington.maker.ui.text_to_audio

import android.app.Activity
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.os.Looper
import android.os.Parcel
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import com.torsavia.videotomp3.VideoActionTest.Companion.run
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.astat
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.length
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.VoiceChangeType
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.widget.view.VoiceChangeSeekBarView

/**
 * Text to audio: TextToAudioFFMpegActivity refuses an empty text, then speaks typed text in the chosen language;
 * the host's TextToSpeech writes no sound, so the test puts a 400 Hz, 22.05 kHz "speech" where it was to be written
 * and the app's own sample-rate and Chipmunk speed/pitch steps make the saved file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [TextToAudioJobTest.Effects::class])
class TextToAudioJobTest {
    /** The host's audio effects: each effect that the app makes is kept (Robolectric's shadow lists none on SDK 35). */
    @Implements(AudioEffect::class)
    class Effects : ShadowAudioEffect() {
        /**
         * Robolectric injects the AudioEffect instance being shadowed, so native_setup can record
         * the object itself.
         */
        @RealObject
        private lateinit var effect: AudioEffect

        /**
         * Stands in for the native setup of every AudioEffect subclass. It records the effect and
         * returns SUCCESS so the constructor doesn't throw.
         */
        @Implementation
        @Suppress("UNUSED_PARAMETER")
        protected fun native_setup(self: Any?, type: String?, uuid: String?, priority: Int, session: Int, device: Int, address: String?, id: IntArray?, desc: Array<Any?>?, source: Parcel?, probe: Boolean): Int {
            made += effect
            return AudioEffect.SUCCESS
        }

        /**
         * Kept in the companion so the test can read effects built anywhere in the app during the
         * run.
         */
        companion object { val made = mutableListOf<AudioEffect>() }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun refusesEmptyTextThenSavesTheSpeechFasterAndHigher() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) } // the preview player's host
        val screen = Robolectric.buildActivity(TextToAudioFFMpegActivity::class.java, TextToAudioFFMpegActivity.createIntent(JobTestSupport.app)).setup().get()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Fires the engine's init listener with SUCCESS by hand, as the shadow engine never calls
        // it.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Preview with no text typed must be refused with the not-empty toast.
        screen.requireViewById<View>(R.id.btnPreview).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(vn.kr.rington.common.R.string.txt_not_empty), ShadowToast.getTextOfLatestToast())

        screen.requireViewById<View>(R.id.btnAction).performClick()
        val languages = nextScreen()
        val language = Robolectric.buildActivity(SpeechLanguageActivity::class.java, languages).setup().get()
        language.requireViewById<EditText>(R.id.editSearch).setText("French (France)")
        // The list is filtered to "French (France)". laidOut binds its rows so the first child
        // exists to click.
        laidOut(language.requireViewById(R.id.recyclerView)).getChildAt(0).requireViewById<View>(R.id.nameFlag).performClick()
        language.requireViewById<View>(R.id.btnDone).performClick()
        idleUntil { language.isFinishing }
        // Hands the language screen's result back to the text screen as RESULT_OK with no data.
        // The screen then shows the chosen language on btnAction.
        shadowOf(screen).receiveResult(languages, Activity.RESULT_OK, null)
        assertEquals("French (France)", screen.requireViewById<TextView>(R.id.btnAction).text.toString())

        screen.requireViewById<EditText>(R.id.inputText).setText("Bonjour tout le monde")
        // The synthesize result is set before the preview click so the shadow reports SUCCESS when
        // the app synthesizes.
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(600)) // the app's buttons take one click in 500 ms
        screen.requireViewById<View>(R.id.btnPreview).performClick()
        val end = System.currentTimeMillis() + 30_000
        // Runs main-looper tasks one at a time and sleeps 20 ms when idle, so work posted from
        // other threads is picked up. It gives up after 30 s.
        while (tts.lastSynthesizeToFile == null) {
            check(System.currentTimeMillis() < end) { "nothing synthesized" }
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
        }
        assertEquals("Bonjour tout le monde", tts.lastSynthesizeToFileText)
        assertEquals(java.util.Locale.FRANCE, tts.currentLanguage)
        val speech = tts.lastSynthesizeToFile
        // Overwrites the file the app asked TextToSpeech to write with a 2 s, 400 Hz sine at
        // 22,050 Hz.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=400:duration=2:sample_rate=22050", "-f", "wav", speech.absolutePath)

        val seekBars = screen.requireViewById<VoiceChangeSeekBarView>(R.id.voiceChangeSeekBar)
        val effects = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        // Each pass waits 600 ms, scrolls to Chipmunk's ordinal, lays the list out, checks the row
        // title and clicks it. It repeats until the seek bar data reads pitch 90.
        idleUntil {
            looper.idleFor(Duration.ofMillis(600))
            effects.scrollToPosition(VoiceChangeType.CHIPMUNK.ordinal)
            val row = laidOut(effects).findViewHolderForAdapterPosition(VoiceChangeType.CHIPMUNK.ordinal)!!.itemView
            assertEquals("Chipmunk", row.requireViewById<TextView>(R.id.title).text.toString())
            row.requireViewById<View>(R.id.btnOpenFile).performClick()
            seekBars.seekBarVoiceChangeData.dataChanged.pitch == 90
        }
        screen.requireViewById<View>(R.id.btnSave).performClick()

        // Waits longer (60) here than for the other screens, since the save runs the processing
        // steps before starting this screen.
        val processing = nextScreen(60)
        assertEquals(AudioProcessingActivity::class.java.name, processing.component?.className)
        val done = Robolectric.buildActivity(AudioProcessingActivity::class.java, processing).setup().get()
        // The processing screen's path is empty until the saved file is ready.
        idleUntil { done.path.isNotEmpty() }
        val out = File(done.path)
        assertEquals("audio_change", out.parentFile!!.name)
        // The 22,050 Hz mono source must come out at 44,100 Hz with 2 channels.
        assertEquals("44100,2", probe(out.absolutePath, "stream=sample_rate,channels"))
        // Chipmunk: speed 70 → 1.55×, pitch 90 → 1.4× (as the preview player scales them): 400 Hz → 560 Hz
        assertEquals(2.0 / 1.55, length(out), 0.1)
        // A sine crosses zero twice per cycle, so zero crossings per sample × 44,100 ÷ 2 gives its
        // frequency: 400 Hz × 1.4 = 560 Hz, ±10.
        assertEquals(560.0, astat(out, "1.Zero_crossings_rate") * 44100 / 2, 10.0)
        val history = get<FileRepository>(FileRepository::class.java)
        // The saved path must appear in the TEXT_TO_AUDIO history, which may be written after the
        // file.
        idleUntil { history.getAllHistory(ToolType.TEXT_TO_AUDIO).blockingGet().any { it.path == out.path } }

        // The bass bar boosts the preview player, also after an effect whose bass is neutral (Chipmunk's).
        (0 until seekBars.childCount).map { seekBars.getChildAt(it) }.filterIsInstance<SeekBar>().last().progress = 80
        // Exactly one BassBoost must have been built, the one for the preview player.
        val bass = Effects.made.filterIsInstance<BassBoost>().single()
        assertTrue(bass.enabled)
        // Bar progress 80 is expected to set a strength of 80.
        assertEquals(80.toShort(), bass.roundedStrength)
    }

    /**
     * Measures and lays out the list at 1080 × 4000 px so its rows are bound without a real window
     * layout.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }
}
