/*
 * Room row in history_table holding every setting of one video-to-audio conversion: tag metadata,
 * trim range, sample rate, channels, fades, volume, bitrate, output format, cover, source path and
 * save time. VideoToMp3Dao stores and queries these rows, matching them by input_path. The
 * extension functions in VideoToMp3EntityKt convert them to and from VideoEditor.
 */
package vn.kr.rington.maker.helper.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import vn.kr.rington.maker.model.video_editor.VideoEditorStatus

/**
 * An id of 0 lets Room assign a fresh key on insert. The conversion from VideoEditor sets neither
 * videoId nor videoEditorStatus, so those keep 0 and null.
 */
@Entity(tableName = "history_table")
data class VideoToMp3Entity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "file_name") val fileName: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "artist") val artist: String,
    @ColumnInfo(name = "album") val album: String,
    @ColumnInfo(name = "track_no") val trackNo: String,
    @ColumnInfo(name = "genre") val genre: String,
    @ColumnInfo(name = "year") val year: String,
    @ColumnInfo(name = "start_time") val startTime: Long,
    @ColumnInfo(name = "end_time") val endTime: Long,
    @ColumnInfo(name = "frequency") val frequency: Int,
    @ColumnInfo(name = "channel") val channel: Int,
    @ColumnInfo(name = "fade_in") val fadeInt: Float,
    @ColumnInfo(name = "fade_out") val fadeOut: Float,
    @ColumnInfo(name = "volume") val volume: Float,
    @ColumnInfo(name = "bitrate") val bitrate: String,
    @ColumnInfo(name = "format_value") val formatValue: String,
    @ColumnInfo(name = "format_text") val formatText: String,
    @ColumnInfo(name = "format_extension") val formatExtension: String,
    @ColumnInfo(name = "retain_format_bitrate") val isRetainFormatAndBitrate: Boolean,
    @ColumnInfo(name = "cover_path") val coverPath: String,
    @ColumnInfo(name = "input_path") val inputPath: String,
    @ColumnInfo(name = "save_at") val saveAt: Long,
    @ColumnInfo(name = "video_id") val videoId: Long = 0L,
    @ColumnInfo(name = "video_editor_status") val videoEditorStatus: VideoEditorStatus? = null
) {
    companion object {
        /**
         * EMPTY supplies baseline settings: 44100 Hz, 2 channels, volume 1.0, no fades and 128k
         * MP3 output. Its saveAt is captured once, when the companion is first accessed, so copies
         * keep that time unless it is overridden.
         */
        val EMPTY = VideoToMp3Entity(
            fileName = "",
            title = "",
            artist = "",
            album = "",
            trackNo = "",
            genre = "",
            year = "",
            startTime = 0,
            endTime = 0,
            frequency = 44100,
            channel = 2,
            fadeInt = 0.0f,
            fadeOut = 0.0f,
            volume = 1.0f,
            bitrate = "128k",
            formatValue = "mp3",
            formatText = "MP3",
            formatExtension = "mp3",
            isRetainFormatAndBitrate = false,
            coverPath = "",
            inputPath = "",
            saveAt = System.currentTimeMillis()
        )
    }
}
