package vn.kr.rington.maker.ui.base.adapater

import kotlin.random.Random
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.RadioData
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.TrackInfo
import vn.kr.rington.maker.ui.text_to_audio.SupportLanguage

/**
 * Row items for the adapters: each nested view type holds one kind of row data
 * and its click callbacks.
 */
sealed class MyViewType(viewType: ViewType) : Item {
    /**
     * Callbacks are in the primary constructor, so they count in equals and hashCode; rows with
     * different lambda instances compare unequal despite equal data.
     */
    data class RadioType(
        override val id: String = Item.generateId(),
        val radioData: RadioData,
        var onItemClick: Fun1Callback<RadioData>,
    ) : Item, MyViewType(ViewType.RADIO)

    /**
     * positionColor is drawn from 0 to 4 (upper bound exclusive) when the row is built; copy()
     * keeps it, while a new row draws again.
     */
    data class AudioOnlineType(
        override val id: String = Item.generateId(),
        val trackInfo: TrackInfo,
        var positionColor : Int = Random.nextInt(0,5),
        var isDownloading : Boolean,
        val onDownloadAudio: Fun2Callback<Int, TrackInfo>,
        val onClickFavorite: Fun3Callback<Int, String, Boolean>,
    ) : Item, MyViewType(ViewType.AUDIO_ONLINE)

    data class SpeechLanguageType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val languageData: SupportLanguage,
        val onLanguageClick: Fun1Callback<SupportLanguage>,
    ) : Item, MyViewType(ViewType.SPEECH_LANGUAGE)

    data class CategoryInfoType(
        override val id: String = Item.generateId(),
        val categoryInfo: CategoryInfo,
        val onItemClick: Fun1Callback<CategoryInfo>,
    ) : Item, MyViewType(ViewType.CATEGORY_INFO)

    /**
     * Tool and callback both default to null, so this row needs neither.
     */
    data class EmptyAudioType(
        override val id: String = Item.generateId(),
        val toolType: ToolType? = null,
        val onGotoTool: Fun1Callback<ToolType>? = null,
    ) : Item, MyViewType(ViewType.EMPTY_AUDIO)
}
