package vn.kr.rington.maker.model

import android.net.Uri
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.kr.rington.maker.model.video_editor.listAudioFormatExtension
import vn.kr.rington.maker.model.video_editor.listBitrateTextVideo
import vn.kr.rington.maker.model.video_editor.listBitrateValueVideo
import vn.kr.rington.maker.model.video_editor.listFrequency
import vn.kr.rington.maker.model.video_editor.listValueChannel
import vn.kr.rington.maker.model.video_editor.listVideoFormatText
import vn.kr.rington.maker.model.video_editor.listVideoFormatValue

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    // Built positionally, as the file scanner and TrackInfo.toAudioFile() build it.
    private fun file(path: String, duration: Long = 0L, type: AudioType? = AudioType.AUDIO, folder: String = "") =
        AudioFile(Uri.EMPTY, path, path.substringAfterLast('/'), folder, 10L, 20L, 3L * 1024 * 1024, duration, type)

    @Test
    fun typeDecidesRingtoneAndNullReadsAsAudio() {
        assertEquals(AudioType.AUDIO, file("/m/a.mp3", type = null).typeAudioType)
        assertFalse(file("/m/a.mp3").isRingtone)
        listOf(AudioType.RINGTONE, AudioType.NOTIFICATION, AudioType.ALARM).forEach {
            assertTrue(AudioFile.EMPTY.copy(path = "content://media/internal/audio/media/1", name = "Tone", type = it).isRingtone)
        }
        assertTrue(AudioFile.EMPTY.isEmpty)
    }

    @Test
    fun videoByExtensionAndTextsFromDurationAndSize() {
        assertTrue(file("/Movies/clip.MP4").isVideo())
        assertFalse(file("/Music/song.mp3").isVideo())
        assertEquals("03:05", file("/m/a.mp3", 185_000L).durationText)
        assertEquals("1:01:01", file("/m/a.mp3", 3_661_000L).durationText)
        assertEquals("03:05 | 3.00 MB", file("/m/a.mp3", 185_000L).fileInfoText)
    }

    @Test
    fun foldersGroupByParentNameFromBucketOrPath() {
        val list = listOf(file("/s/Music/a.mp3", folder = "Music"), file("/s/Music/b.mp3", folder = "/s/Music"), file("/s/Rec/c.mp3"))
        val folders = list.toFolderAudio()
        assertEquals(listOf("Music" to 2, "Rec" to 1), folders.map { it.nameFolder to it.length })
        assertEquals("/s/Music", folders.first().pathNameFolder)
    }

    @Test
    fun parcelKeepsEveryField() {
        val original = file("/m/a.mp3", 1000L).copy(id = 7L, isFavorite = true, outPutPath = "/out")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(original, 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        assertEquals(original, parcel.readParcelable<AudioFile>(AudioFile::class.java.classLoader))
        parcel.recycle()
    }

    @Test
    fun formatAndQualityListsReadByOneIndexStayAligned() {
        assertEquals(listVideoFormatText.size, listAudioFormatExtension.size)
        assertEquals(listVideoFormatText.size, listVideoFormatValue.size)
        assertEquals(listBitrateTextVideo.size, listBitrateValueVideo.size)
        assertEquals("mp3", listAudioFormatExtension[0])
        // QualityVideoDialog: frequency button 3 is 44100 Hz, channel 0 stereo and 1 mono.
        assertEquals(44100, listFrequency[3])
        assertEquals(listOf(2, 1), listValueChannel)
    }
}
