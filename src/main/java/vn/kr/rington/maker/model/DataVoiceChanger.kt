package vn.kr.rington.maker.model

import io.microshow.aisound.AmbientEffectItem
import io.microshow.aisound.EffectItem
import io.microshow.aisound.normalEffect

/**
 * A voice-change job saved for the processing screen: input, output, the voice effect and the
 * ambient sound with their volumes, and the input's sample rate and channel count.
 */
data class DataVoiceChanger(
    val inputAudioPath: String,
    val outputPath: String,
    val effectItem: EffectItem,
    val volumeBgEffect: Float,
    val ambientEffectItem: AmbientEffectItem,
    val volumeAmbient: Float,
    val sampleRate: Int,
    val channelCount: Int
) {
    companion object {
        val DEFAULT = DataVoiceChanger(
            "", "", normalEffect(), normalEffect().volumeBgEffect,
            AmbientEffectItem.NORMAL, AmbientEffectItem.NORMAL.volumeEffect, 32000, 2
        )
    }
}
