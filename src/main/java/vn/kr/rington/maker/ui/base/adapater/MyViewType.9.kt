package vn.kr.rington.maker.ui.base.adapater

import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.ConvertedData
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity
import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity

/**
 * Each subclass fixes its ViewType through this constructor, so a row's type follows from which
 * subclass is built.
 */
sealed class MyViewType(private val viewType: ViewType) : Item {

    /************************************************* HOME ****************************************************************/
    data class HomeOnlineRingtoneCategoryType(override val id: String = Item.generateId(),
                                              val categoryInfo: CategoryInfo, val onItemClick: Fun1Callback<CategoryInfo>) :
        MyViewType(ViewType.HOME_ONLINE_RINGTONE_CATEGORY)

    /**
     * Holds the same entity and callback as CategoryWallpaperType; only the ViewType passed up
     * differs.
     */
    data class HomeWallpaperCategoryType(override val id: String = Item.generateId(),
                                         val categoryWallpaperEntity: CategoryWallpaperEntity,
                                         val onItemClick: Fun1Callback<CategoryWallpaperEntity>) :
        MyViewType(ViewType.HOME_WALLPAPER_CATEGORY)

    /**
     * The id takes part in data class equality, so two items built with equal data but a default
     * generated id do not compare equal.
     */
    data class WallpaperDetailType(override val id: String = Item.generateId(),
                                   val wallpaperDetailEntity: WallpaperDetailEntity,
                                   val onItemClick: Fun1Callback<WallpaperDetailEntity>) :
        MyViewType(ViewType.WALLPAPER_DETAIL_TYPE)

    data class CategoryWallpaperType(override val id: String = Item.generateId(),
                                     val categoryWallpaperEntity: CategoryWallpaperEntity,
                                     val onItemClick: Fun1Callback<CategoryWallpaperEntity>) :
        MyViewType(ViewType.CATEGORY_WALLPAPER_TYPE)

    /**
     * The var fields let progress and data change in place; equals and hashCode read their current
     * values.
     */
    data class ConvertingType(override val id: String = Item.generateId(),
                              val toolType: ToolType,
                              var fileEntity: FileEntity,
                              var convertedData: ConvertedData,
                              var progress: Int,
                              var onItemClick: Fun1Callback<FileEntity>) :
        MyViewType(ViewType.VIDEO_CONVERTING)
}
