/*
 * Holds the action, key and web strings and carries them across Android component boundaries as a
 * Parcelable.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

data class VocalRemoverData(
    val action: String,
    val key: String,
    val web: String
) : Parcelable {

    /**
     * Writes the fields in action, key, web order. createFromParcel reads them back in that same
     * order, so changing the order on one side only would swap values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(key)
        parcel.writeString(web)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VocalRemoverData> = object : Parcelable.Creator<VocalRemoverData> {
            override fun createFromParcel(parcel: Parcel): VocalRemoverData {
                // Each readString result is asserted non-null with !!, so a parcel holding a null
                // string for any field throws a NullPointerException here.
                return VocalRemoverData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VocalRemoverData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * VocalRemoverParams.DEFAULT uses this as its nested data.
         */
        val DEFAULT =
            VocalRemoverData(
                "watermark_video",
                "YOUR_VOCAL_REMOVER_KEY",
                "web"
            )
    }
}
