/*
 * Drives the audio cutter job end to end, plus the cutter's time picker, the document-pick path
 * into the cutter and the picker's name sort. The setup adds a 10 s song.mp3 to a fake media store
 * and makes the shadow media player report 10,000 ms to match. cut walks picker row, preview
 * dialog, cutter screen, start and end time pickers, an optional speed dialog, the save
 * configuration dialog and the processing screen. It then waits for the completed title and
 * returns the single file named cutter_<name> in Constants.CUTTER. dialog finds a shown
 * DialogFragment by tag among a supplied fragment list after running the looper with frame, which
 * advances the main looper by 100 ms.
 */
package vn.kr.rington.maker.ui.sound_editor

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.shawnlin.numberpicker.NumberPicker
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.FakeMediaStore
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.sound_editor.selector.NewSelectAudioActivity
import vn.kr.rington.maker.ui.sound_editor.selector.SelectAudioFragment
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

/**
 * The audio cutter job: picker, range, save dialog, worker, file in Music/vanmedia/cutter. The work runs on the
 * WorkManager that the app starts itself (androidx.startup's provider of the merged manifest), on its own threads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CutterJobTest {
    private lateinit var store: FakeMediaStore

    @Before
    fun media() {
        // The 10 s length is what makes the 2 s..5 s cuts in the tests yield their expected
        // lengths.
        store = FakeMediaStore.install().apply { add(JobTestSupport.tone("song.mp3", 10.0), "audio") }
        // Every media source played in these tests reports 10,000 ms, the same length as song.mp3.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        JobTestSupport.startProviders()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun keepsTheRangeInTheChosenFormatAndRefusesAnEmptyName() {
        // Spinner position 4 is expected to give WAV. Keeping 2 s..5 s leaves 3.0 s.
        val out = cut(trimMiddle = false, format = 4, name = "kept", emptyNameFirst = true)
        assertEquals("cutter_kept.wav", out.name)
        assertEquals("wav", probe(out.absolutePath, "format=format_name"))
        assertEquals(3.0, JobTestSupport.length(out), 0.1)
    }

    @Test
    fun cutsOutTheMiddleAtTheChosenSpeed() {
        // Cutting 2 s..5 s out of the 10 s song leaves 7 s, and at 2.0× speed that plays in 3.5 s.
        val out = cut(trimMiddle = true, format = 0, name = "middle", doubleSpeed = true)
        assertEquals("mp3", probe(out.absolutePath, "format=format_name"))
        assertEquals(3.5, JobTestSupport.length(out), 0.15)
    }

    @Test
    fun theTimePickerOpensOnTheChosenStart() {
        // A 70 s song is used so that 45 s is a valid start inside the track.
        val song = JobTestSupport.tone("long.mp3", 70.0)
        val cutter = Robolectric.buildActivity(
            AudioCutterActivity::class.java, AudioCutterActivity.createIntent(app, song.path, 70_000L)
        ).setup().get()
        frame()
        pickTime(cutter, R.id.btnStartText, 45)
        // Waits 600 ms before the next click, as the cut helper does after a refused save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        cutter.findViewById<View>(R.id.btnStartText)!!.findViewById<View>(R.id.timeSound)!!.performClick()
        val picker = dialog("DialogTimePicker") { cutter.supportFragmentManager.fragments }
        // Reopening the start handle's picker must show the 45 seconds just chosen.
        assertEquals(45, picker.findViewById<NumberPicker>(R.id.numberSecond)!!.value)
    }

    @Test
    fun aSongPickedFromStorageOpensTheCutterWithItsLength() {
        val song = JobTestSupport.tone("stored.mp3", 10.0)
        // Gives the shadow retriever a 10,000 ms duration for this path. The cutter intent is
        // expected to carry that value.
        ShadowMediaMetadataRetriever.addMetadata(song.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000") // the host's decoder
        val picker = Robolectric.buildActivity(
            NewSelectAudioActivity::class.java, NewSelectAudioActivity.createIntent(app, ToolType.CUTTER)
        ).setup().get()
        // The filter button starts a document pick. The result is fed back with a file Uri of the
        // stored song.
        picker.findViewById<View>(R.id.btnFilter)!!.performClick()
        val documents = nextScreen()
        shadowOf(picker).receiveResult(documents, Activity.RESULT_OK, Intent().setData(Uri.fromFile(song)))
        val cutterIntent = nextScreen()
        assertEquals(AudioCutterActivity::class.java.name, cutterIntent.component?.className)
        // The duration extra must equal the 10,000 ms metadata; 0 is only the read default.
        assertEquals(10_000L, cutterIntent.getLongExtra("EXTRA_DURATION", 0))
    }

    @Test
    fun thePickerSortsNamesIgnoringCase() {
        // With song.mp3 and Zoo.mp3 stored, a case-sensitive sort would put "Zoo" first, since 'Z'
        // sorts before 's'. Ignoring case puts "song" first.
        store.add(JobTestSupport.tone("Zoo.mp3", 1.0), "audio")
        val picker = Robolectric.buildActivity(
            NewSelectAudioActivity::class.java, NewSelectAudioActivity.createIntent(app, ToolType.CUTTER)
        ).setup().get()
        var all: SelectAudioFragment? = null
        // Runs frames inside the wait until the fragment lists both files.
        idleUntil {
            frame()
            all = picker.supportFragmentManager.fragments.filterIsInstance<SelectAudioFragment>()
                .firstOrNull { it.getListAudioFile().size == 2 }
            all != null
        }
        all!!.requireView().findViewById<View>(R.id.txtFilter)!!.performClick()
        // FilterAudioDialog is shown from the list fragment, so it is looked up among that
        // fragment's child fragments.
        val filter = dialog("FilterAudioDialog") { all!!.childFragmentManager.fragments }
        filter.findViewById<View>(R.id.btnName)!!.performClick()
        filter.findViewById<View>(R.id.btnAscending)!!.performClick()
        filter.findViewById<View>(R.id.btnOK)!!.performClick()
        assertEquals(listOf("song.mp3", "Zoo.mp3"), all!!.getListAudioFile().map { it.name })
    }

    /** Picks song.mp3 in the picker, keeps (or cuts out) 2 s..5 s, maybe at double speed, saves under [name], runs the job. */
    private fun cut(trimMiddle: Boolean, format: Int, name: String, emptyNameFirst: Boolean = false, doubleSpeed: Boolean = false): File {
        val picker = Robolectric.buildActivity(
            NewSelectAudioActivity::class.java, NewSelectAudioActivity.createIntent(app, ToolType.CUTTER)
        ).setup().get()
        var row: RecyclerView.ViewHolder? = null
        // Waits until the first list row has a view holder, which needs both the loaded list and a
        // layout pass.
        idleUntil {
            frame()
            val all = picker.supportFragmentManager.fragments.filterIsInstance<SelectAudioFragment>()
                .firstOrNull { it.getListAudioFile().isNotEmpty() }
            row = all?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)
            row != null
        }
        row!!.itemView.performClick()
        // The preview dialog is a child of one of the picker's fragments, hence the flatMap over
        // their child managers.
        val preview = dialog("PreviewAudioDialog") { picker.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
        preview.findViewById<View>(R.id.btnNext)!!.performClick()

        val cutterIntent = nextScreen()
        assertEquals(AudioCutterActivity::class.java.name, cutterIntent.component?.className)
        val cutter = Robolectric.buildActivity(AudioCutterActivity::class.java, cutterIntent).setup().get()
        frame()
        // Trim-middle mode is switched on before the handles are set.
        if (trimMiddle) cutter.findViewById<View>(R.id.btnTrimMiddle)!!.performClick()
        pickTime(cutter, R.id.btnStartText, 2)
        pickTime(cutter, R.id.btnEndText, 5)
        if (doubleSpeed) {
            cutter.findViewById<View>(R.id.btnSpeed)!!.performClick()
            val speed = dialog("SpeedDialog") { cutter.supportFragmentManager.fragments }
            speed.findViewById<View>(R.id.btnSpeed2)!!.performClick()
            speed.findViewById<View>(R.id.btnApply)!!.performClick()
            frame()
            assertEquals("2.0 X", cutter.findViewById<TextView>(R.id.lblSpeedCurrent)!!.text.toString())
        }

        val save = cutter.findViewById<View>(R.id.btnSave)!!
        // The save click is repeated inside the wait until the ConfigAudioCutterDialog is
        // attached, rather than assuming one click shows it.
        idleUntil {
            save.performClick()
            frame()
            cutter.supportFragmentManager.findFragmentByTag("ConfigAudioCutterDialog") != null
        }
        val config = dialog("ConfigAudioCutterDialog") { cutter.supportFragmentManager.fragments }
        // An empty name must give the toast and leave the dialog open. The 600 ms wait afterwards
        // comes before the next click.
        if (emptyNameFirst) {
            config.findViewById<View>(R.id.btnConvert)!!.performClick()
            frame()
            assertEquals("Please input file name", ShadowToast.getTextOfLatestToast())
            assertNotNull(cutter.supportFragmentManager.findFragmentByTag("ConfigAudioCutterDialog"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        config.findViewById<EditText>(R.id.edtFileName)!!.setText(name)
        // The spinner position sets the format: 0 gives mp3 and 4 gives wav in these tests.
        config.findViewById<Spinner>(R.id.spinnerFormat)!!.setSelection(format)
        frame()
        config.findViewById<View>(R.id.btnConvert)!!.performClick()

        val processingIntent = nextScreen()
        assertEquals(VideoProcessingActivity::class.java.name, processingIntent.component?.className)
        val processing = Robolectric.buildActivity(VideoProcessingActivity::class.java, processingIntent).setup().get()
        processing.findViewById<View>(R.id.btnResult)!!.performClick()
        // Waits up to 120 until the processing title reads the completed string.
        idleUntil(120) { processing.findViewById<TextView>(R.id.title)!!.text == app.getString(R.string.txt_completed) }
        assertTrue(Constants.CUTTER.endsWith("/Music/vanmedia/cutter"))
        // The match is on the base name only, since the extension follows the chosen format.
        // single() fails if no file, or more than one, matches.
        return File(Constants.CUTTER).listFiles()!!.single { it.nameWithoutExtension == "cutter_$name" }
    }

    /** Opens the time picker of a handle and picks [seconds]. */
    private fun pickTime(cutter: AudioCutterActivity, handle: Int, seconds: Int) {
        cutter.findViewById<View>(handle)!!.findViewById<View>(R.id.timeSound)!!.performClick()
        frame()
        val picker = dialog("DialogTimePicker") { cutter.supportFragmentManager.fragments }
        // Minutes and milliseconds are set to 0 so the handle lands on exactly [seconds].
        picker.findViewById<NumberPicker>(R.id.numberMinus)!!.value = 0
        picker.findViewById<NumberPicker>(R.id.numberSecond)!!.value = seconds
        picker.findViewById<NumberPicker>(R.id.numberMillisecond)!!.value = 0
        picker.findViewById<View>(R.id.btn_next)!!.performClick()
        frame()
    }

    /**
     * Runs a frame first so pending dialog shows take effect. single() fails if no dialog
     * fragment, or more than one, has the tag.
     */
    private fun dialog(tag: String, fragments: () -> List<androidx.fragment.app.Fragment>): android.app.Dialog {
        frame()
        return fragments().filterIsInstance<DialogFragment>().single { it.tag == tag }.dialog!!
    }

    /** Runs the main looper over a few frames, so views lay out and dialogs show. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
