/*
 * Carries a mute flag, a speed factor and a VideoInfo between Android components as a Parcelable.
 * The Parcel constructor reads the fields in the same order that writeToParcel writes them, so the
 * two must change together.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForSpeedVideo(
    val isMute: Boolean,
    val speed: Float, // video speed that need to be changed
    val videoInfo: VideoInfo
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readFloat(),
        VideoInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isMute) 1 else 0)
        parcel.writeFloat(speed)
        // Writes the VideoInfo fields inline with no class marker, which is why the constructor
        // reads them straight through VideoInfo.CREATOR.
        videoInfo.writeToParcel(parcel, flags)
    }

    companion object {
        /**
         * Default with mute on and speed 1.
         */
        val EMPTY = DataForSpeedVideo(true, 1f, VideoInfo.EMPTY)

        @JvmField
        val CREATOR = object : Parcelable.Creator<DataForSpeedVideo> {
            override fun createFromParcel(parcel: Parcel): DataForSpeedVideo {
                return DataForSpeedVideo(parcel)
            }

            override fun newArray(size: Int): Array<DataForSpeedVideo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
