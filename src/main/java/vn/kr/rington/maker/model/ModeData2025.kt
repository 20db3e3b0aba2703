/*
 * Bundles two texts, a drawable resource id, two ad flags, a TutorialMode and a toast text, and
 * passes them through a Parcel. writeToParcel and CREATOR must agree on field order. The enum is
 * stored as its name and the booleans as ints.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable

import vn.kr.rington.maker.R
import vn.kr.rington.maker.ui.first_open_screen.TutorialMode

data class ModeData2025(
    val text1: String,
    val text2: String,
    val image: Int,
    val isShowAd: Boolean,
    val adsWithMedia: Boolean,
    val modeType: TutorialMode,
    val textToast: String
): Parcelable {
    companion object {
        val DEFAULT = ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.mode_night_mode,
            isShowAd = true,
            adsWithMedia = true,
            modeType = TutorialMode.TUTORIAL,
            textToast = "This is Night mode"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ModeData2025> {
            // Reads fields in the order writeToParcel writes them. TutorialMode.valueOf throws
            // IllegalArgumentException if the stored name matches no constant.
            override fun createFromParcel(parcel: Parcel): ModeData2025 = ModeData2025(
                text1 = parcel.readString()!!,
                text2 = parcel.readString()!!,
                image = parcel.readInt(),
                isShowAd = parcel.readInt() != 0,
                adsWithMedia = parcel.readInt() != 0,
                TutorialMode.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ModeData2025?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text1)
        parcel.writeString(text2)
        parcel.writeInt(image)
        // compareTo(false) gives 1 for true and 0 for false, and the reader turns this back into a
        // Boolean with != 0.
        parcel.writeInt(isShowAd.compareTo(false))
        parcel.writeInt(adsWithMedia.compareTo(false))
        parcel.writeString(modeType.name)
        parcel.writeString(textToast)
    }
}
