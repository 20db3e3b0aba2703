/*
 * Extension functions that load images into an ImageView through Glide. Each one builds a single
 * request with a scale mode, an optional rounded-corner, circle or blur transform, optional
 * placeholder and error drawables, and sometimes a disk-cache strategy, then binds the request to
 * the receiver view. Most go through the generated GlideApp entry point and a few call Glide
 * directly. clearGlideCache stands apart: it empties the disk cache on an IO thread and then the
 * memory cache on the main thread.
 */
package vn.kr.rington.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber
import vn.kr.rington.common.R
import vn.kr.rington.common.utils.GlideApp

/**
 * Returns the subscription so the caller can dispose it, and disposing before completion skips the
 * memory clear. Memory is cleared in both the success and the error branch, so a failed disk clear
 * still frees in-memory bitmaps.
 */
fun Context.clearGlideCache(): Disposable {
    // Glide's disk-cache clear blocks and must not run on the main thread, hence the IO scheduler;
    // clearMemory must run on the main thread, which is why results are observed there.
    return Single.fromCallable { GlideApp.get(this).clearDiskCache() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            GlideApp.get(this).clearMemory()
        }, {
            Timber.e(it)
            GlideApp.get(this).clearMemory()
        })
}

fun ImageView.loadImage(url: String) {
    GlideApp.with(context).load(url).into(this)
}

fun ImageView.loadImage(@DrawableRes resId: Int?) {
    GlideApp.with(context).load(resId).into(this)
}

fun ImageView.loadImageCenter(@DrawableRes resId: Int?) {
    GlideApp.with(context).load(resId).apply(RequestOptions().centerInside()).into(this)
}

fun ImageView.loadImageBitmap(bitmap: Bitmap?) {
    GlideApp.with(context).load(bitmap).apply(RequestOptions().fitCenter()).into(this)
}

fun ImageView.loadImage(any: Any?) {
    GlideApp.with(context).load(any).apply(RequestOptions().fitCenter()).into(this)
}

/**
 * DATA caches the unmodified source bytes, so loading the same url with a different radius reuses
 * the cached download and only re-runs centerCrop and the corner transform.
 */
fun ImageView.loadRoundImage(url: String, radius: Int) {
    GlideApp.with(context).load(url).apply(RequestOptions().centerCrop().dontAnimate())
        .transform(RoundedCorners(radius)).diskCacheStrategy(DiskCacheStrategy.DATA).into(this)
}

/**
 * Glide.with(view) ties the request to the lifecycle of the view's enclosing fragment or activity
 * rather than to a plain context; RESOURCE caches the already cropped bitmap.
 */
fun ImageView.loadThumbnailVideo(url: String) {
    Glide.with(this).asBitmap()
        .load(url).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
        .into(this)
}

/**
 * The same drawable stands in while loading and on failure, so the slot never shows empty;
 * circleCrop clips the result to a circle.
 */
fun ImageView.loadThumbnailAudio(url: Any) {
    Glide.with(this)
        .load(url).circleCrop()
        .placeholder(R.drawable.bg_item_audio_play)
        .error(R.drawable.bg_item_audio_play).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
        .into(this)
}

fun ImageView.loadRoundOnlineRingtone(@RawRes url: Int, radius: Int) {
    GlideApp.with(context).load(url).apply(RequestOptions().centerCrop().dontAnimate())
        .transform(RoundedCorners(radius)).diskCacheStrategy(DiskCacheStrategy.DATA).into(this)
}

/**
 * Unlike loadRoundImage, no disk-cache strategy is set, so Glide's default applies; only the error
 * drawable differs from loadUrlInCompleted.
 */
fun ImageView.loadUrl(url: Any, radius: Int) {
    GlideApp.with(context).load(url).transform(RoundedCorners(radius))
        .centerCrop().error(R.drawable.ic_file_default).into(this)
}

fun ImageView.loadUrlInCompleted(url: Any, radius: Int) {
    GlideApp.with(context).load(url).transform(RoundedCorners(radius))
        .centerCrop().error(R.drawable.icon_audio_file_common).into(this)
}

fun ImageView.loadRoundImage(@DrawableRes resId: Int, radius: Int) {
    GlideApp.with(context).load(resId).apply(RequestOptions().centerCrop().dontAnimate())
        .transform(RoundedCorners(radius)).into(this)
}

fun ImageView.setEnable(isEnable: Boolean) {
    this.isEnabled = isEnable
}

fun ImageView.loadAPK(drawable: Drawable?) {
    // The corner radius comes from a dimension resource resolved to whole pixels for the current
    // density.
    val imageRaidus = context.resources.getDimensionPixelSize(R.dimen.space_8dp)
    GlideApp.with(this)
        .load(drawable)
        .transform(RoundedCorners(imageRaidus))
        .centerCrop()
        .error(R.drawable.icon_apk_default)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

fun ImageView.loadImageStorage(any: Any?) {
    GlideApp.with(this.context).load(any)
        .apply(RequestOptions().centerCrop())
        .placeholder(R.drawable.ic_file_default).error(R.drawable.ic_file_default).into(this)
}

fun ImageView.loadImageAsset(url: String) {
    GlideApp.with(context).load(url).apply(RequestOptions().centerInside()).into(this)
}

fun ImageView.loadWallpaper(url: String) {
    GlideApp.with(context).load(url).apply(RequestOptions().centerCrop())
        .diskCacheStrategy(DiskCacheStrategy.DATA).into(this)
}
fun ImageView.loadWallpaperFullHD(url: String) {
    GlideApp.with(context).load(url).apply(RequestOptions().centerCrop())
        .diskCacheStrategy(DiskCacheStrategy.DATA).into(this)
}


fun ImageView.loadThumbnailWallpaper(url: String) {
    GlideApp.with(context).load(url).apply(RequestOptions().centerCrop())
        .diskCacheStrategy(DiskCacheStrategy.DATA).into(this)
}

/**
 * Blurs with radius 50 after downsampling by a sampling factor of 2.
 */
fun ImageView.loadBlurCover(resource: Any?) {
    Glide.with(this).load(resource)
        .apply(bitmapTransform(BlurTransformation(50, 2)))
        .into(this)
}
