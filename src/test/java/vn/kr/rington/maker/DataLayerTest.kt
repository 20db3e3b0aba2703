package vn.kr.rington.maker

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.Assert.assertNotNull
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import vn.kr.rington.maker.google.RewardedAdUtil
import vn.kr.rington.maker.repository.AudioRepository
import vn.kr.rington.maker.repository.SubRepository
import vn.kr.rington.maker.repository.VideoRepository
import vn.kr.rington.maker.repository.VocalRemoverRepository
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.services.VocalRemoverService

import android.app.Application
import android.net.Uri
import com.torsavia.videotomp3.VideoEditor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.helper.RecorderPreference
import vn.kr.rington.maker.helper.database.RingtoneDatabase
import vn.kr.rington.maker.helper.database.online_ringtone.CategoryInfoEntity
import vn.kr.rington.maker.helper.database.online_ringtone.TrackInfoEntity
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.RingtoneSelectType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.repository.FirebaseRepository

/** The Room database through the app's repositories: each DAO writes its table and reads it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DataLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        RingtoneDatabase.getInstance(app).close()
        stopKoin()
    }

    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun everyTableIsWrittenAndReadThroughTheRepositories() {
        // MyApplication started Koin with the app's diModules: every definition resolves.
        val koin = GlobalContext.get()
        listOf(AudioRepository::class, SubRepository::class, VocalRemoverRepository::class, WallpaperRepository::class,
            VideoRepository::class, VocalRemoverService::class, RewardedAdUtil::class, RecorderPreference::class,
            OkHttpClient::class, Gson::class, MyApplication::class).forEach { assertNotNull(koin.get<Any>(it)) }
        val db = koin.get<RingtoneDatabase>()
        val files = koin.get<FileRepository>()
        val audio = File(app.filesDir, "song.mp3").apply { writeBytes(ByteArray(16)) }
        val audioFile = AudioFile(path = audio.absolutePath, name = audio.name, size = 16, duration = 3000)

        // file: the selected-files rows
        assertTrue(files.insertAudioInDB(audioFile).blockingGet())
        assertEquals(listOf(audio.absolutePath), files.getAllFileEntity().blockingGet().map { it.path })
        files.deleteAllAudioFileSelected().blockingGet()
        assertEquals(0, files.getAllFileEntity().blockingGet().size)

        // history
        files.insertHistory(audio.absolutePath, 3000, ToolType.RECORDER).blockingGet()
        assertEquals(listOf(audio.absolutePath), files.getAllHistory(ToolType.RECORDER).blockingGet().map { it.path })

        // favorite_file
        files.updateFavoriteHistory(audioFile, ToolType.CUTTER).blockingGet()
        assertEquals(listOf(audio.name), files.getAllFavorite().blockingGet().map { it.name })

        // ringtone
        files.insertOrUpdateRingtoneDefault(Uri.parse("content://media/1"), RingtoneSelectType.RINGTONE).blockingGet()
        assertEquals("content://media/1", files.getAllDefaultRingtone().blockingGet().single().contentUri)

        // history_table (video to mp3 queue)
        files.insertAllVideoToMp3(listOf(VideoEditor.EMPTY.copy(inputPath = "/v.mp4", fileName = "v"))).blockingGet()
        assertEquals(1, files.countVideoToMp3().blockingGet())
        assertEquals("/v.mp4", files.findAllVideoToMp3().blockingGet().single().inputPath)

        // CategoryInfoEntity and TrackInfoEntity through the online-ringtone repository
        koin.get<AppPreference>().isNewDataOnlineRingtone = false
        val firebase = koin.get<FirebaseRepository>()
        io { db.categoryInfoDao().insertAll(listOf(CategoryInfoEntity.DEFAULT.copy(id = "c1", collectionId = "pop", displayName = "Pop"))) }
        assertEquals(listOf("Pop"), firebase.fetchCategoriesMusic().blockingGet().map { it.displayName })
        io { db.trackInfoDao().insertAll(listOf(TrackInfoEntity.DEFAULT.copy(id = "t1", collectionId = "pop", serverFileName = "a.mp3", localFilePath = audio.absolutePath))) }
        assertTrue(firebase.updateFavorite(audio.absolutePath, true).blockingGet())
        assertEquals(listOf(audio.absolutePath), firebase.getFavoriteMusic().subscribeOn(Schedulers.io()).blockingGet().map { it.path })
        assertEquals(1, firebase.getDownloadMusic().subscribeOn(Schedulers.io()).blockingGet().size)
    }
}
