/*
 * Drives the merge, mix and audio-convert jobs end to end under Robolectric. Each test adds
 * generated tones to a fake media store, ticks them in the audio picker, opens the tool screen
 * from the intent that the picker's Next button starts, and follows the processing screen until
 * the ConvertWorker work is finished. The helpers must run in the order pick, next, open, then
 * enterName where the tool asks for a name, then process, because each step reads the screen
 * intent that the step before it started. setUp clears the stored selection because selected
 * counts are read back from the repository, and process reads the results that the worker leaves
 * in the app preferences.
 */
package vn.kr.rington.maker.ui.sound_editor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.FakeMediaStore
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.length
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.JobTestSupport.tone
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.maxFileSelect
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.services.worker.ConvertWorker
import vn.kr.rington.maker.ui.audio_converter.AudioConverterActivity
import vn.kr.rington.maker.ui.sound_editor.merger.AudioMergerActivity
import vn.kr.rington.maker.ui.sound_editor.mixer.AudioMixerActivity
import vn.kr.rington.maker.ui.sound_editor.selector.NewSelectAudioActivity
import vn.kr.rington.maker.ui.sound_editor.selector.SelectAudioFragment
import vn.kr.rington.maker.ui.text_to_audio.getListConvertedData
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity
import vn.kr.rington.maker.widget.mixer.WaveformMixView

