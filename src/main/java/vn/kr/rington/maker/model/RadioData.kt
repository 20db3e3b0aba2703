/*
 * Defines a selectable option that can be sent in a Parcel, holding a selection flag, display text
 * and an integer value. It also builds two fixed lists from MergeRatio and MergeResolution
 * entries. In each list exactly one entry is constructed with true as its first argument.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable
import vn.kr.rington.maker.R

data class RadioData(
    var isSelected: Boolean,
    val textDisplay: String,
    val value: Int
) : Parcelable {

    /**
     * Writes the fields in the same order that createFromParcel reads them. Reordering either side
     * alone would misassign values, for example reading the textDisplay string as an int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The flag is written as 1 or 0. On reading, any nonzero int is treated as true.
            writeInt(if (isSelected) 1 else 0)
            writeString(textDisplay)
            writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RadioData> {
        override fun createFromParcel(parcel: Parcel): RadioData {
            // The !! throws if the parcel holds a null string. The non-null textDisplay property
            // keeps writeToParcel from ever writing one.
            return RadioData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RadioData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadioData> = Creator()
    }
}

/**
 * Only the first, 16 by 9, entry passes true as its first argument.
 */
val listMergeRatio = listOf(
    MergeRatio((true), ("ratio_0"), (16), (9), (R.drawable.ratio_16_9)),
    MergeRatio((false), ("ratio_1"), (9), (16), (R.drawable.ratio_9_16)),
    MergeRatio((false), ("ratio_2"), (1), (1), (R.drawable.ratio_1_1)),
    MergeRatio((false), ("ratio_3"), (5), (4), (R.drawable.ratio_5_4)),
    MergeRatio((false), ("ratio_4"), (4), (5), (R.drawable.ratio_4_5)),
    MergeRatio((false), ("ratio_5"), (4), (3), (R.drawable.ratio_4_3)),
    MergeRatio((false), ("ratio_6"), (3), (4), (R.drawable.ratio_3_4)),
    MergeRatio((false), ("ratio_7"), (3), ( 2), (R.drawable.ratio_3_2)),
    MergeRatio((false), ("ratio_8"), (2), ( 3), (R.drawable.ratio_2_3)),
    MergeRatio((false), ("ratio_9"), (2), (1), (R.drawable.ratio_2_1)),
    MergeRatio((false), ("ratio_10"), (1), (2), (R.drawable.ratio_1_2))
)

/**
 * Only the 1280 by 720 entry passes true as its first argument.
 */
val listMergeResolution = listOf<MergeResolution>(
    MergeResolution((false), ("resolution_0"), (1920), (1080), (1920), (1080),("HD-1080 (Save ing in HD quality may take a longer time)")),
    MergeResolution((true), ("resolution_1"), (1280), (720), (1280), (720), ("720P Recommend")),
    MergeResolution((false), ("resolution_2"), (854), (480), (854), (480), ("SD-480P")),
)
