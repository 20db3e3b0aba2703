package vn.kr.rington.maker.ui.base.adapater

import android.speech.tts.Voice
import io.microshow.aisound.AmbientEffectItem
import io.microshow.aisound.EffectItem
import java.util.Locale
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.model.VoiceChangeData

/**
 * Each subclass fixes its own viewType, so a `when` over MyViewType covers every row kind without
 * an else branch.
 */
sealed class MyViewType(override val viewType: ViewType) :  Item{
    /**
     * Equality covers id, isSelected and the callback, and id defaults to a fresh
     * Item.generateId() per construction. Rebuilding a row without passing the old id gives an
     * unequal item.
     */
    data class LocaleType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val locale: Locale,
        val onLanguageClick: Fun1Callback<Locale>
    ) : MyViewType(ViewType.LOCALE)

    data class VoiceType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val voice: Voice,
        val onVoiceClick: Fun2Callback<Int, Voice>
    ) : MyViewType(ViewType.VOICE)

    data class VoiceEffectType(
        override val id: String = Item.generateId(),
        val voiceEffect: EffectItem,
        var isSelected: Boolean,
        val onItemClick: Fun1Callback<EffectItem>
    ) : MyViewType(ViewType.VOICE_EFFECT)

    data class VoiceChangeType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val voiceChangeData: VoiceChangeData,
        val onItemClick: Fun1Callback<VoiceChangeData>
    ) : MyViewType(ViewType.VOICE_CHANGER)

    data class AmbientSoundType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val ambientSound: AmbientEffectItem,
        val onItemClick: Fun1Callback<AmbientEffectItem>
    ) : MyViewType(ViewType.AMBIENT_SOUND)

}
