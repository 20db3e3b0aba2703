/*
 * Pairs a new extension string with a VideoInfo as a Parcelable, writing the string first and the
 * nested VideoInfo after it in the same parcel.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForConvertVideo(
	val newExtension: String,
	val videoInfo: VideoInfo
) : Parcelable {
	companion object {
		val EMPTY = DataForConvertVideo("", VideoInfo.EMPTY)

		@JvmField
		val CREATOR = object : Parcelable.Creator<DataForConvertVideo> {
			override fun createFromParcel(parcel: Parcel): DataForConvertVideo {
				return DataForConvertVideo(
					parcel.readString()!!,
					VideoInfo.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<DataForConvertVideo?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(newExtension)
		videoInfo.writeToParcel(dest, flags)
	}
}
