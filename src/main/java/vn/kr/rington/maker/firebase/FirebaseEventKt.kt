/*
 * Extensions that log Firebase Analytics events from any Context, either as a bare named event or
 * as a standard screen_view event.
 */
@file:JvmName("FirebaseEventKt")

package vn.kr.rington.maker.firebase

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.sendEventName(eventName: String) {
    FirebaseAnalytics.getInstance(this).logEvent(eventName, bundleOf())
}

fun Context.sendScreenViewEvent(eventName: String) {
    // The same name fills both the screen name and the screen class.
    val params = bundleOf().apply {
        putString("screen_name", eventName)
        putString("screen_class", eventName)
    }

    FirebaseAnalytics.getInstance(this).logEvent("screen_view", params)
}
