/*
 * Models a ringtone track that Gson can map from snake_case JSON keys and that can pass between
 * Android components as a Parcelable. The favorite and unlocked flags are stored as 0/1 integers
 * and read through Boolean properties, and only the favorite flag can change after construction.
 * Whether a track counts as local or downloaded depends on which of its server file name and local
 * path are non-empty. On-disk checks rebuild the file location from the collection id and server
 * file name through getFileRingtoneLocal. Parceling writes and reads the thirteen fields in one
 * fixed order.
 */
package vn.kr.rington.maker.model

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File
import vn.kr.rington.common.extension.formatVideoTime
import vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones.getFileRingtoneLocal

data class TrackInfo(
        val id: String,
        val name: String,
        @SerializedName("collection_id") val collectionId: String,
        @SerializedName("server_file_name") val serverFileName: String,
        @SerializedName("local_file_path") val localFilePath: String,
        val duration: Long,
        @field:SerializedName("is_favorite") var isFavorite2: Int,
        val dateAdded: Long,
        @field:SerializedName("is_unlocked") val isUnlocked2: Int,
        val artist: String,
        @SerializedName("art_path") val artPath: String,
        val license: String,
        @SerializedName("license_path") val licensePath: String
) : Parcelable {
    /**
     * Stores true as 1 and false as 0; because isFavorite2 is a constructor property of the data
     * class, this also changes equals and hashCode for the instance.
     */
    fun updateFavorite(isFavorite: Boolean) {
        isFavorite2 = if (isFavorite) 1 else 0
    }

    val isFavorite: Boolean
        get() = isFavorite2 == 1
    val isUnlocked: Boolean
        get() = isUnlocked2 == 1

    /**
     * A zero duration shows as "-", so getInfoText yields for example "Artist | -"; any other
     * value is formatted by formatVideoTime.
     */
    private val durationText: String
        get() = if (duration == 0L) "-" else duration.formatVideoTime()


    fun getInfoText(): String {
        return "%s | %s".format(artist, durationText)
    }

    /**
     * Both checks need a non-empty local path; a server file name marks a downloaded track and its
     * absence a local one, so with an empty local path both return false.
     */
    fun isDownloaded(): Boolean {
        return serverFileName.isNotEmpty() && localFilePath.isNotEmpty()
    }

    fun isLocal(): Boolean {
        return serverFileName.isEmpty() && localFilePath.isNotEmpty()
    }

    val isNew: Boolean
        get() {
            // Three days is 259,200,000 ms, which fits in Int, so the product does not overflow
            // before the subtraction; dateAdded is compared against epoch milliseconds.
            val threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000
            return dateAdded > threeDaysAgo
        }

    /**
     * Uses the path derived from collectionId and serverFileName rather than the stored
     * localFilePath field; getLocalFilePath below resolves the same location.
     */
    fun isExits(context: Context): Boolean {
        val ringtone = context.getFileRingtoneLocal(collectionId, serverFileName)
        return ringtone.exists()
    }

    fun getLocalFilePath(context: Context): String {
        val ringtone = context.getFileRingtoneLocal(collectionId, serverFileName)
        return ringtone.absolutePath
    }

    /**
     * The file size is read from localFilePath at call time, and File.length returns 0 when that
     * file does not exist.
     */
    fun toAudioFile(): AudioFile {
        return AudioFile(
                Uri.EMPTY,
                this.localFilePath,
                this.name,
                "",
                0,
                0,
                File(this.localFilePath).length(),
                this.duration,
                null,
                false,
                false
        )
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering either side
     * breaks the round trip; a null string in the parcel makes the !! calls throw.
     */
    constructor(pa: Parcel) :
            this(pa.readString()!!, pa.readString()!!, pa.readString()!!, pa.readString()!!, pa.readString()!!,
                    pa.readLong(), pa.readInt(), pa.readLong(), pa.readInt(), pa.readString()!!, pa.readString()!!,
                    pa.readString()!!, pa.readString()!!)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(collectionId)
        parcel.writeString(serverFileName)
        parcel.writeString(localFilePath)
        parcel.writeLong(duration)
        parcel.writeInt(isFavorite2)
        parcel.writeLong(dateAdded)
        parcel.writeInt(isUnlocked2)
        parcel.writeString(artist)
        parcel.writeString(artPath)
        parcel.writeString(license)
        parcel.writeString(licensePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * All-empty placeholder with zero numeric fields, so isFavorite, isUnlocked, isNew,
         * isDownloaded and isLocal are all false for it.
         */
        val EMPTY: TrackInfo = TrackInfo("", "", "", "", "", 0, 0, 0, 0, "", "", "", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackInfo> {
            override fun createFromParcel(parcel: Parcel): TrackInfo {
                return TrackInfo(parcel)
            }

            override fun newArray(size: Int): Array<TrackInfo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
