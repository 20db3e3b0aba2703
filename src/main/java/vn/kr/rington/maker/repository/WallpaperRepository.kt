/*
 * Declares wallpaper and online ringtone catalogue calls, each returning an RxJava Single. They
 * cover category and wallpaper listings filtered by WallPaperType, applying a wallpaper from a
 * link with a WallPaperApplyType, and download calls that yield a String. downloadImageWallpaper
 * is the only call that takes a progress lambda, which receives an Int.
 */
package vn.kr.rington.maker.repository

import io.reactivex.rxjava3.core.Single
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.TrackInfo
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity
import vn.kr.rington.maker.model.wallpaper.WallPaperApplyType
import vn.kr.rington.maker.model.wallpaper.WallPaperType
import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity

interface WallpaperRepository {
    fun getAllCategory(): Single<List<CategoryWallpaperEntity>>
    fun getAllWallpaper(wallpaperType: WallPaperType): Single<List<WallpaperDetailEntity>>
    /**
     * Adds a categories String filter on top of the WallPaperType that getAllWallpaper accepts.
     */
    fun getAllWallpaperWithImage(
        wallpaperType: WallPaperType,
        categories: String
    ): Single<List<WallpaperDetailEntity>>

    fun setWallpaper(link: String, wallPaperApplyType: WallPaperApplyType): Single<Boolean>
    fun downloadCategory(): Single<String>
    fun downloadWallpaper(): Single<String>
    fun downloadImageWallpaper(path: String, progress: (Int) -> Unit): Single<String>
    fun downloadRingtoneCategoryData(): Single<String>
    fun downloadRingtoneDetailData(): Single<String>

    /**
     * Returns the same CategoryInfo and TrackInfo types as FirebaseRepository's catalogue calls,
     * so callers can show either source with the same models.
     */
    fun getAllCategoryRingtoneOnline(): Single<List<CategoryInfo>>
    fun getAllRingtoneOnlineDetail(
        categoryId: String,
        collectionId: String
    ): Single<List<TrackInfo>>

}
