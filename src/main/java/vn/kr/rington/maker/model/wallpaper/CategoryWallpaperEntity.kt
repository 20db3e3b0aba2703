/*
 * Parcelable wallpaper category with two sentinel instances, MORE and EMPTY, identified only by
 * their negative ids. It also provides a thumbnail fallback and a name-to-WallPaperType mapping.
 * writeToParcel and Creator.createFromParcel must handle the six fields in the same order. saveAt
 * defaults to construction time, but a copy rebuilt from a parcel keeps the sender's value.
 */
package vn.kr.rington.maker.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

data class CategoryWallpaperEntity(
    val id: Int,
    val name: String,
    val size: Int,
    val thumbnail1: String,
    val thumbnail2: String,
    val saveAt: Long = System.currentTimeMillis()
) : Parcelable {
    companion object {
        /**
         * isEmpty and isSeeAll compare ids only, so a real category with id -99 or -100 would be
         * treated as a sentinel.
         */
        val MORE: CategoryWallpaperEntity = CategoryWallpaperEntity(-99, "See All", 0, "", "")
        val EMPTY: CategoryWallpaperEntity = CategoryWallpaperEntity(-100, "", 0, "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryWallpaperEntity> = Creator()
    }

    class Creator : Parcelable.Creator<CategoryWallpaperEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryWallpaperEntity {
            return CategoryWallpaperEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CategoryWallpaperEntity?> {
            return arrayOfNulls(size)
        }
    }

    fun getThumbnail(): String {
        // A thumbnail1 of exactly 26 characters is skipped, and thumbnail2 is returned without its
        // own check.
        return if (thumbnail1.isMaxLength()) thumbnail2 else thumbnail1
    }

    fun mapToWallpaperTypeForCategory(): WallPaperType {
        // Matching is exact and case-sensitive, so "live" or an empty name falls through to
        // TRENDING.
        return when (name) {
            "Double Image" -> WallPaperType.DOUBLE
            "Cool" -> WallPaperType.COOL
            "Live" -> WallPaperType.LIVE
            else -> WallPaperType.TRENDING
        }
    }

    fun isLive(): Boolean {
        return name == "Live"
    }

    fun isEmpty(): Boolean {
        return id == MORE.id || id == EMPTY.id
    }

    fun isSeeAll(): Boolean {
        return id == MORE.id
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(size)
        out.writeString(thumbnail1)
        out.writeString(thumbnail2)
        out.writeLong(saveAt)
    }
}
