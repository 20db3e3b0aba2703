/*
 * Packs a video cut's settings into a Parcelable: file name, trim range, output resolution, a
 * stable flag and a volume. writeToParcel and the Parcel constructor must keep one field order:
 * string, two longs, two ints, the flag as an int, then the float.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForVideoCutter(
    val fileName: String,
    val startTime: Long,
    val endTime: Long,
    val widthResolution: Int,
    val heightResolution: Int,
    val stable: Boolean,
    val volume: Float = 1F
) : Parcelable {
    /**
     * writeToParcel always writes a non-null fileName, so the !! only throws on a parcel that
     * writeToParcel did not produce.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeInt(widthResolution);
        parcel.writeInt(heightResolution);
        // The flag is written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (stable) 1 else 0)
        parcel.writeFloat(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = DataForVideoCutter("", 0, 0, 0, 0, false, 1F);

        @JvmField
        val CREATOR = object : Parcelable.Creator<DataForVideoCutter> {

            override fun createFromParcel(parcel: Parcel): DataForVideoCutter {
                return DataForVideoCutter(parcel);
            }

            override fun newArray(size: Int): Array<DataForVideoCutter?> {
                return arrayOfNulls(size);
            }
        }
    }
}
