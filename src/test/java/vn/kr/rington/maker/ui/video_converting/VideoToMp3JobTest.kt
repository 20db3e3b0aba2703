package vn.kr.rington.maker.ui.video_converting

import android.Manifest
import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowListPopupWindow
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.FakeMediaStore
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.length
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.JobTestSupport.video
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.google.RewardedAdUtil
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.VideoToMp3FormatType
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.ui.convert_video_to_audio.ConvertMultipleVideoToMp3Activity
import vn.kr.rington.maker.ui.convert_video_to_audio.ConverterActivity
import vn.kr.rington.maker.ui.video_player.VideoToMp3Activity

/** Video to audio: one video with trim, format and tags; several videos behind the batch's reward gate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VideoToMp3JobTest {
    @Before
    fun work() {
        JobTestSupport.syncWorkManager()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun oneVideoGivesTheTrimmedTaggedAudioInTheChosenFormat() {
        val screen = open(VideoToMp3Activity::class.java, VideoToMp3Activity.createIntent(app, picked(video("talk.mp4", 2.0, 160, 120))))
        click(screen.view(R.id.btnCut))
        pickTime(screen, R.id.btnStartText, 0, 5)
        pickTime(screen, R.id.btnEndText, 1, 5)
        click(screen.view(R.id.btnCutApply))
        click(screen.view(R.id.btnEditTag))
        val tags = screen.shown("TagVideoDialog")!!
        tags.view<TextView>(R.id.editTitle).text = "Tone"
        tags.view<TextView>(R.id.editArtist).text = "Lab"
        click(tags.view(R.id.btnOk))
        click(screen.view(R.id.txtFormat))
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(VideoToMp3FormatType.FLAC.ordinal)
        click(screen.view(R.id.btnSave))
        val save = screen.shown("SaveWithNameDialog")!!
        save.view<TextView>(R.id.message).text = "tone"
        click(save.view(R.id.btnSave))

        val output = processed().single()
        assertEquals("Video To Mp3_tone.flac", output.name)
        assertEquals("audio", probe(output.absolutePath, "stream=codec_type"))
        assertEquals(1.0, length(output), 0.15)
        assertEquals("Tone,Lab", probe(output.absolutePath, "format_tags=title,artist"))
    }

    @Test
    fun severalVideosWaitForTheRewardThenGiveOneAudioEach() {
        // Home clears the selection before it opens the picker.
        GlobalContext.get().get<FileRepository>().deleteAllAudioFileSelected().blockingGet()
        val store = FakeMediaStore.install()
        listOf(video("one.mp4", 1.0, 160, 120), video("two.mp4", 1.0, 160, 120)).forEach { store.add(it, "video") }
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val picker = open(ConverterActivity::class.java, ConverterActivity.createIntent(app, ToolType.VIDEO_TO_MP3))
        val grid = picker.view<RecyclerView>(R.id.rcvVideos)
        idleUntil { grid.childCount == 2 }
        repeat(2) { index ->
            click(grid.getChildAt(index))
            idleUntil { picker.shown("PreviewVideoDialog") != null }
            click(picker.shown("PreviewVideoDialog")!!.view(R.id.btnClose))
        }

        click(picker.view(R.id.btnMultipleNext))
        val gate = picker.shown("RewardsDialog")!!
        assertFalse(GlobalContext.get().get<AppPreference>().isPro())
        assertNull(shadowOf(app as Application).nextStartedActivity)
        // An unpaid user unlocks the batch by watching a rewarded ad to the end.
        RewardedAdUtil::class.java.getDeclaredField("rewardedAd").apply { isAccessible = true }
            .set(RewardedAdUtil.getInstance(picker), WatchedAd())
        click(gate.view(R.id.btnRewardAd))
        val batch = nextScreen()
        assertEquals(ConvertMultipleVideoToMp3Activity::class.java.name, batch.component?.className)

        val screen = open(ConvertMultipleVideoToMp3Activity::class.java, batch)
        click(screen.view(R.id.btnOGG))
        idleUntil { GlobalContext.get().get<FileRepository>().countVideoToMp3().blockingGet() == 2 }
        click(screen.view(R.id.btnConvert))
        val outputs = processed()
        assertEquals(listOf("ogg", "ogg"), outputs.map { it.extension })
        outputs.forEach { assertEquals("audio", probe(it.absolutePath, "stream=codec_type")) }
    }

    /** A rewarded ad that filled and was watched to the end. */
    private class WatchedAd : RewardedAd() {
        override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
            listener.onUserEarnedReward(RewardItem(1, "unlock"))
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }
}
