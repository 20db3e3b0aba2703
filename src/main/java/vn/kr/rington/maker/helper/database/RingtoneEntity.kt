/*
 * Room table row for a saved ringtone, stored as a content URI and an integer type and stamped
 * with the time it was created.
 */
package vn.kr.rington.maker.helper.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ringtone"
)
data class RingtoneEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "content_uri", defaultValue = "") val contentUri: String,
    @ColumnInfo(name = "type", defaultValue = "1") val type: Int,
    @ColumnInfo(name = "save_at", defaultValue = "0") val saveAt: Long = System.currentTimeMillis(),
) {
    companion object {
        /**
         * EMPTY uses type 0 although the column default is 1. Its saveAt is fixed once, when the
         * companion is first initialized.
         */
        val EMPTY = RingtoneEntity(contentUri = "", type = 0)
    }
}
