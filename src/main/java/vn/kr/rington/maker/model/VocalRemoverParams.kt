/*
 * Wraps VocalRemoverData with two integer flags and derives three states from them. It parcels by
 * writing the nested data first and then the two ints, and it reads them back in the same order.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

data class VocalRemoverParams(
    val vocal_remover_data: VocalRemoverData,
    val vocal_remover_version: Int,
    val vocal_remover_update_or_hide: Int
) : Parcelable {

    /**
     * Exactly one of isNormal, isForceUpdate and isHide is true for any pair of values. Version 1
     * is normal whatever the second flag is. Any other version is force update when update_or_hide
     * is 1 and hide for any other value, such as 0 or 2.
     */
    val isNormal: Boolean
        get() = vocal_remover_version == 1
    val isForceUpdate: Boolean
        get() = vocal_remover_update_or_hide == 1 && !isNormal
    val isHide: Boolean
        get() = vocal_remover_update_or_hide != 1 && !isNormal

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested strings go first in the parcel. createFromParcel relies on this by calling
        // VocalRemoverData.CREATOR before its two readInt calls.
        vocal_remover_data.writeToParcel(parcel, flags)
        parcel.writeInt(vocal_remover_version)
        parcel.writeInt(vocal_remover_update_or_hide)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VocalRemoverParams> = object : Parcelable.Creator<VocalRemoverParams> {
            override fun createFromParcel(parcel: Parcel): VocalRemoverParams {
                return VocalRemoverParams(
                    VocalRemoverData.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VocalRemoverParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Version 1 makes the default normal, so isForceUpdate and isHide are both false for it.
         */
        val DEFAULT = VocalRemoverParams(VocalRemoverData.DEFAULT, 1, 1)
    }
}
