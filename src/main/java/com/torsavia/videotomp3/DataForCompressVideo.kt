/*
 * Carries a target width, height and percent scale with a VideoInfo as a Parcelable, writing three
 * ints and then handing the nested VideoInfo to its own writeToParcel and CREATOR.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForCompressVideo(
	val newWidth: Int, val newHeight: Int,
	val percentScale: Int,
	val videoInfo: VideoInfo
) : Parcelable {
	companion object {
		val EMPTY = DataForCompressVideo(0, 0, 1, VideoInfo.EMPTY)

		@JvmField
		val CREATOR = object : Parcelable.Creator<DataForCompressVideo> {
			override fun createFromParcel(parcel: Parcel): DataForCompressVideo {
				// Reads in the order writeToParcel writes: width, height, percent, then VideoInfo
				// from the same parcel position.
				return DataForCompressVideo(
					parcel.readInt(),
					parcel.readInt(),
					parcel.readInt(),
					VideoInfo.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<DataForCompressVideo?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(newWidth)
		dest.writeInt(newHeight)
		dest.writeInt(percentScale)
		videoInfo.writeToParcel(dest, flags)
	}
}
