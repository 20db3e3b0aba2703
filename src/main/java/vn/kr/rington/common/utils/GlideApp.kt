package vn.kr.rington.common.utils

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's Glide entry point, as Glide's annotation processor generates it from MyGlideModule.
 * MyGlideModule changes no option, so this hands out Glide's own instances.
 */
object GlideApp {
    fun get(context: Context): Glide = Glide.get(context)

    fun with(context: Context): RequestManager = Glide.with(context)

    fun with(view: View): RequestManager = Glide.with(view)
}