/** Merge, mix and convert: picker → tool screen → VideoProcessingActivity → ConvertWorker → output files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AudioToolsJobTest {
    /**
     * Installed again before each test; pick adds each tone to it as "audio" before the picker
     * opens.
     */
    private lateinit var store: FakeMediaStore

    @Before
    fun setUp() {
        store = FakeMediaStore.install()
        JobTestSupport.syncWorkManager()
        // the app's Room database is a process singleton: start with no selection, as the app's start does
        get<FileRepository>(FileRepository::class.java).deleteAllAudioFileSelected().blockingGet()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun mergeLastsTheSumOfItsFiles() {
        val picker = pick(ToolType.MERGER, tone("merge_a.mp3", 1.0), tone("merge_b.wav", 1.5, 660))
        val merger = open<AudioMergerActivity>(next(picker))
        merger.binding.toolbar.btnSave.performClick()
        enterName(merger, "merged")
        val out = process(ToolType.MERGER).single()
        assertEquals("merger", out.parentFile!!.name)
        // The 1.0 s and 1.5 s tones played one after the other give 1.0 + 1.5 = 2.5 s, with 0.1 s
        // tolerance.
        assertEquals(2.5, length(out), 0.1)
    }

    @Test
    fun mixLastsUntilTheLatestTrackEnds() {
        val picker = pick(ToolType.MIXER, tone("mix_a.mp3", 1.0), tone("mix_b.mp3", 1.5, 660))
        val mixer = open<AudioMixerActivity>(next(picker))
        // the 1 s track is dragged 16 px right: 2 s on the timeline (8 dp a second)
        val tracks = mixer.requireViewById<ViewGroup>(R.id.lnlAudioContent)
        // Picks the narrowest WaveformMixView, which the test takes to be the 1 s track.
        val track = (0 until tracks.childCount).map { tracks.getChildAt(it) }.filterIsInstance<WaveformMixView>()
            .minBy { it.layoutParams.width }
        // Moves the track by 16 px through a down/move/up touch sequence.
        drag(track, 16f)
        mixer.binding.toolbar.btnSave.performClick()
        enterName(mixer, "mixed")
        val out = process(ToolType.MIXER).single()
        assertEquals("mixer", out.parentFile!!.name)
        // The moved 1 s track now spans 2 s to 3 s and ends after the 1.5 s track, so the mix
        // should last 3.0 s (±0.15).
        assertEquals(3.0, length(out), 0.15)
    }

    @Test
    fun convertWritesTheChosenCodec() {
        val picker = pick(ToolType.AUDIO_CONVERTER, tone("conv_a.mp3", 1.0), tone("conv_b.wav", 1.0, 660))
        val converter = open<AudioConverterActivity>(next(picker))
        // then OGG from the same screen: libvorbis takes no 320k for the mono 44.1 kHz WAV
        listOf(Triple(R.id.btnFLAC, "flac", "flac"), Triple(R.id.btnOGG, "ogg", "vorbis")).forEach { (button, extension, codec) ->
            converter.requireViewById<View>(button).performClick()
            // Each pass converts both picked files with the codec button just chosen, so each pass
            // yields two outputs.
            converter.requireViewById<View>(R.id.btnConvert).performClick()
            val outputs = process(ToolType.AUDIO_CONVERTER)
            // Output names carry a prefix up to their first underscore. Dropping it leaves the
            // source base name with the new extension, e.g. conv_a.flac.
            assertEquals(setOf("conv_a.$extension", "conv_b.$extension"), outputs.map { it.name.substringAfter('_') }.toSet())
            outputs.forEach {
                assertEquals("AudioConverter", it.parentFile!!.name)
                // probe reads codec_name of the first audio stream (a:0). It must be flac for the
                // FLAC pass and vorbis for the OGG pass.
                assertEquals(codec, probe(it.absolutePath, "stream=codec_name", "a:0"))
                assertEquals(1.0, length(it), 0.2)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the buttons' 500 ms click throttle
        }
    }

    @Test
    fun pickerRefusesAMixerTrackPastFour() {
        // Five tones of 0.5 s, each with a distinct third argument from 400 to 800, so one more
        // than the mixer may hold.
        val tones = (1..5).map { tone("track$it.mp3", 0.5, 300 + it * 100) }
        val picker = pick(ToolType.MIXER, *tones.toTypedArray())
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Max file selected", ShadowToast.getTextOfLatestToast())
        // pick waits after each tick for min(n + 1, cap). The fifth tick therefore waits for the
        // count to stay at the cap, and the cap is asserted here to be 4.
        assertEquals(4, selectedCount())
        // Only the digits of the label are compared, so any wording around the count is ignored.
        assertEquals("4", picker.requireViewById<TextView>(R.id.txtFileSelected).text.filter { it.isDigit() }.toString())
    }

    /** Opens the audio picker for [tool] as Home does and ticks each file's row, in order. */
    private fun pick(tool: ToolType, vararg files: File): NewSelectAudioActivity {
        files.forEach { store.add(it, "audio") }
        val picker = open<NewSelectAudioActivity>(NewSelectAudioActivity.createIntent(JobTestSupport.app, tool))
        lateinit var all: SelectAudioFragment
        // Waits until a SelectAudioFragment lists exactly as many files as were added. Earlier
        // passes may see the list before the store is fully read.
        idleUntil {
            picker.supportFragmentManager.fragments.filterIsInstance<SelectAudioFragment>()
                .firstOrNull { it.getListAudioFile().size == files.size }?.also { all = it } != null
        }
        val list = all.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        files.forEachIndexed { n, file ->
            val row = all.getListAudioFile().indexOfFirst { it.path == file.path }
            list.scrollToPosition(row)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            // Scrolling alone doesn't create the view holder. The forced measure and layout at the
            // list's current size bind the row, otherwise findViewHolderForAdapterPosition returns
            // null and the !! fails.
            list.layout(list.left, list.top, list.right, list.bottom)
            list.findViewHolderForAdapterPosition(row)!!.itemView.requireViewById<View>(R.id.btnCheckBox).performClick()
            // Waits for the repository count to catch up, capped at the tool's maxFileSelect. For
            // MIXER the fifth tick waits for 4, not 5.
            idleUntil { selectedCount() == minOf(n + 1, tool.maxFileSelect()) }
        }
        return picker
    }

    /**
     * Counts selected files straight from the repository, blocking on the Rx call.
     */
    private fun selectedCount() = get<FileRepository>(FileRepository::class.java).getCountAudioSelected().blockingGet().toInt()

    private fun next(picker: NewSelectAudioActivity): Intent {
        picker.requireViewById<View>(R.id.btnNext).performClick()
        return nextScreen()
    }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        // Fails at the assertion, not later, if the intent targets another screen.
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Types [name] into the InputNameDialog the screen shows and presses OK. */
    private fun enterName(screen: AppCompatActivity, name: String) {
        // findFragmentByTag can return the fragment before it has created its dialog, so the wait
        // checks the dialog itself.
        idleUntil { (screen.supportFragmentManager.findFragmentByTag("InputNameDialog") as? DialogFragment)?.dialog != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("InputNameDialog") as DialogFragment).dialog!!
        dialog.requireViewById<EditText>(R.id.message).setText(name)
        dialog.requireViewById<View>(R.id.btnOK).performClick()
    }

    /** Follows the processing screen the tool starts until the worker's results are saved; returns the output files. */
    private fun process(tool: ToolType): List<File> {
        val processing = nextScreen()
        assertEquals(tool, processing.getSerializableExtra("EXTRA_TOOL_TYPE"))
        // Clears finished work records, so the all-finished check below can't pass on the records
        // of an earlier process call.
        WorkManager.getInstance(JobTestSupport.app).pruneWork().result.get() // an earlier run's finished work
        open<VideoProcessingActivity>(processing)
        val preference = get<AppPreference>(AppPreference::class.java)
        val works = { WorkManager.getInstance(JobTestSupport.app).getWorkInfosByTag(ConvertWorker::class.java.name).get() }
        // Done only when at least one ConvertWorker-tagged work exists, all such work is finished,
        // and the preference's uuidConvertWorker has been cleared.
        idleUntil(120) { works().let { it.isNotEmpty() && it.all { work -> work.state.isFinished } } && preference.uuidConvertWorker.isBlank() }
        val results = preference.getListConvertedData()
        // The results list is the failure message, so a failing entry is shown.
        assertTrue(results.toString(), results.all { it.success })
        // Each result must carry a finalPath (!! throws otherwise), and each file must exist on
        // disk.
        return results.map { File(it.finalPath!!) }.onEach { assertTrue(it.exists()) }
    }

    private fun drag(view: View, dx: Float) {
        // One timestamp serves as both down time and event time for all three events. MOVE and UP
        // both sit at x = dx, so the net drag is dx.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 0f, 0))
        }
    }
}
