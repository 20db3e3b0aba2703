/*
 * Maps each SourceType to its localized tab title; the exhaustive when means that adding a new
 * constant requires a title branch here.
 */
@file:JvmName("SelectRingtoneTabViewPagerKt")

package vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone

import android.content.Context
import vn.kr.rington.maker.R

fun SourceType.toTabName(context: Context) = when (this) {
    SourceType.LOCAL -> context.getString(R.string.txt_local)
    SourceType.DOWNLOADED -> context.getString(R.string.txt_downloaded)
    SourceType.FAVORITES -> context.getString(R.string.txt_favorites)
    SourceType.SYSTEMS -> context.getString(R.string.txt_systems)
}
