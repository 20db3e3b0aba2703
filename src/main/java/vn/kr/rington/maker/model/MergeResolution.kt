/*
 * Holds a merge output size as a selectable option, with a primary width/height pair, a second
 * pair, an id and a display text, and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: selected as an int
 * flag, idText, the four sizes, then text.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

data class MergeResolution(var selected: Boolean = false,
                           val idText: String,
                           var resolutionWidth: Int,
                           var resolutionHeight: Int,
                           var resolutionWidth2: Int,
                           var resolutionHeight2: Int,
                           val text: String): Parcelable {
    companion object {
        /**
         * Preselected default with 1280 by 720 in both pairs.
         */
        val DEFAULT = MergeResolution(true, "resolution_1", 1280, 720, 1280, 720,"720P Recommend")

        @JvmField
        val CREATOR = object : Parcelable.Creator<MergeResolution> {
            // Any nonzero int restores selected as true.
            override fun createFromParcel(parcel: Parcel): MergeResolution = MergeResolution(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MergeResolution?> = arrayOfNulls(size)
        }
    }

    val width get() = resolutionWidth
    val height get() = resolutionHeight

    /**
     * Changes only the primary pair. resolutionWidth2 and resolutionHeight2 keep their values,
     * while width, height, title and sameFile all see the new size.
     */
    fun update(width: Int, height: Int) {
        this.resolutionWidth = width
        this.resolutionHeight = height
    }

    /**
     * Compares only the primary pair and ignores selected, idText, text and the second pair, so an
     * entry of 1280x720 matches any other 1280x720 entry.
     */
    fun sameFile(mergeRatio: MergeResolution): Boolean {
        return  mergeRatio.resolutionWidth == resolutionWidth &&
                mergeRatio.resolutionHeight == resolutionHeight
    }

    fun title(): String {
        return "$resolutionWidth x $resolutionHeight"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(idText)
        parcel.writeInt(resolutionWidth)
        parcel.writeInt(resolutionHeight)
        parcel.writeInt(resolutionWidth2)
        parcel.writeInt(resolutionHeight2)
        parcel.writeString(text)
    }
}
