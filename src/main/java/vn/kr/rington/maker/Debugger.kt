/*
 * Debug hooks: one plants an ExtDebugTree in Timber, and the OkHttp one returns its builder
 * unchanged.
 */
package vn.kr.rington.maker

import android.app.Application

import okhttp3.OkHttpClient

import timber.log.Timber

import vn.kr.rington.common.helper.ExtDebugTree

fun Application.attachToDebugger() {
    Timber.plant(ExtDebugTree())
}

fun OkHttpClient.Builder.attachToDebugger(): OkHttpClient.Builder {
    return this
}
