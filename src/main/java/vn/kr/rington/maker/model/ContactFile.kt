/*
 * Holds one contact (its URI, id, name, image string and number) together with the ringtone URI
 * and name assigned to it, and lets it pass through an Android Parcel. writeToParcel and CREATOR
 * must handle the seven fields in the same order. ringtoneName is the only field that can change
 * after construction.
 */
package vn.kr.rington.maker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ContactFile(
    val contactUri:Uri,
    val id:String,
    val name:String,
    val image:String,
    val number:String,
    val ringtoneUri:Uri,
    var ringtoneName:String,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contactUri, flags)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(number)
        parcel.writeParcelable(ringtoneUri, flags)
        parcel.writeString(ringtoneName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactFile> {
        /**
         * Reads the fields back in write order. Each !! throws if that slot holds null, so any
         * parcel read here must be one written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ContactFile {
            return ContactFile(
                parcel.readParcelable<Uri>(ContactFile::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Uri>(ContactFile::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContactFile?> {
            return arrayOfNulls(size)
        }
    }
}
