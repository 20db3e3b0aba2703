/*
 * Carries the settings for cutting one audio file as a Parcelable: source path and output name,
 * trim range and duration, volume and fades, speed, and bitrate and format positions. All twelve
 * fields are written and read in the same order, with isTrimMiddle stored as an int flag. toString
 * lists every field by name.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

data class NewDataCutter(
    val fileName: String,
    val isTrimMiddle: Boolean,
    val inputAudioPath: String,
    val duration: Long,
    val startTime: Long,
    val endTime: Long,
    val volume: Float,
    val fadeIn: Float,
    val fadeOut: Float,
    val speed: Double,
    val positionBitrate: Int,
    val positionFormat: Int
): Parcelable {
    companion object {
        /**
         * Blank instance with empty strings, zero times and volume, and speed 1.0, so
         * isCreateTempFile is false for it.
         */
        val EMPTY = NewDataCutter("", false, "", 0L, 0L, 0L, 0.0f, 0.0f, 0.0f, 1.0, 0, 0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewDataCutter> {
            override fun createFromParcel(parcel: Parcel): NewDataCutter = NewDataCutter(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<NewDataCutter?> = arrayOfNulls(size)
        }
    }

    /**
     * True for any speed other than exactly 1.0, such as 1.5 or 0.75. The Double comparison is
     * exact, so a value like 1.0000001 also counts.
     */
    fun isCreateTempFile(): Boolean {
        return speed != 1.0
    }

    override fun describeContents(): Int = 0

    /**
     * This order must match the reads in createFromParcel field for field, since a Parcel stores
     * no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeInt(if (isTrimMiddle) 1 else 0)
        parcel.writeString(inputAudioPath)
        parcel.writeLong(duration)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeFloat(volume)
        parcel.writeFloat(fadeIn)
        parcel.writeFloat(fadeOut)
        parcel.writeDouble(speed)
        parcel.writeInt(positionBitrate)
        parcel.writeInt(positionFormat)
    }

    /**
     * Builds the text by concatenation in declaration order, the same order as the constructor's
     * parameters.
     */
    override fun toString(): String {
        return "NewDataCutter(" +
                "fileName=$fileName, " +
                "isTrimMiddle=$isTrimMiddle, " +
                "inputAudioPath=$inputAudioPath, " +
                "duration=$duration, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "volume=$volume, " +
                "fadeIn=$fadeIn, " +
                "fadeOut=$fadeOut, " +
                "speed=$speed, " +
                "positionBitrate=$positionBitrate, " +
                "positionFormat=$positionFormat)"
    }
}
