/*
 * Exercises three routes from video to audio, each ending in the shared processing screen and
 * checked by probing the output. The single-video route sets trim times, tags and format on
 * VideoToMp3Activity before saving. The cover route also goes through a document pick and
 * CropImageActivity, and each returned intent is fed back to the tool through Robolectric's
 * activity shadow. The batch route selects two videos from a fake media store in ConverterActivity
 * and passes the reward dialog with an ad that reports its reward at once. It then converts both
 * videos in ConvertMultipleVideoToMp3Activity.
 */
package vn.kr.rington.maker.ui.video_converting

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import com.torsavia.videotomp3.VideoActionTest.Companion.run
import java.io.File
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
import vn.kr.rington.maker.ui.video_player.CropImageActivity
import vn.kr.rington.maker.ui.video_player.VideoToMp3Activity

/** Video to audio: one video with trim, format and tags; one with a cropped cover; several behind the batch's reward gate. */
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
        // Start 0.5 s and end 1.5 s, given as (second, tenth), leave 1.0 s of the 2.0 s video, as
        // the length check below expects within 0.15 s.
        pickTime(screen, R.id.btnStartText, 0, 5)
        pickTime(screen, R.id.btnEndText, 1, 5)
        click(screen.view(R.id.btnCutApply))
        click(screen.view(R.id.btnEditTag))
        val tags = screen.shown("TagVideoDialog")!!
        tags.view<TextView>(R.id.editTitle).text = "Tone"
        tags.view<TextView>(R.id.editArtist).text = "Lab"
        click(tags.view(R.id.btnOk))
        click(screen.view(R.id.txtFormat))
        // The popup's items are clicked by VideoToMp3FormatType ordinal, so the list's order must
        // match the enum's order.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(VideoToMp3FormatType.FLAC.ordinal)

        val output = screen.saveAs("tone", "SaveWithNameDialog", R.id.btnSave)
        // The output name is the tool prefix "Video To Mp3_", then the typed name, then the chosen
        // format's extension.
        assertEquals("Video To Mp3_tone.flac", output.name)
        // A lone "audio" means the file holds one stream and that stream is audio; several streams
        // would be joined by "|", as in the cover test.
        assertEquals("audio", probe(output.absolutePath, "stream=codec_type"))
        assertEquals(1.0, length(output), 0.15)
        // The title and artist typed in TagVideoDialog must reach the file's format tags.
        assertEquals("Tone,Lab", probe(output.absolutePath, "format_tags=title,artist"))
    }

    @Test
    fun aPickedCoverIsCroppedIntoTheMp3() {
        // ffmpeg's lavfi testsrc writes a single 64x48 frame, which becomes the cover image.
        val image = File(app.cacheDir, "cover.png").apply { run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1", absolutePath) }
        // The host has no EGL for the cropper to ask the GPU's largest texture: a phone's usual size stands in.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val screen = open(VideoToMp3Activity::class.java, VideoToMp3Activity.createIntent(app, picked(video("clip.mp4", 1.0, 160, 120))))
        click(screen.view(R.id.txtFormat))
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(VideoToMp3FormatType.MP3.ordinal)
        click(screen.view(R.id.btnCover))
        // btnCover starts an ACTION_OPEN_DOCUMENT pick, and the test answers it itself with the
        // image's file Uri.
        val documents = nextScreen()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.action)
        // The picked image is delivered to the tool as if the document screen had returned
        // RESULT_OK.
        shadowOf(screen).receiveResult(documents, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val crop = nextScreen()
        val cropper = open(CropImageActivity::class.java, crop)
        // cropRect stays null until the image has loaded into the crop view, so rotating and
        // saving wait for it.
        idleUntil { cropper.view<CropImageView>(R.id.cropImageView).cropRect != null }
        click(cropper.view(R.id.btnRightRotate))
        click(cropper.view(R.id.btnSave))
        // Saving finishes the cropper; its result code and intent are then passed back to the tool
        // as the crop screen's answer.
        idleUntil { cropper.isFinishing }
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        val output = screen.saveAs("covered", "SaveWithNameDialog", R.id.btnSave)
        assertEquals("Video To Mp3_covered.mp3", output.name)
        // Expects one audio stream and one video stream; only the video stream is flagged as an
        // attached picture, which makes it the cover.
        assertEquals("audio,0|video,1", probe(output.absolutePath, "stream=codec_type:stream_disposition=attached_pic"))
        // The picked 64x48 image, turned a quarter in the crop screen.
        assertEquals("png,48,64", probe(output.absolutePath, "stream=codec_name,width,height", "v"))
    }

    @Test
    fun severalVideosWaitForTheRewardThenGiveOneAudioEach() {
        // Home clears the selection before it opens the picker.
        GlobalContext.get().get<FileRepository>().deleteAllAudioFileSelected().blockingGet()
        // Only the two videos registered here as "video" can appear in the picker's grid.
        val store = FakeMediaStore.install()
        listOf(video("one.mp4", 1.0, 160, 120), video("two.mp4", 1.0, 160, 120)).forEach { store.add(it, "video") }
        // The permission is granted up front so the picker can read the store without a prompt.
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val picker = open(ConverterActivity::class.java, ConverterActivity.createIntent(app, ToolType.VIDEO_TO_MP3))
        val grid = picker.view<RecyclerView>(R.id.rcvVideos)
        idleUntil { grid.childCount == 2 }
        repeat(2) { index ->
            click(grid.getChildAt(index))
            // Tapping a row shows PreviewVideoDialog; the dialog is closed before the next row is
            // tapped.
            idleUntil { picker.shown("PreviewVideoDialog") != null }
            click(picker.shown("PreviewVideoDialog")!!.view(R.id.btnClose))
        }

        click(picker.view(R.id.btnMultipleNext))
        // With two videos picked and no pro status, Next shows RewardsDialog instead of starting a
        // screen, as the next two asserts check.
        val gate = picker.shown("RewardsDialog")!!
        assertFalse(GlobalContext.get().get<AppPreference>().isPro())
        assertNull(shadowOf(app as Application).nextStartedActivity)
        // An unpaid user unlocks the batch by watching a rewarded ad to the end.
        RewardedAdUtil::class.java.getDeclaredField("rewardedAd").apply { isAccessible = true }
            .set(RewardedAdUtil.getInstance(picker), WatchedAd())
        // The gate shows the ad planted above, and that ad reports the reward and the dismissal at
        // once; the batch screen must be the next started activity.
        click(gate.view(R.id.btnRewardAd))
        val batch = nextScreen()
        assertEquals(ConvertMultipleVideoToMp3Activity::class.java.name, batch.component?.className)

        val screen = open(ConvertMultipleVideoToMp3Activity::class.java, batch)
        click(screen.view(R.id.btnOGG))
        // Converting starts only after both picked videos are counted in the repository.
        idleUntil { GlobalContext.get().get<FileRepository>().countVideoToMp3().blockingGet() == 2 }
        click(screen.view(R.id.btnConvert))
        val outputs = processed()
        // One output per picked video, each with the ogg extension chosen by btnOGG.
        assertEquals(listOf("ogg", "ogg"), outputs.map { it.extension })
        outputs.forEach { assertEquals("audio", probe(it.absolutePath, "stream=codec_type")) }
    }

    /** A rewarded ad that filled and was watched to the end. */
    private class WatchedAd : RewardedAd() {
        /**
         * Calls back synchronously with one reward item, then calls the dismissal callback if one
         * is set; no ad content is shown.
         */
        override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
            listener.onUserEarnedReward(RewardItem(1, "unlock"))
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }
}
