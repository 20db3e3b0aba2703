/*
 * Backs the wallpaper and online-ringtone screens with JSON files kept in Firebase Storage and
 * cached locally. The download methods fetch a JSON file into a local file, or reuse the cached
 * copy, and emit its absolute path. The get methods parse cached JSON into model lists and filter
 * them. The ringtone getters chain their download before parsing, but the wallpaper getters read
 * local files directly, so the matching download has to finish first. Wallpaper caches are
 * refreshed by comparing a version stored in AppPreference with the remote config, and every
 * Single is subscribed on the IO scheduler.
 */
package vn.kr.rington.maker.repository.impl

import android.content.Context
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.JsonHelper
import vn.kr.rington.maker.extension.isSameElement
import vn.kr.rington.maker.extension.applyWallpaper
import vn.kr.rington.maker.extension.getLocalFileCategory
import vn.kr.rington.maker.extension.getLocalFileCategoryRingtoneOnline
import vn.kr.rington.maker.extension.getLocalFileRingtoneOnlineDetail
import vn.kr.rington.maker.extension.getLocalFileWallpaper
import vn.kr.rington.maker.extension.localFileRingtoneOnline
import vn.kr.rington.maker.extension.localFileWallpaper
import vn.kr.rington.maker.extension.readJson
import vn.kr.rington.maker.helper.download.DownloadUtils
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.TrackInfo
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity
import vn.kr.rington.maker.model.wallpaper.WallPaperApplyType
import vn.kr.rington.maker.model.wallpaper.WallPaperType
import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity
import vn.kr.rington.maker.repository.WallpaperRepository
import vn.kr.rington.maker.ui.text_to_audio.fetchWallpaperConfig

