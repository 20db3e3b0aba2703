/*
 * Parcelable holder of a file name, command string, frequency, bitrate, total duration and list of
 * paths, written and read back field by field in one fixed order.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForMergeAudio(
	val fileName: String,
	val command: String,
	val frequency: Int,
	val bitrate: Int,
	val durationTotal: Long,
	val listPath: List<String>
) : Parcelable {
	companion object {
		/**
		 * EMPTY still carries 44100 and 128000, so its users get those numbers rather than zeros.
		 */
		val EMPTY = DataForMergeAudio("", "", 44100, 128000, 0, listOf())

		@JvmField
		val CREATOR = object : Parcelable.Creator<DataForMergeAudio> {
			override fun createFromParcel(parcel: Parcel): DataForMergeAudio {
				// Order must match writeToParcel; createStringArrayList reads what writeStringList
				// wrote.
				return DataForMergeAudio(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readInt(),
					parcel.readLong(),
					parcel.createStringArrayList()!!
				)
			}

			override fun newArray(size: Int): Array<DataForMergeAudio?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(fileName)
        dest.writeString(command)
        dest.writeInt(frequency)
        dest.writeInt(bitrate)
        dest.writeLong(durationTotal)
        dest.writeStringList(listPath)
	}
}
