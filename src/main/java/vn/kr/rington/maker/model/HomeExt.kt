/*
 * Builds the home screen's rows: each function clears a LinearLayout, then inflates one bound item
 * view for each list element, in list order. Each view gets a cover, a count and a label, plus a
 * click that hands the element (or, for tools, its type) to the callback, and is then appended.
 * Clearing first means calling a function again replaces the rows rather than adding more.
 * Ringtone covers come from listImage by the category's position in the list.
 */
package vn.kr.rington.maker.model

import android.view.LayoutInflater
import android.widget.LinearLayout

import vn.kr.rington.common.extension.loadImageCenter
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.setDrawableEnd
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemOnlineRingtoneHomeBinding
import vn.kr.rington.maker.databinding.ItemViewToolActionHomeMoreBinding
import vn.kr.rington.maker.databinding.ItemWallpaperHomeBinding
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity

// Cover images for the ringtone categories, matched by position
val listImage = listOf(
    R.drawable.top_trending,
    R.drawable.funny,
    R.drawable.animal,
    R.drawable.ringtone_alarm
)

/**
 * listImage has four entries, so any category that is not see-all must sit at index 0 to 3.
 */
fun List<CategoryInfo>.toRingtoneHomeView(rootLayout: LinearLayout, onItemClick: Fun1Callback<CategoryInfo>) {
    rootLayout.removeAllViews()

    this.forEachIndexed { index, category ->

        with(ItemOnlineRingtoneHomeBinding.inflate(LayoutInflater.from(rootLayout.context), rootLayout, false)) {

            // The see-all entry gets a fixed centered icon and the album drawable, while every
            // other entry uses the audio drawable.
            if (category.isSeeAll()) {
                coverCategory.loadImageCenter(R.drawable.icon_see_all)
                lblCount.setDrawableEnd(R.drawable.icon_album_audio)
            } else {
                // For example, the category at index 2 gets R.drawable.animal.
                coverCategory.setImageResource(listImage[index])
                lblCount.setDrawableEnd(R.drawable.icon_audio_8)
            }

            lblCount.text = category.count.toString()
            lblCategory.text = category.displayName

            // Each click passes the category captured in its own loop iteration.
            root.click { onItemClick.invoke(category) }

            rootLayout.addView(root)
        }
    }
}


fun List<CategoryWallpaperEntity>.toWallpaperHomeView(rootLayout: LinearLayout, onItemClick: Fun1Callback<CategoryWallpaperEntity>) {
    rootLayout.removeAllViews()

    this.forEach { category ->

        with(ItemWallpaperHomeBinding.inflate(LayoutInflater.from(rootLayout.context), rootLayout, false)) {

            if (category.isSeeAll()) {
                coverCategory.loadImageCenter(R.drawable.icon_see_all)
            } else {
                // Thumbnails load with corners rounded by 8 converted to pixels.
                coverCategory.loadRoundImage(category.getThumbnail(), 8f.toPx())
            }

            lblCount.text = category.size.toString()
            lblCategory.text = category.name

            root.click { onItemClick.invoke(category) }

            rootLayout.addView(root)
        }
    }
}


fun List<ToolTypeModelHome>.toToolTypeHomeEditor(rootLayout: LinearLayout, onItemClick: Fun1Callback<ToolType>) {
    rootLayout.removeAllViews()

    this.forEach { home ->

        with(ItemViewToolActionHomeMoreBinding.inflate(LayoutInflater.from(rootLayout.context), rootLayout, false)) {
            title.text = home.name
            icon.setImageResource(home.icon)

            // The callback receives only the tool's type, not the whole home model.
            root.click { onItemClick.invoke(home.type) }

            rootLayout.addView(root)
        }
    }
}
