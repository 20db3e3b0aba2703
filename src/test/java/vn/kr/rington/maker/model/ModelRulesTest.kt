/*
 * Pins the rules of the AudioFile model and its mappings. These cover the type rules, the texts
 * built from duration and size, folder grouping, Parcel round trips, the index-aligned format
 * lists, and conversion to and from the Room entities and files on disk. Values are built with the
 * file helper or the entity constructors and compared field by field.
 */
package vn.kr.rington.maker.model

import android.net.Uri
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.helper.database.FavoriteEntity
import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.helper.database.HistoryEntity
import vn.kr.rington.maker.helper.database.toFileEntity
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
        // A null type reads as AUDIO. RINGTONE, NOTIFICATION and ALARM each make isRingtone true,
        // and AUDIO does not.
        assertEquals(AudioType.AUDIO, file("/m/a.mp3", type = null).typeAudioType)
        assertFalse(file("/m/a.mp3").isRingtone)
        listOf(AudioType.RINGTONE, AudioType.NOTIFICATION, AudioType.ALARM).forEach {
            assertTrue(AudioFile.EMPTY.copy(path = "content://media/internal/audio/media/1", name = "Tone", type = it).isRingtone)
        }
        assertTrue(AudioFile.EMPTY.isEmpty)
    }

    @Test
    fun videoByExtensionAndTextsFromDurationAndSize() {
        // The extension is matched without regard to case, so .MP4 counts as video.
        assertTrue(file("/Movies/clip.MP4").isVideo())
        assertFalse(file("/Music/song.mp3").isVideo())
        // 185000 ms is 3 min 5 s and shows as 03:05. From one hour up, the hours lead without
        // padding: 3661000 ms shows as 1:01:01.
        assertEquals("03:05", file("/m/a.mp3", 185_000L).durationText)
        assertEquals("1:01:01", file("/m/a.mp3", 3_661_000L).durationText)
        // The size of 3 × 1024 × 1024 bytes shows as 3.00 MB, after the duration and a bar.
        assertEquals("03:05 | 3.00 MB", file("/m/a.mp3", 185_000L).fileInfoText)
    }

    @Test
    fun foldersGroupByParentNameFromBucketOrPath() {
        // The folder is given as "Music", as "/s/Music" and not at all. All three group by parent
        // name into Music with 2 files and Rec with 1, and the Music path is "/s/Music".
        val list = listOf(file("/s/Music/a.mp3", folder = "Music"), file("/s/Music/b.mp3", folder = "/s/Music"), file("/s/Rec/c.mp3"))
        val folders = list.toFolderAudio()
        assertEquals(listOf("Music" to 2, "Rec" to 1), folders.map { it.nameFolder to it.length })
        assertEquals("/s/Music", folders.first().pathNameFolder)
    }

    @Test
    fun parcelKeepsEveryField() {
        // The id, favourite flag and output path are given non-default values, so a field the
        // Parcel drops breaks equality.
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
        // The lists are read with one selected index, so their lengths must match for an index to
        // be valid in each.
        assertEquals(listVideoFormatText.size, listAudioFormatExtension.size)
        assertEquals(listVideoFormatText.size, listVideoFormatValue.size)
        assertEquals(listBitrateTextVideo.size, listBitrateValueVideo.size)
        assertEquals("mp3", listAudioFormatExtension[0])
        // QualityVideoDialog: frequency button 3 is 44100 Hz, channel 0 stereo and 1 mono.
        assertEquals(44100, listFrequency[3])
        assertEquals(listOf(2, 1), listValueChannel)
    }

    @Test
    fun entitiesMapToAudioFileAndBack() {
        val stored = FileEntity(path = "/m/a.mp3", name = "a.mp3", size = 5L, duration = 2000L, date = 30L)
        val audio = stored.toAudioFile()
        // The entity's date fills both dateAdded and dateModified, and contentUri is Uri.EMPTY.
        assertEquals(listOf<Any>(Uri.EMPTY, "/m/a.mp3", "a.mp3", 5L, 2000L, 30L, 30L),
            listOf(audio.contentUri, audio.path, audio.name, audio.size, audio.duration, audio.dateAdded, audio.dateModified))
        // saveAt is left out of the comparison by zeroing it on both sides.
        assertEquals(stored.copy(saveAt = 0L), audio.toFileEntity().copy(saveAt = 0L))
        // Only 1 reads as favourite in history; a favourite row with flag 0 comes back selected.
        assertTrue(HistoryEntity(0, "/m/a.mp3", "a", 1, 1, 1, 0, 1).toAudioFile().isFavorite)
        assertFalse(HistoryEntity(0, "/m/a.mp3", "a", 1, 1, 1, 0, 2).toAudioFile().isFavorite)
        assertTrue(FavoriteEntity(0, "/m/a.mp3", "a", 1, 1, 1, 0, 0).toAudioFile().isSelected)
    }

    @Test
    fun fileOnDiskMapsWithSecondsDates() {
        // lastModified is 5000000 ms. The mapping keeps dates in seconds, so both dates read 5000.
        val file = Files.createTempFile("tone", ".mp3").toFile().apply { writeBytes(ByteArray(10)); setLastModified(5_000_000L) }
        val audio = file.toAudioFile
        assertEquals(listOf<Any>(file.absolutePath, file.name, 10L, 5_000L, 5_000L),
            listOf(audio.path, audio.name, audio.size, audio.dateModified, audio.dateAdded))
        file.delete()
    }
}
