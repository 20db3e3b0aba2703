/*
 * Value holding a path, a float volume and a pair of longs named start and endInclusive. It is
 * written field by field so it can travel through Android intents or bundles as a Parcelable.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

data class ResourceMixer(
    val path : String,
    val volume : Float,
    val start : Long,
    val endInclusive : Long
) : Parcelable {

    /**
     * The write order path, volume, start, endInclusive must match the reads in createFromParcel;
     * otherwise the two longs would silently swap.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(path)
            writeFloat(volume)
            writeLong(start)
            writeLong(endInclusive)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResourceMixer> {
        override fun createFromParcel(parcel: Parcel): ResourceMixer {
            // Throws if the parcel holds a null path.
            return ResourceMixer(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<ResourceMixer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceMixer> = Creator()
    }

}
