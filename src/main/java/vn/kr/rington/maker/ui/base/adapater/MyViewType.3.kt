package vn.kr.rington.maker.ui.base.adapater

import com.google.android.gms.ads.nativead.NativeAd
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.LanguageData
import vn.kr.rington.maker.ui.main.listener.AudioFileListener
import vn.kr.rington.maker.ui.main.listener.InternalStorageListener

/**
 * Each subtype fixes its own viewType, so an item always maps to one ViewType.
 */
sealed class MyViewType(override val viewType: ViewType) : Item {

    /**
     * Item.generateId() runs on every construction that omits id, and data-class equality compares
     * id and listeners as well.
     */
    data class StorageType(
        override val id: String = Item.generateId(), val audioFile: AudioFile,
        val internalStorageListener: InternalStorageListener
    ) : MyViewType(ViewType.STORAGE)

    data class InternalStorageType(
        override val id: String = Item.generateId(), val audioFileListener: AudioFileListener
    ) : MyViewType(ViewType.INTERNAL_STORAGE)

    /**
     * idChecked is a mutable constructor property, so changing it also changes equals and
     * hashCode.
     */
    data class TypeRingtoneType(
        override val id: String = Item.generateId(), var idChecked: Int = R.id.btnRingtoneAudioInViewHolder,
        val audioFileListener: AudioFileListener
    ) : MyViewType(ViewType.TYPE_RINGTONE)

    data class PaddingType(override val id: String = Item.generateId()) :
        MyViewType(ViewType.PADDING)

    data class LanguageType(
        override val id: String = Item.generateId(), var isSelected: Boolean,
        val languageData: LanguageData, val onLanguageClick: Fun1Callback<LanguageData>
    ) : MyViewType(ViewType.LANGUAGE)

    /**
     * nativeAd starts null and can be set after the item is created.
     */
    data class AdAudioType(
        override val id: String = Item.generateId(), var nativeAd: NativeAd? = null
    ) : MyViewType(ViewType.AD_AUDIO)

}
