package vn.kr.rington.maker.ui.base.adapater

import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.VoidCallback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType

// Nested view-type data classes, each carrying an id and the callbacks or file its row needs.
sealed class MyViewType(viewType: ViewType) : Item {

    /**
     * refresh is a var declared in the primary constructor, so it takes part in equals and
     * hashCode; changing it changes how this item compares.
     */
    data class HomeActionNewMoreType(
        override val id: String = Item.generateId(),
        var refresh: Boolean = true,
        val onItemClick: Fun1Callback<ToolType>
    ) : MyViewType(ViewType.HOME_ACTION_NEW_MORE)

    /**
     * Each construction without an explicit id calls Item.generateId().
     */
    data class HomeActionAdsNewType(
        override val id: String = Item.generateId()
    ) : MyViewType(ViewType.HOME_ACTION_ADS)

    data class PermissionType(
        override val id: String = Item.generateId(),
        val onAllowClick: VoidCallback
    ) : MyViewType(ViewType.PERMISSION)

    data class RecentTitleType(
        override val id: String = Item.generateId()
    ) : MyViewType(ViewType.RECENT_TITLE)

    /**
     * Data-class equality also compares the callback, so two rows for one file are equal only when
     * id, audioFile and onItemClick all match.
     */
    data class RecentFileType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onItemClick: Fun1Callback<AudioFile>
    ) : MyViewType(ViewType.RECENT_FILE)

    data class AdInCompletedType(
        override val id: String = Item.generateId()
    ) : MyViewType(ViewType.AD_IN_COMPLETED)

    data class ErrorInCompletedType(
        override val id: String = Item.generateId(),
        val openHome: VoidCallback
    ) : MyViewType(ViewType.ERROR_IN_COMPLETED)

    data class VideoInCompletedType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val openHome: VoidCallback
    ) : MyViewType(ViewType.VIDEO_IN_COMPLETED)
}
