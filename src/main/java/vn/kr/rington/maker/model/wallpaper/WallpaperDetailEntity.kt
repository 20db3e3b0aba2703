/*
 * Parcelable wallpaper record holding several image URL variants, with selectors that pick a URL
 * for thumbnail, Full HD and 4K display. A URL is passed over when isMaxLength reports exactly 26
 * characters, and each selector falls back in its own order. Creator.createFromParcel reads the
 * eleven fields in the same order writeToParcel writes them, so the two must change together.
 */
package vn.kr.rington.maker.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

data class WallpaperDetailEntity(
    val id: Int,
    val type: String,
    val formatThumbnail: String,
    val thumbnail: String,
    val urlFullHd: String,
    val url4k: String,
    val url4k2: String,
    val page: Int,
    val saveAt: Long,
    val categoryIds: String,
    val categoryNames: String
) : Parcelable {
    companion object {
        /**
         * isEmpty recognises this sentinel by its id of -100 alone.
         */
        val EMPTY: WallpaperDetailEntity = WallpaperDetailEntity(-100, "", "", "", "", "", "", 0, 0, "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperDetailEntity> = Creator()
    }

    class Creator : Parcelable.Creator<WallpaperDetailEntity> {
        /**
         * Each forced readString holds because writeToParcel writes only the non-null String
         * fields, in this order.
         */
        override fun createFromParcel(parcel: Parcel): WallpaperDetailEntity {
            return WallpaperDetailEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WallpaperDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    fun isEmpty(): Boolean {
        return id == EMPTY.id
    }

    fun mapToWallpaperType(): WallPaperType {
        // type is compared with each rawValue, so "9" yields DOUBLE. Any unmatched type, including
        // an empty one, yields TRENDING.
        return when (type) {
            WallPaperType.TRENDING.rawValue -> WallPaperType.TRENDING
            WallPaperType.COOL.rawValue -> WallPaperType.COOL
            WallPaperType.DOUBLE.rawValue -> WallPaperType.DOUBLE
            WallPaperType.LIVE.rawValue -> WallPaperType.LIVE
            else -> WallPaperType.TRENDING
        }
    }

    fun getImageUrlThumbnail(): String {
        return if (thumbnail.isMaxLength()) formatThumbnail else thumbnail
    }

    fun getImageUrlFullHdWallpaper(): String {
        // Order is urlFullHd, then url4k, then url4k2, and the last is returned without its own
        // length check.
        return if (urlFullHd.isMaxLength()) {
            if (url4k.isMaxLength()) {
                url4k2
            } else {
                url4k
            }
        } else {
            urlFullHd
        }
    }

    fun getImageUrl4kWallpaper(): String {
        // Order is url4k, then url4k2, then urlFullHd, so a 26-character url4k with a longer
        // url4k2 gives url4k2.
        return if (url4k.isMaxLength()) {
            if (url4k2.isMaxLength()) {
                urlFullHd
            } else {
                url4k2
            }
        } else {
            url4k
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
        out.writeString(formatThumbnail)
        out.writeString(thumbnail)
        out.writeString(urlFullHd)
        out.writeString(url4k)
        out.writeString(url4k2)
        out.writeInt(page)
        out.writeLong(saveAt)
        out.writeString(categoryIds)
        out.writeString(categoryNames)
    }
}
