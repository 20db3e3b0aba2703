/*
 * Holds a category entry read by Gson, where SerializedName maps the snake_case JSON keys onto the
 * fields. The entry is parcelled by hand: writeToParcel and Creator.createFromParcel must handle
 * the same fields in the same order and types. SEE_ALL is a marker entry told apart from real ones
 * only by its id.
 */
package vn.kr.rington.maker.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryInfo(
    val id: String,
    val count: Int,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("collection_id")
    val collectionId: String,
    @SerializedName("cover_url")
    val coverUrl: String
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework needs in
         * order to find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfo> = Creator()
        val EMPTY = CategoryInfo("", 0, "", "", "")
        // Placeholder entry recognised by its id through isSeeAll()
        val SEE_ALL = CategoryInfo("-999", 0, "See All", "", "")
    }

    /**
     * Only the id is compared, so any category whose id is "-999" counts as See All, whatever its
     * other fields hold.
     */
    fun isSeeAll(): Boolean = id == SEE_ALL.id


    override fun describeContents(): Int = 0
    /**
     * The order string, int, string, string, string must match the reads in createFromParcel
     * exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(count)
        parcel.writeString(displayName)
        parcel.writeString(collectionId)
        parcel.writeString(coverUrl)
    }

    class Creator : Parcelable.Creator<CategoryInfo> {
        override fun createFromParcel(parcel: Parcel): CategoryInfo {
            // Each !! throws if the parcel holds a null string where a field is expected.
            val id = parcel.readString()!!
            val count = parcel.readInt()
            val displayName = parcel.readString()!!
            val collectionId = parcel.readString()!!
            val coverUrl = parcel.readString()!!
            return CategoryInfo(id, count, displayName, collectionId, coverUrl)
        }

        override fun newArray(size: Int): Array<CategoryInfo?> = arrayOfNulls(size)
    }
}
