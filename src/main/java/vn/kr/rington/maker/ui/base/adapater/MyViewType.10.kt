package vn.kr.rington.maker.ui.base.adapater

import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.VoidCallback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity

/**
 * Sealed, so a when over MyViewType must cover every subclass listed here.
 */
sealed class MyViewType(viewType: ViewType):
    Item {
    data class TutorialType(
        override val id: String = Item.generateId(),
        val idImage: Int,
        val title: String,
        val content: String
    ) : MyViewType(ViewType.TUTORIAL)

    /**
     * The callbacks are part of the generated equals, so two items with the same file still differ
     * if their callbacks are unequal.
     */
    data class VideoMultipleFileSelectedType(
        override val id: String = Item.generateId(),
        val videoFile: AudioFile,
        val onRemoveFile: Fun2Callback<Int, AudioFile>
    ) : MyViewType(ViewType.VIDEO_MULTIPLE_SELECT)

    data class RingtoneMakerHomeType(
        override val id: String = Item.generateId(),
        val onItemClick: Fun1Callback<ToolType>
    ) : MyViewType(ViewType.RINGTONE_MAKER_HOME)

    data class VideoMakerHomeType(
        override val id: String = Item.generateId(),
        val onItemClick: Fun1Callback<ToolType>
    ) : MyViewType(ViewType.VIDEO_MAKER_HOME)

    /**
     * refresh and categories are vars in a data class, so changing them changes equals and
     * hashCode. Don't mutate an instance while it sits in a hashed set or map.
     */
    data class RingtoneOnlineHomeType(
        override val id: String = Item.generateId(),
        var refresh: Boolean = true,
        var categories: List<CategoryInfo>,
        val onItemClick: Fun1Callback<CategoryInfo>,
        val seeAll: VoidCallback
    ) : MyViewType(ViewType.RINGTONE_ONLINE_HOME)

    data class WallpaperHomeToolType(
        override val id: String = Item.generateId(),
        var refresh: Boolean = true,
        var categories: List<CategoryWallpaperEntity>,
        val onItemClick: Fun1Callback<CategoryWallpaperEntity>,
        val seeAll: VoidCallback
    ) : MyViewType(ViewType.WALLPAPER_HOME)
}
