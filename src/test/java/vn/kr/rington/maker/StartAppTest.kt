/*
 * Starts the app at SplashActivity under MyApplication and follows each started intent by hand.
 * nextScreen pumps the main looper and waits in real time until an activity is started; open then
 * builds that intent's activity through setup. The first test depends on the first-run state, so
 * the language screen comes before Home, and then on the saved acceptance, so a second start skips
 * it. The second test opens MainActivity with one video in the fake media store and checks Home's
 * Recent list after a reload is requested. Koin is stopped after each test so the next application
 * can start it again.
 */
package vn.kr.rington.maker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.stopKoin
import androidx.recyclerview.widget.RecyclerView
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.HomeFragment
import vn.kr.rington.maker.ui.first_open_screen.NewLanguageActivity
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.splash.SplashActivity

/**
 * The start job: the launcher activity under the real MyApplication, through the first-run language
 * screen to Home, then a second start straight to Home. Also the README's start command: it prints each
 * screen it reaches and writes target/start/home.png of the screen it rests on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
class StartAppTest {
    @After
    fun stop() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper (and the app's timers, which run on real time) until a screen is started. */
    private fun nextScreen(): Intent {
        // Makes up to 200 rounds of 50 ms, about 10 s in all, before failing. The sleep lets
        // real-time timers fire between idles.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each call sees only screens
            // started since the previous call.
            shadowOf(app).nextStartedActivity?.let { println("started: ${it.component?.className}"); return it }
            Thread.sleep(50)
        }
        error("no screen was started")
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { println("resumed: ${it.javaClass.name}") }

    @Test
    fun firstRunThroughLanguageToHomeThenStraightHome() {
        open(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
        val language = nextScreen()
        assertEquals(NewLanguageActivity::class.java.name, language.component?.className)
        val languageScreen = open(NewLanguageActivity::class.java, language)
        // Sleeps 2.6 s in real time, then idles the looper, so the language screen's delayed work
        // runs before btnAccept is clicked.
        Thread.sleep(2600)
        shadowOf(Looper.getMainLooper()).idle()
        languageScreen.findViewById<android.view.View>(R.id.btnAccept)!!.performClick()
        val main = nextScreen()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val home = open(MainActivity::class.java, main)
        shadowOf(Looper.getMainLooper()).idle()
        home.supportFragmentManager.fragments.forEach { println("fragment: ${it.javaClass.name}") }
        // Draws Home as it rests into target/start/home.png for the start command.
        screenshot(home, File("target/start/home.png"))

        // A second splash start in the same process, after acceptance, must go straight to
        // MainActivity.
        open(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
        assertEquals(MainActivity::class.java.name, nextScreen().component?.className)
    }

    /** A tool's result screen asks Home to reload its Recent list; back on Home, each file shows once. */
    @Test
    fun homeReloadedAfterAToolListsEachRecentFileOnce() {
        // The media read permissions let Home list the fake store. Its only file is one 1 s video.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        FakeMediaStore.install().add(JobTestSupport.video("clip.mp4", 1.0), "video")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        // Takes the single HomeFragment attached by setup and reads its MyAdapter items directly.
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as MyAdapter
        val recent = { list.items.count { it is MyViewType.RecentFileType } }
        JobTestSupport.idleUntil { recent() == 1 }

        // The observer is registered only after the first load, so it counts only the inserts from
        // the reload that begin with a Recent item.
        var loads = 0
        list.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (list.items[positionStart] is MyViewType.RecentFileType) loads++
            }
        })
        // The flag plus a pause and resume of MainActivity make Home reload. Once at least one
        // load has been counted, the Recent count must still be 1, not 2.
        AppPreference(app).needReloadHome = true
        main.pause().resume()
        JobTestSupport.idleUntil { loads > 0 }
        assertEquals(1, recent())
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Both sides are raised to at least 1 because createBitmap rejects a zero size, which an
        // unlaid-out decor view would give.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
