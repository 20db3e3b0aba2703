/*
 * Parcelable value holding a first entry path, a parent name, a count and a flag, plus a display
 * name derived from them. writeToParcel and CREATOR.createFromParcel must keep the same order: two
 * strings, an int, then the flag as an int.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

data class FolderAudio(
    val firstVideo: String,
    val parentName: String,
    val length: Int,
    val isAllVideo: Boolean
) : Parcelable {

    /**
     * True only when the flag is set and firstVideo is empty, as in ALL.
     */
    val isInternalStorage get() = isAllVideo && firstVideo.isEmpty()

    /**
     * For example, parentName "Music" with length 12 gives "Music(12)".
     */
    val folderName: String
        get() = if (isInternalStorage) parentName else String.format("%s(%d)", parentName, length)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstVideo)
        parcel.writeString(parentName)
        parcel.writeInt(length)
        // The flag goes out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt((if (isAllVideo) 1 else 0).toInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FolderAudio> {

            // Reads in the order written; a null string makes !! throw.
            override fun createFromParcel(parcel: Parcel): FolderAudio {
                return FolderAudio(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FolderAudio?> {
                return arrayOfNulls(size)
            }
        }

        val ALL = FolderAudio("", "All Audios", 0, true)
    }
}
