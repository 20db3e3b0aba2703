/*
 * Drives the app's Output tab and an outside video-view intent through real activities under
 * Robolectric, with media rows served from a FakeMediaStore installed before each test. The
 * Scanner shadow stands in for the system media scanner: a scan of a path whose file is gone
 * removes that row, so renames and deletes change what the lists show. The first test seeds files
 * into per-tool folders, checks the audio and video pages and their tool chips, and then
 * favourites, renames and deletes rows through the row menus and dialogs. The second test follows
 * an ACTION_VIEW intent from one screen to the next until VideoToMp3Activity receives the clip.
 * Almost every step is followed by frame() or a polling helper, because the screens update on the
 * main looper and only move when its clock is advanced.
 */
package vn.kr.rington.maker.ui.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import vn.kr.rington.maker.FakeMediaStore
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.common.dialog.ConfirmDeleteDialog
import vn.kr.rington.maker.helper.dialog.RenameDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.listToolTypeAudioAvailable
import vn.kr.rington.maker.model.listToolTypeVideoAvailable
import vn.kr.rington.maker.ui.download.DownloadActivity
import vn.kr.rington.maker.ui.splash.SplashActivity
import vn.kr.rington.maker.ui.splash.SplashVideoToMp3Activity
import vn.kr.rington.maker.ui.video_player.VideoToMp3Activity

