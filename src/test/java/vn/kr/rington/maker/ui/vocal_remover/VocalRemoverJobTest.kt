/*
 * Tests the vocal remover from its audio picker to the saved result, with processing served by a
 * local Python server process started for each test. The picker lists songs from a fake media
 * store, and tapping one starts AudioProcessingActivity. Its work goes to the server whose base
 * URL is set as a system property, and on success VocalRemoverActivity opens with both tracks. One
 * test downloads the instrumental under a typed name and follows it into CompletedActivity and the
 * history table. The other feeds a non-audio file and expects an error dialog that closes the
 * processing screen.
 */
package vn.kr.rington.maker.ui.vocal_remover

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.FakeMediaStore
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.nextScreen
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.helper.database.RingtoneDatabase
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.sound_editor.completed.CompletedActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.sound_editor.selector.NewSelectAudioActivity

/** Remove vocals: picker → AudioProcessingActivity → VocalRemoveWorker on the stand-in server → VocalRemoverActivity → download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VocalRemoverJobTest {
    /**
     * Started in startServer and destroyed in stop, so every test gets its own process.
     */
    private lateinit var server: Process

    @Before
    fun startServer() {
        // A fresh temporary directory is passed as --data, so no files carry over between tests.
        val data = Files.createTempDirectory("vocal").toString()
        // Port 0 lets the server take any free port; its first output line is "PORT n", and
        // readLine blocks until that line is printed.
        server = ProcessBuilder("python3", "stubs/vocal_remover_server.py", "--port", "0", "--data", data).start()
        val port = server.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        // The base URL is set before any screen opens, so the processing work reaches this server.
        System.setProperty("vocal_remover_base_url", "http://127.0.0.1:$port/")
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network is made to report the INTERNET capability, so the processing screen
        // sees a connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Every media player source reports a 3000 ms duration with no preparation delay, which
        // lets the track players get ready without decoding.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(3000, 0) }
        JobTestSupport.syncWorkManager()
    }

    @After
    fun stop() {
        // The system property is cleared after the server stops, so the URL does not carry into
        // other tests in the same JVM.
        server.destroy()
        System.clearProperty("vocal_remover_base_url")
        stopKoin()
    }

    /** Chooses [song] in the vocal remover's picker and runs the processing screen it opens. */
    private fun pickAndProcess(song: File, register: (FakeMediaStore) -> Unit = { it.add(song, "audio") }): AudioProcessingActivity {
        // By default the song is registered as audio; the error test passes its own insert
        // instead.
        register(FakeMediaStore.install())
        val picker = Robolectric.buildActivity(NewSelectAudioActivity::class.java, NewSelectAudioActivity.createIntent(app, ToolType.VOCAL_REMOVER)).setup().get()
        var row: View? = null
        // The row is found by its name, not its position, and the search is retried until the list
        // has laid it out.
        idleUntil {
            val list = picker.requireViewById<RecyclerView>(R.id.recyclerView)
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.audioName)?.text?.contains(song.nameWithoutExtension) == true }
            row != null
        }
        row!!.performClick()
        val processing = nextScreen()
        assertEquals(AudioProcessingActivity::class.java.name, processing.component!!.className)
        return Robolectric.buildActivity(AudioProcessingActivity::class.java, processing).setup().get()
    }

    @Test
    fun pickedSongGivesBothTracksAndDownloadsTheInstrumental() {
        val song = JobTestSupport.tone("song.mp3", 3.0)
        pickAndProcess(song)

        // Waits longer (120) because this screen opens only after the server has answered.
        val tracks = nextScreen(120)
        assertEquals(VocalRemoverActivity::class.java.name, tracks.component!!.className)
        val screen = Robolectric.buildActivity(VocalRemoverActivity::class.java, tracks).setup().get()
        // Both players were given the server's files and got ready.
        idleUntil { screen.requireViewById<TextView>(R.id.lblDuration).text.isNotEmpty() && screen.requireViewById<TextView>(R.id.lblDurationVocal).text.isNotEmpty() }
        // The vocal track arrives as a path extra whose name ends in "_vocals.mp3".
        assertTrue(tracks.getStringExtra("EXTRA_VOCAL_PATH")!!.endsWith("_vocals.mp3"))

        screen.requireViewById<View>(R.id.btnDownloadInstrumental).performClick()
        // The name dialog appears asynchronously after the download tap, so the test waits for it
        // before typing.
        idleUntil { dialog(screen) != null }
        dialog(screen)!!.dialog!!.requireViewById<EditText>(R.id.message).setText("karaoke")
        dialog(screen)!!.dialog!!.requireViewById<View>(R.id.btnOK).performClick()
        val open = screen.requireViewById<View>(R.id.btnOpenCompletedInstrumental)
        // The open button becomes visible only once the instrumental has been saved.
        idleUntil(60) { open.visibility == View.VISIBLE }

        // Constants keeps the storage root of the first test in this JVM.
        val saved = File(Constants.VOCAL_REMOVER_PATH, "karaoke.mp3")
        assertTrue(saved.path.endsWith("/Music/vanmedia/ai_vocal_remover/karaoke.mp3") && saved.exists())
        // The instrumental keeps the song's 3.0 s length within 0.2 s.
        assertEquals(JobTestSupport.length(song), JobTestSupport.length(saved), 0.2)

        open.performClick()
        val completed = nextScreen()
        assertEquals(CompletedActivity::class.java.name, completed.component!!.className)
        Robolectric.buildActivity(CompletedActivity::class.java, completed).setup()
        val history = RingtoneDatabase.getInstance(app).historyDao()
        // History is read on the io scheduler and polled until a row holds the saved file's path,
        // which CompletedActivity is expected to add.
        idleUntil { history.findAll().subscribeOn(Schedulers.io()).blockingGet().any { it.path == saved.absolutePath } }
    }

    @Test
    fun serverErrorShowsTheErrorAndCloses() {
        // Not audio: the server's ffmpeg fails and the process call answers with an error.
        val song = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "broken.mp3")
            .apply { parentFile!!.mkdirs(); writeText("not audio") }
        // The text file is inserted as a raw row with a 3000 ms duration, so the picker lists it
        // like a real song.
        val screen = pickAndProcess(song) {
            it.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
                put("_data", song.absolutePath); put("_display_name", song.name); put("title", "broken"); put("duration", 3000)
                put("_size", song.length()); put("mime_type", "audio/mp3")
            })
        }

        var alert: DialogFragment? = null
        // The error dialog is found by the "DIALOG_TAG" tag, and its title and message are read
        // from its arguments.
        idleUntil(60) { (screen.supportFragmentManager.findFragmentByTag("DIALOG_TAG") as? DialogFragment)?.also { alert = it } != null }
        assertEquals("Error", alert!!.requireArguments().getString("TITLE"))
        assertTrue(alert!!.requireArguments().getString("MESSAGE")!!.startsWith("ffmpeg failed"))
        (alert!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Pressing the positive button must finish the processing screen.
        idleUntil { screen.isFinishing }
    }

    /**
     * Returns null until the name dialog has been added under "InputNameDialog".
     */
    private fun dialog(activity: Activity) =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("InputNameDialog") as? DialogFragment
}
