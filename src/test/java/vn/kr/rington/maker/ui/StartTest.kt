package vn.kr.rington.maker.ui

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.ui.first_open_screen.NewLanguageActivity
import vn.kr.rington.maker.ui.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class StartTest {
    @Test
    fun firstRunOpensTheLanguageScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash progress ticks on a background scheduler (about 4 s), then posts to the main looper.
        val end = System.currentTimeMillis() + 15_000
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(NewLanguageActivity::class.java.name, next?.component?.className)
    }
}
