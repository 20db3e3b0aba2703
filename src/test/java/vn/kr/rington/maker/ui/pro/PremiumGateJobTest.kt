package vn.kr.rington.maker.ui.pro

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.main.HomeFragment
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.sound_editor.selector.NewSelectAudioActivity

/**
 * The premium job and a reward gate: Home's Pro button opens the premium screen, a purchase there
 * (billing-ktx, no store) leaves the app unpaid, Home's vocal remover stays behind the reward
 * dialog whose ad never fills, and only a paid state set here lets the tool open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PremiumGateJobTest {
    @After
    fun stop() = stopKoin()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun purchaseWithoutStoreLeavesGateClosedUntilPaid() {
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        // Online, so the purchase goes through billing-ktx, which finds no store on this device.
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        assertTrue(app.isNetworkConnected())
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        val home = main.supportFragmentManager.all().filterIsInstance<HomeFragment>().single()
        idleUntil { home.view?.withText("Vocal Remover") != null }

        home.requireView().findViewById<View>(R.id.btnUpgradePro)!!.performClick()
        val proIntent = nextScreen()
        assertEquals(Super20kProActivity::class.java.name, proIntent.component?.className)
        val pro = Robolectric.buildActivity(Super20kProActivity::class.java, proIntent).setup().get()
        idleUntil { ShadowToast.getTextOfLatestToast() != null } // the connect error of the screen's start
        pro.findViewById<View>(R.id.btnSubscribe)!!.performClick()
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(AppPreference(app).isPro())
        assertNull(shadowOf(app as android.app.Application).nextStartedActivity)

        // Unpaid: the vocal remover stays behind the reward dialog; its ad doesn't fill, so nothing opens.
        val vocalRemover = home.requireView().withText("Vocal Remover")!!.parent as View
        vocalRemover.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rewards = home.childFragmentManager.findFragmentByTag("RewardsDialog") as DialogFragment
        rewards.dialog!!.findViewById<View>(R.id.btnRewardAd)!!.performClick()
        idleUntil { rewards.childFragmentManager.findFragmentByTag("DIALOG_TAG") != null }
        assertNull(shadowOf(app as android.app.Application).nextStartedActivity)
        assertFalse(AppPreference(app).isPro())
        // The dialog's way on is the premium screen.
        rewards.dialog!!.findViewById<View>(R.id.btnUpgradePro)!!.performClick()
        assertEquals(Super20kProActivity::class.java.name, nextScreen().component?.className)

        // Paid, set by the test alone: the same tap opens the tool.
        AppPreference(app).upgradePremium(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        vocalRemover.performClick()
        val tool = nextScreen()
        assertEquals(NewSelectAudioActivity::class.java.name, tool.component?.className)
        assertEquals(ToolType.VOCAL_REMOVER, tool.getSerializableExtra("EXTRA_TOOL_TYPE"))
    }
}