class WallpaperRepositoryImpl(
    private val context: Context,
    val appPreference: AppPreference
) : WallpaperRepository {

    override fun downloadRingtoneCategoryData(): Single<String> {
        // The ringtone category cache has no version check, so a non-empty readable file is reused
        // indefinitely. Only a missing, empty or unreadable file triggers a new download.
        return Single.create { emitter ->
            val storage = FirebaseStorage.getInstance().reference
            val fileRef =
                storage.child("w_ringtone_online_data/online_ringtone_category.json")
            val fileLocal = context.localFileRingtoneOnline(isCategory = true)
            if (fileLocal.exists() && fileLocal.length() > 0 && fileLocal.canRead()
            ) {
                emitter.onSuccess(fileLocal.absolutePath)
            } else {
                // getFile writes straight into the cache file, and the path is emitted only after
                // the success listener fires. A failure becomes a plain Throwable carrying the
                // Firebase message, or an empty string if there is none.
                fileRef.getFile(fileLocal).addOnSuccessListener {
                    emitter.onSuccess(fileLocal.absolutePath)
                }.addOnFailureListener {
                    emitter.onError(Throwable("Download category fail = ${it.message ?: ""}"))
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun downloadRingtoneDetailData(): Single<String> {
        // Follows the same cache-or-download rule as the category file, but for the track detail
        // JSON, and it also has no version check.
        return Single.create { emitter ->
            val storage = FirebaseStorage.getInstance().reference
            val fileRef =
                storage.child("w_ringtone_online_data/online_ringtone_detail.json")
            val fileLocal = context.localFileRingtoneOnline(isCategory = false)
            if (fileLocal.exists() && fileLocal.length() > 0 && fileLocal.canRead()
            ) {
                emitter.onSuccess(fileLocal.absolutePath)
            } else {
                fileRef.getFile(fileLocal).addOnSuccessListener {
                    emitter.onSuccess(fileLocal.absolutePath)
                }.addOnFailureListener {
                    emitter.onError(Throwable("Download category fail = ${it.message ?: ""}"))
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllCategoryRingtoneOnline(): Single<List<CategoryInfo>> {
        // The emitted path is not used. Parsing reads whatever file
        // getLocalFileCategoryRingtoneOnline returns, so it only runs after the download Single
        // has succeeded.
        return downloadRingtoneCategoryData().flatMap {
            Single.fromCallable<List<CategoryInfo>> {
                JsonHelper.getList(
                    context.getLocalFileCategoryRingtoneOnline().readJson(),
                    CategoryInfo::class.java
                )
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllRingtoneOnlineDetail(
        categoryId: String,
        collectionId: String
    ): Single<List<TrackInfo>> {
        // Tracks are kept only when their collectionId equals the argument exactly. For example,
        // collectionId "5" keeps tracks with "5" and drops tracks with "05".
        return downloadRingtoneDetailData().flatMap {
            Single.fromCallable<List<TrackInfo>> {
                JsonHelper.getList(
                    context.getLocalFileRingtoneOnlineDetail().readJson(),
                    TrackInfo::class.java
                ).filter { it.collectionId == collectionId }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun downloadCategory(): Single<String> {
        return Single.create { emitter ->
            val storage = FirebaseStorage.getInstance().reference
            val fileRef = storage.child("wallpaper/category_wallpaper.json")
            val fileLocal = context.localFileWallpaper(isCategory = true)
            // The remote version is read once before the check, so the value compared and the
            // value saved after a download are the same.
            val newestVersion = appPreference.fetchWallpaperConfig().categoryWallpaperVersion
            // The cached file is reused only while its stored version matches the remote config
            if (fileLocal.exists() && fileLocal.length() > 0 && fileLocal.canRead() &&
                appPreference.categoryWallpaperVersionInLocal == newestVersion
            ) {
                emitter.onSuccess(fileLocal.absolutePath)
            } else {
                fileRef.getFile(fileLocal).addOnSuccessListener {
                    // The version is stored only after a successful download. If the download
                    // fails, the old version stays in place and the next call tries again.
                    appPreference.categoryWallpaperVersionInLocal = newestVersion
                    emitter.onSuccess(fileLocal.absolutePath)
                }.addOnFailureListener {
                    emitter.onError(Throwable("Download category fail = ${it.message ?: ""}"))
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun downloadWallpaper(): Single<String> {
        return Single.create { emitter ->
            val storage = FirebaseStorage.getInstance().reference
            val fileRef = storage.child("wallpaper/wallpaper_detail.json")
            val fileLocal = context.localFileWallpaper(isCategory = false)
            val newestVersion = appPreference.fetchWallpaperConfig().wallpaperDetailVersion
            if (fileLocal.exists() && fileLocal.length() > 0 && fileLocal.canRead() &&
                appPreference.wallpaperDetailVersionInLocal == newestVersion
            ) {
                emitter.onSuccess(fileLocal.absolutePath)
            } else {
                fileRef.getFile(fileLocal).addOnSuccessListener {
                    // The same rule applies as for categories: only a completed download updates
                    // the stored detail version.
                    appPreference.wallpaperDetailVersionInLocal = newestVersion
                    emitter.onSuccess(fileLocal.absolutePath)
                }.addOnFailureListener {
                    emitter.onError(Throwable("Download wallpaper fail = ${it.message ?: ""}"))
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllCategory(): Single<List<CategoryWallpaperEntity>> {
        // Parses the cached category JSON without downloading anything. Entries for which isLive()
        // is true are removed, so callers only get the remaining categories.
        return Single.fromCallable {
            JsonHelper.getList(
                context.getLocalFileCategory().readJson(),
                CategoryWallpaperEntity::class.java
            ).filter { !it.isLive() }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllWallpaper(wallpaperType: WallPaperType): Single<List<WallpaperDetailEntity>> {
        return Single.fromCallable {
            JsonHelper.getList(
                context.getLocalFileWallpaper().readJson(),
                WallpaperDetailEntity::class.java
            ).filter {
                // Each entry is mapped to a WallPaperType and compared with the requested one, so
                // entries that map to another type are left out.
                it.mapToWallpaperType() == wallpaperType
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllWallpaperWithImage(
        wallpaperType: WallPaperType,
        categories: String
    ): Single<List<WallpaperDetailEntity>> {
        return Single.fromCallable {
            JsonHelper.getList(
                context.getLocalFileWallpaper().readJson(),
                WallpaperDetailEntity::class.java
            ).filter {
                it.mapToWallpaperType() == wallpaperType
            }.filter {
                // After the type filter, the entry's categoryIds are checked against the
                // categories string with isSameElement. An entry must pass both filters to be
                // returned.
                it.categoryIds.isSameElement(categories)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun downloadImageWallpaper(
        path: String,
        progress: (Int) -> Unit
    ): Single<String> {
        // This variable is created fresh on each call, so each download tracks its own progress.
        // Starting at -1 means the first computed percentage, even 0, is always reported.
        var oldProgress = -1
        return Single.fromCallable {
            // The Single emits whatever downloadWallpaper returns.
            DownloadUtils.downloadWallpaper(
                link = path,
                progress = { progressInt, total ->
                    // Report only when the percentage changes
                    if (total > 0) {
                        // For example, progressInt 512 with total 2048 gives 25. Results are
                        // truncated, so repeated callbacks within the same percent produce the
                        // same value and are not reported again.
                        val value = (progressInt * 100 / total).toInt()
                        if (oldProgress != value) {
                            oldProgress = value
                            progress.invoke(value)
                        }
                    }
                }
            )
        }.subscribeOn(Schedulers.io())
    }

    override fun setWallpaper(link: String, wallPaperApplyType: WallPaperApplyType): Single<Boolean> {
        // The Single succeeds with the Boolean that applyWallpaper passes to its callback, so it
        // completes only once that callback runs.
        return Single.create { emitter ->
            context.applyWallpaper(
                link = link,
                wallPaperApplyType = wallPaperApplyType
            ) { emitter.onSuccess(it) }
        }.subscribeOn(Schedulers.io())
    }
}
