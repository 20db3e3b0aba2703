/*
 * Drives VideoMergerActivity the way a user would on two generated clips and checks each merged
 * file by probing it. Each test seeds the selected-file table through FileRepository and opens the
 * merger. It may then set the merge style, ratio and resolution in their dialogs, and saves
 * through the name dialog, which leads to the processing screen whose single output is returned.
 * JobTestSupport.syncWorkManager runs before each test, and Koin is stopped after each one so the
 * next test's application can start its own.
 */
package vn.kr.rington.maker.ui.video_converting

import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.length
import vn.kr.rington.maker.JobTestSupport.video
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.ui.video_merger.VideoMergerActivity

/** Merge two videos from VideoMergerActivity: one after the other, or side by side. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VideoMergerJobTest {
    @Before
    fun work() {
        JobTestSupport.syncWorkManager()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun sequenceLastsAsLongAsBothClips() {
        val output = save(merger(), "joined")
        assertEquals("merger_joined.mp4", output.name)
        // In sequence the clip lengths add up: 1.0 s + 1.5 s = 2.5 s, within 0.2 s.
        assertEquals(2.5, length(output), 0.2)
    }

    @Test
    fun leftRightStacksBothClipsAtTheChosenResolution() {
        val screen = merger()
        click(screen.view(R.id.btnMergeStyle))
        val style = screen.shown("MergeStyleDialog")!!
        click(style.view<RadioButton>(R.id.btnLeftRight))
        click(style.view(R.id.btnSelect))
        // Ratio 1:1 (after the clips' own "Original" and 16:9, 9:16), then SD-480P.
        choose(screen, R.id.btnRatio, "MergeRatioDialog", 3)
        choose(screen, R.id.btnResolution, "MergeResolutionDialog", 2)
        // At ratio 1:1, 480P gives a square 480 x 480 frame; it is read from the label here and
        // from the file below.
        assertEquals("480 x 480", screen.view<TextView>(R.id.txtResolutionValue).text.toString())
        val output = save(screen, "pair")
        // The "v:0" selector makes the probe read the width and height of the first video stream
        // only.
        assertEquals("480,480", probe(output.absolutePath, "stream=width,height", "v:0"))
        // Side by side the result lasts as long as the longer clip.
        assertEquals(1.5, length(output), 0.2)
    }

    /** The merger on two clips the picker selected (1 s and 1.5 s), once their info has loaded. */
    private fun merger(): VideoMergerActivity {
        val files = GlobalContext.get().get<FileRepository>()
        // Clearing first means rows left from an earlier insert are not in the selection, so
        // exactly these two clips are merged.
        files.deleteAllAudioFileSelected().blockingGet()
        listOf(video("first.mp4", 1.0, 160, 120), video("second.mp4", 1.5, 160, 120))
            .forEach { files.insertAudioInDB(picked(it)).blockingGet() }
        val screen = open(VideoMergerActivity::class.java, VideoMergerActivity.createIntent(app))
        // lblTime stays blank until the clips' info has loaded, so the test waits for it before
        // tapping anything.
        idleUntil { screen.view<TextView>(R.id.lblTime).text.isNotBlank() }
        return screen
    }

    private fun choose(screen: VideoMergerActivity, button: Int, tag: String, row: Int) {
        click(screen.view(button))
        val dialog = screen.shown(tag)!!
        val rows = dialog.view<RecyclerView>(R.id.recyclerView)
        // Rows are laid out asynchronously, so this waits until getChildAt(row) exists; for
        // example, row 3 needs at least 4 children.
        idleUntil { rows.childCount > row }
        click(rows.getChildAt(row))
        click(dialog.view(R.id.btnSelect))
    }

    /**
     * The merger's name dialog is tagged "InputNameDialog" and confirmed with btnOK, unlike the
     * single-video tool's dialog.
     */
    private fun save(screen: VideoMergerActivity, name: String): File = screen.saveAs(name, "InputNameDialog", R.id.btnOK)
}
