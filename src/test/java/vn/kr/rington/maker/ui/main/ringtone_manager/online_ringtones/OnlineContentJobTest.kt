/*
 * Checks the online ringtone and wallpaper screens against content the test writes to a temporary
 * folder. fillStore() puts JSON documents under firestore/ and media files under storage/, and
 * points the system property firebase.local.root at the folder before any screen opens. The
 * ringtone test opens a category, taps a track with no stored file and then one with a file,
 * checks the copy saved under filesDir/online_music, and finds it in the Downloaded tab. The
 * wallpaper test opens a wallpaper category and its detail, sets the image as the home wallpaper
 * and downloads it. The local idleUntil, shows(), tap() and shown() helpers move the main looper
 * clock while they wait, so screens that load in the background and throttled clicks both advance.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones

import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import com.google.android.material.tabs.TabLayout
import com.torsavia.videotomp3.VideoActionTest.Companion.run
import android.os.Looper
import java.io.File
import java.time.Duration
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.wallpaper.WallpaperDetailFragment

/** Online ringtones and wallpapers from a local Firestore/Storage folder the test fills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class OnlineContentJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own temporary folder.
     */
    private val root: File = Files.createTempDirectory("firebase").toFile()

    /**
     * Writes the text to a path under the root, creating parent folders first, and returns the
     * file.
     */
    private fun put(path: String, text: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    @Before
    fun fillStore() {
        // Set before any activity exists, so the first load already reads from this folder.
        System.setProperty("firebase.local.root", root.path)
        // The two category documents: pop_songs with a count of 2 and rock_songs with a count of
        // 1.
        put("firestore/online_ringtones/1.json", """{"collection_id": "pop_songs", "display_name": "Pop", "count": 2}""")
        put("firestore/online_ringtones/2.json", """{"collection_id": "rock_songs", "display_name": "Rock", "count": 1}""")
        put("firestore/pop_songs/1.json", """{"name": "Sunny", "server_file_name": "sunny.mp3", "artist": "A", "duration": 2000, "is_unlocked": true}""")
        // gone.mp3 is named in this document, but no file is written for it below; only sunny and
        // loud get audio.
        put("firestore/pop_songs/2.json", """{"name": "Gone", "server_file_name": "gone.mp3", "artist": "B", "duration": 2000, "is_unlocked": true}""")
        put("firestore/rock_songs/1.json", """{"name": "Loud", "server_file_name": "loud.mp3", "artist": "C", "duration": 2000, "is_unlocked": true}""")
        // Each file is a two-second ffmpeg sine tone, matching the 2000 ms duration in the
        // documents.
        for (song in listOf("pop_songs/sunny.mp3", "rock_songs/loud.mp3")) {
            File(root, "storage/$song").parentFile!!.mkdirs()
            run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=2", File(root, "storage/$song").path)
        }
        val images = File(root, "storage/wallpaper/images").apply { mkdirs() }
        // Each name gets a single-frame 48x64 PNG in its own colour, so the sea, sea_hd and sea_4k
        // images are separate files.
        for ((name, colour) in listOf("sea" to "blue", "sea_hd" to "navy", "sea_4k" to "teal", "tower" to "gray")) {
            run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=$colour:s=48x64", "-frames:v", "1", File(images, "$name.png").path)
        }
        // Images are referenced by file: URI, so the app loads them straight from disk.
        val url = { name: String -> File(images, "$name.png").toURI().toString() }
        put("storage/wallpaper/category_wallpaper.json", """[
            {"id": 1, "name": "Nature", "size": 1, "thumbnail1": "${url("sea")}", "thumbnail2": ""},
            {"id": 2, "name": "City", "size": 1, "thumbnail1": "${url("tower")}", "thumbnail2": ""}]""")
        // Wallpaper 11 in category 1 has separate thumbnail, HD and 4K images; wallpaper 12 in
        // category 2 uses the tower image for all of them.
        put("storage/wallpaper/wallpaper_detail.json", """[
            {"id": 11, "type": "downloadNumber:desc", "formatThumbnail": "", "thumbnail": "${url("sea")}", "urlFullHd": "${url("sea_hd")}",
             "url4k": "${url("sea_4k")}", "url4k2": "", "page": 1, "saveAt": 0, "categoryIds": "1", "categoryNames": "Nature"},
            {"id": 12, "type": "downloadNumber:desc", "formatThumbnail": "", "thumbnail": "${url("tower")}", "urlFullHd": "${url("tower")}",
             "url4k": "${url("tower")}", "url4k2": "", "page": 1, "saveAt": 0, "categoryIds": "2", "categoryNames": "City"}]""")
    }

    @After
    fun stop() {
        // The property is global to the JVM, so it is cleared for tests that follow.
        System.clearProperty("firebase.local.root")
        stopKoin()
    }

    /** Runs the main looper with its clock moving (frames, the click throttle) until [done] holds. */
    private fun idleUntil(seconds: Int = 30, done: () -> Boolean) =
        JobTestSupport.idleUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Built from a plain explicit intent and not from MainActivity.createIntent.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()

    /**
     * Lazy pre-order walk of the view tree: the view itself, then each child's subtree.
     */
    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /** The text view showing [text] in [root], once it shows. */
    private fun shows(root: () -> View, text: String): View {
        var target: View? = null
        // isShown also requires every ancestor to be visible and attached, so text on hidden pages
        // or tabs is not matched.
        idleUntil { views(root()).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }.also { target = it } != null }
        return target!!
    }

    /** Clicks the row or button around the text shown in [root]. */
    private fun tap(root: () -> View, text: String) {
        var target = shows(root, text)
        // Walks up to the nearest ancestor with a click listener. If none has one, the cast fails
        // at the root.
        while (!target.hasOnClickListeners()) target = target.parent as View
        // One second passes the click throttle whatever was tapped last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        target.performClick()
    }

    private fun MainActivity.click(id: Int) {
        // Waits until the view is shown, then passes the throttle before clicking.
        idleUntil { findViewById<View>(id)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id)!!.performClick()
    }

    /**
     * Flattens fragments depth-first through every child manager, each parent listed before its
     * children.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> MainActivity.shown(): T {
        var found: T? = null
        // The last match is taken, so when older instances stay in a manager the newest resumed,
        // visible one is returned.
        idleUntil { (fragments(supportFragmentManager).lastOrNull { it is T && it.isResumed && !it.isHidden } as? T).also { found = it } != null }
        return found!!
    }

    @Test
    fun categoriesTracksDownloadAndDownloadedTab() {
        // Every player reports 2000 ms, the same length as the stored tones.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(2000, 0) }
        val main = home()
        main.click(R.id.llSetRingtone)
        main.click(R.id.btnOnlineRingtone)
        val online = main.shown<OnlineRingtonesTabFragment>()
        shows({ online.requireView() }, "Rock")
        tap({ online.requireView() }, "Pop")
        val details = main.shown<CategoryDetailsFragment>()

        // The track whose file is missing from the store: the app logs it; nothing is saved.
        tap({ details.requireView() }, "Gone")
        tap({ details.requireView() }, "Sunny")
        val saved = File(app.filesDir, "online_music/pop_songs/sunny.mp3")
        idleUntil { saved.exists() }
        // The saved copy must be the same size in bytes as the stored file.
        assertEquals(File(root, "storage/pop_songs/sunny.mp3").length(), saved.length())
        // Tapping the track with no stored file saves nothing for it.
        assertFalse(File(app.filesDir, "online_music/pop_songs/gone.mp3").exists())

        // The Downloaded tab of the Online screen opened again lists the saved track only.
        details.requireView().requireViewById<View>(R.id.btnBack).performClick()
        online.requireView().requireViewById<View>(R.id.btnBack).performClick()
        main.click(R.id.btnOnlineRingtone)
        val again = main.shown<OnlineRingtonesTabFragment>()
        again.requireView().requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Only the first DownloadedFragment found among the nested fragments is used.
        val downloaded = fragments(again.childFragmentManager).filterIsInstance<DownloadedFragment>().first()
        shows({ downloaded.requireView() }, "Sunny")
        assertTrue(views(downloaded.requireView()).none { it is TextView && it.text.toString() == "Gone" })
    }

    @Test
    fun wallpaperIsSetFromTheStore() {
        val main = home()
        val list = main.requireViewById<RecyclerView>(R.id.recyclerView)
        // Recomputed on each call, because the home list's items arrive after it loads.
        val wallpapers = { (list.adapter as MyAdapter).items.indexOfFirst { it is MyViewType.WallpaperHomeToolType } }
        idleUntil { wallpapers() >= 0 }
        list.scrollToPosition(wallpapers()) // scrolled to, as a user does
        tap({ main.window.decorView }, "Nature")
        // The category screen is matched by its class simple name among all nested fragments.
        idleUntil { fragments(main.supportFragmentManager).any { it.javaClass.simpleName == "CategoryWallpaperDetailActivity" && it.isResumed } }
        val category = fragments(main.supportFragmentManager).last { it.javaClass.simpleName == "CategoryWallpaperDetailActivity" }
        // Category 1 holds one wallpaper, so its list has a single row once loaded.
        idleUntil { (category.requireView().requireViewById<RecyclerView>(R.id.recyclerView).childCount) == 1 }
        category.requireView().requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val detail = main.shown<WallpaperDetailFragment>()

        // Each action opens the apply dialog again from btnApply and taps one of its buttons.
        fun action(button: Int) {
            detail.requireView().requireViewById<View>(R.id.btnApply).performClick()
            var dialog: DialogFragment? = null
            idleUntil { (detail.childFragmentManager.findFragmentByTag("WallpaperActionDialog") as? DialogFragment)?.also { dialog = it } != null }
            dialog!!.dialog!!.requireViewById<View>(button).performClick()
        }
        action(R.id.btnSetToHome)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Set wallpaper success" }
        val wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotNull(wallpaper)
        // Every generated image is 48 pixels wide, so this checks that a decoded image was set,
        // not which of the three sizes.
        assertEquals(48, wallpaper!!.width)

        // Waits out the throttle before btnApply is tapped a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        action(R.id.btnDownloadWallpaper)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Download success! Please check Your Galley" }
        // Exactly one IMG_ file must be in the wallpaper folder, and it must not be empty.
        assertTrue(File(vn.kr.rington.maker.Constants.RINGTONE_WALLPAPER).listFiles()!!.single { it.name.startsWith("IMG_") }.length() > 0)
    }
}
