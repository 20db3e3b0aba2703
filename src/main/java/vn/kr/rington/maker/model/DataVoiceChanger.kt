package vn.kr.rington.maker.model

import io.microshow.aisound.AmbientEffectItem
import io.microshow.aisound.EffectItem
import io.microshow.aisound.normalEffect

/**
 * A voice change chosen on VoiceChangeFmodActivity, kept in AppPreference (Gson) until
 * AudioProcessingActivity saves it through AIVoiceChanger.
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
            "", "", normalEffect(), 1f, AmbientEffectItem.NORMAL,
            AmbientEffectItem.NORMAL.volumeEffect, 44100, 2
        )
    }
}
