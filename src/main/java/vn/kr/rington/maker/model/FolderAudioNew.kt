package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable value of a folder name, a path, an entry count and a dateAdded long. writeToParcel
 * writes two strings, an int and a long, and CREATOR.createFromParcel reads them back in that
 * exact order, so a new field must be added to both together.
 */
data class FolderAudioNew(
    val nameFolder: String,
    val pathNameFolder: String,
    val length: Int,
    val dateAdded: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameFolder)
        parcel.writeString(pathNameFolder)
        parcel.writeInt(length)
        parcel.writeLong(dateAdded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FolderAudioNew> {

            // A null string in the parcel makes !! throw instead of building the object.
            override fun createFromParcel(parcel: Parcel): FolderAudioNew {
                return FolderAudioNew(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<FolderAudioNew?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Preset with empty name and path and zeros elsewhere, compared by value like any data
         * class instance.
         */
        val ALL = FolderAudioNew("", "", 0, 0L)
    }
}