/** The Output tab's lists and file actions, and a video opened into the app from outside. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [OutputJobTest.Scanner::class])
class OutputJobTest {
    /** The system's media scanner: a scanned path whose file is gone loses its MediaStore row. */
    @Implements(MediaScannerConnection::class)
    class Scanner {
        companion object {
            @JvmStatic
            @Implementation
            fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
                // Only paths whose file no longer exists lose their row, matched on the _data
                // column. Files that still exist are left as they are, and no row is ever added
                // here.
                paths.filterNot { File(it).exists() }.forEach {
                    context.contentResolver.delete(MediaStore.Files.getContentUri("external"), "_data = ?", arrayOf(it))
                }
                // Every scanned path is reported back with a null Uri, whether or not a row was
                // deleted, so any caller waiting on the callback always gets one call per path.
                paths.forEach { callback?.onScanCompleted(it, null) }
            }
        }
    }

    /**
     * A new store is installed for each test in media(), and the tests add their files through it.
     */
    private lateinit var store: FakeMediaStore

    @Before
    fun media() {
        // The three media-read permissions are granted on the application before any activity is
        // built, so permission checks in the screens find them already held.
        shadowOf(app as Application).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        store = FakeMediaStore.install()
        // Every MediaPlayer reports a 1000 ms duration and no preparation delay, whatever source
        // it is given.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
    }

    /**
     * Koin is global, so it is stopped after each test to let the next MyApplication start it
     * again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun outputTabsListByToolAndRenameDeleteFavouriteChangeFilesAndLists() {
        // The folder under vanmedia decides the tool: the cutter chip later keeps only
        // cut_one.mp3, so the list filters by the folder and not by the file name.
        val cut = JobTestSupport.tone("vanmedia/cutter/cut_one.mp3", 1.0).also { store.add(it, "audio") }
        val merged = JobTestSupport.tone("vanmedia/merger/merged.mp3", 1.0).also { store.add(it, "audio") }
        JobTestSupport.video("vanmedia/VideoCutter/clip.mp4", 1.0).also { store.add(it, "video") }
        JobTestSupport.video("vanmedia/VideoSpeed/fast.mp4", 1.0).also { store.add(it, "video") }
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        main.find<View>(R.id.bottomTabOutput).performClick()
        frame()
        // single() fails if the Output fragment is missing or appears twice, so the test never
        // acts on the wrong instance.
        val output = main.supportFragmentManager.fragments.filterIsInstance<TabOutputFragment>().single()
        val audio = page<AudioOutputFragment>(output)
        // rows() sorts the names it reads, so the expected names must be given in sorted order.
        assertRows(audio, "cut_one.mp3", "merged.mp3")
        // Chip positions come from the app's own tool list, so the test follows whatever order
        // that list has. ALL then brings both files back.
        chip(audio, listToolTypeAudioAvailable().indexOf(ToolType.CUTTER))
        assertRows(audio, "cut_one.mp3")
        chip(audio, listToolTypeAudioAvailable().indexOf(ToolType.ALL))
        assertRows(audio, "cut_one.mp3", "merged.mp3")

        // Tab indexes on the Output pager: 0 is audio, 1 is video, and 3 is favourites.
        output.view!!.find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val video = page<VideoOutputFragment>(output)
        assertRows(video, "clip.mp4")
        // Only clip.mp4 is listed, not fast.mp4, so the video page opens already filtered to its
        // first chip and not to every tool.
        assertTrue(chipView(video, 0).isSelected) // the list opens on the chip it shows highlighted: Video Cutter
        chip(video, listToolTypeVideoAvailable().indexOf(ToolType.VIDEO_SPEED))
        assertRows(video, "fast.mp4")

        output.view!!.find<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        frame()
        // The favourite star on the cut_one.mp3 row marks it, and the favourites page then lists
        // only that file.
        row(audio, "cut_one.mp3").find<View>(R.id.iconFavorite).performClick()
        output.view!!.find<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        assertRows(page<FavoriteFragment>(output), "cut_one.mp3")
        output.view!!.find<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        frame()

        // The rename dialog is checked three ways in a row: an empty name, the file's current
        // name, and a new name.
        menu(row(audio, "merged.mp3"), R.string.txt_edit_name)
        val rename = dialog<RenameDialog>(audio)
        val name = rename.find<EditText>(R.id.edtRename)
        val ok = rename.find<View>(R.id.btnRename)
        // No pause is needed before this first tap on the rename button; the later taps come
        // within the throttle window and need waitClick().
        name.setText("")
        ok.performClick()
        assertEquals(app.getString(R.string.txt_error_edit_name_1), ShadowToast.getTextOfLatestToast())
        name.setText("merged")
        // Without this pause the next tap would fall inside the 500 ms window of the previous one
        // and be ignored, and the second error toast would never show.
        waitClick()
        ok.performClick()
        assertEquals(app.getString(R.string.txt_error_edit_name_2), ShadowToast.getTextOfLatestToast())
        // Entering the current name is rejected and leaves the file where it was.
        assertTrue(merged.exists())
        name.setText("renamed")
        waitClick()
        ok.performClick()
        // Right after the rename the row shows the name as typed, while on disk the file keeps its
        // .mp3 extension.
        assertRows(audio, "cut_one.mp3", "renamed")
        assertFalse(merged.exists())
        assertTrue(File(merged.parent, "renamed.mp3").exists())

        // The delete goes through the row menu and then the confirm dialog's delete button, which
        // removes the file from disk; the Scanner shadow then drops its row.
        menu(row(audio, "cut_one.mp3"), R.string.txt_delete_file)
        dialog<ConfirmDeleteDialog>(audio).find<View>(R.id.btn_delete).performClick()
        // After the delete the remaining row reads renamed.mp3, the full file name on disk.
        assertRows(audio, "renamed.mp3")
        assertFalse(cut.exists())
    }

    @Test
    fun aVideoViewedFromOutsideReachesVideoToMp3ThroughDownload() {
        // The shared clip is placed outside the vanmedia tool folders, as a file from another app
        // would be.
        val clip = JobTestSupport.video("shared.mp4", 1.0)
        // store.add returns the content Uri of the new row, which becomes the intent's data, with
        // the MIME type set next to it.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(store.add(clip, "video"), "video/mp4")
        // Resolving the intent checks that the manifest offers SplashVideoToMp3Activity for
        // viewing video/mp4; the list of names serves as the failure message.
        val entries = app.packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
        assertTrue(entries.toString(), SplashVideoToMp3Activity::class.java.name in entries)

        // Intent(view) copies the action, data and type, and setClass makes it explicit for the
        // activity under test.
        Robolectric.buildActivity(SplashVideoToMp3Activity::class.java, Intent(view).setClass(app, SplashVideoToMp3Activity::class.java)).setup()
        val splash = nextScreen()
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        val download = nextScreen()
        assertEquals(DownloadActivity::class.java.name, download.component?.className)
        val preview = Robolectric.buildActivity(DownloadActivity::class.java, download).setup().get()
        var next: Intent? = null
        // The button is pressed again on each pass until an activity start is recorded, with 100
        // ms of looper time between passes, because the first presses may come before the preview
        // has finished loading.
        idleUntil {
            preview.find<View>(R.id.btnVideoToAudio).performClick()
            frame()
            next = shadowOf(app as Application).nextStartedActivity
            next != null
        }
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val tool = nextScreen()
        assertEquals(VideoToMp3Activity::class.java.name, tool.component?.className)
        // The clip reaches the tool as an AudioFile extra whose path is the original file's path,
        // not the content Uri.
        assertEquals(clip.path, tool.getParcelableExtra(VideoToMp3Activity.EXTRA_VIDEO, AudioFile::class.java)!!.path)
    }

    /**
     * Polls up to the given limit until a fragment of type T is resumed in the Output fragment's
     * child manager, then requires exactly one.
     */
    private inline fun <reified T : Fragment> page(output: TabOutputFragment): T {
        idleUntil(10) { frame(); output.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return output.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Only attached child views are read, so rows scrolled off screen are not counted. Rows
     * without an audioName view are skipped, and the names are sorted for comparison.
     */
    private fun rows(fragment: Fragment): List<String> {
        frame()
        val list = fragment.view!!.find<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.audioName)?.text?.toString() }.sorted()
    }

    private fun assertRows(fragment: Fragment, vararg names: String) {
        // A timeout from the polling is swallowed, so the assertion that follows reports the
        // actual list against the expected one.
        runCatching { idleUntil(30) { rows(fragment) == names.toList() } }
        assertEquals(names.toList(), rows(fragment))
    }

    private fun row(fragment: Fragment, name: String): View {
        val list = fragment.view!!.find<RecyclerView>(R.id.recyclerView)
        // single() fails if no row or more than one attached row shows this name.
        return (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.audioName)?.text == name }
    }

    /** Scrolls the tool chips to the one at [position] and taps it. */
    private fun chip(fragment: Fragment, position: Int) = chipView(fragment, position).performClick()

    /**
     * The list is scrolled first because findViewHolderForAdapterPosition returns null for a
     * position that is not laid out, and the !! would then fail.
     */
    private fun chipView(fragment: Fragment, position: Int): View {
        val chips = fragment.view!!.find<RecyclerView>(R.id.recyclerCategory)
        chips.scrollToPosition(position)
        frame()
        return chips.findViewHolderForAdapterPosition(position)!!.itemView.find<View>(R.id.nameCategory)
    }

    /** Opens a row's menu and picks the item labelled [label]. */
    private fun menu(row: View, label: Int) {
        // The more button opens a ListPopupWindow, which the application shadow records as the
        // latest one.
        row.find<View>(R.id.btnMore).performClick()
        frame()
        val popup = shadowOf(app as Application).latestListPopupWindow
        val items = popup.listView!!.adapter
        // The item is found by its label, so the test does not depend on menu order. getView is
        // called with no convertView, which builds a fresh view for each item.
        popup.performItemClick((0 until items.count).single { (items.getView(it, null, popup.listView) as TextView).text == app.getString(label) })
        frame()
    }

    /**
     * The dialog is looked up in the owner's child fragment manager, and single() requires exactly
     * one of that type.
     */
    private inline fun <reified T : DialogFragment> dialog(owner: Fragment): android.app.Dialog {
        frame()
        return owner.childFragmentManager.fragments.filterIsInstance<T>().single().dialog!!
    }

    /** Lets the app's click throttle (500 ms on the main looper) pass. */
    private fun waitClick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * These find helpers throw if the id is not in the view tree, so a missing view fails at the
     * lookup instead of later.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> android.app.Dialog.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Moves the main looper clock 100 ms forward and runs everything that falls due in that span.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
