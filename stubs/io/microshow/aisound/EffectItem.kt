// Stands in for the voice effects of the aisound/FMOD voice changer (io.microshow.aisound): each
// effect is done by ffmpeg filters (pitch via asetrate+atempo, speed via atempo, echo, reverb-like
// echoes, robot, chorus, filters) that AIVoiceChanger applies to the voice.
package io.microshow.aisound

import vn.kr.rington.maker.R

/** pitch and speed are factors (1 = unchanged); extra: more ffmpeg filters; volumeBgEffect: voice gain. */
data class EffectItem(
    val name: String,
    val iconResId: Int,
    val pitch: Double = 1.0,
    val speed: Double = 1.0,
    val extra: String = "",
    val volumeBgEffect: Float = 1f
) {
    /** The ffmpeg filter chain for a voice resampled to 44100 Hz. */
    val filter: String
        get() = listOfNotNull(
            if (pitch != 1.0) "asetrate=${(44100 * pitch).toInt()},aresample=44100,atempo=${1 / pitch}" else null,
            if (speed != 1.0) "atempo=$speed" else null,
            extra.ifEmpty { null }
        ).joinToString(",").ifEmpty { "anull" }
}

val listEffectItem = listOf(
    EffectItem("Normal", R.drawable.normal),
    EffectItem("Chipmunk", R.drawable.a_chipmunk, pitch = 1.6),
    EffectItem("Helium", R.drawable.a_helium, pitch = 1.35, speed = 1.1),
    EffectItem("Giant", R.drawable.a_giant, pitch = 0.7),
    EffectItem("Monster", R.drawable.a_monster, pitch = 0.6, extra = "aecho=0.8:0.7:20:0.4"),
    EffectItem(
        "Robot", R.drawable.a_robot,
        extra = "afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75"
    ),
    EffectItem("Echo", R.drawable.a_echo, extra = "aecho=0.8:0.88:250:0.5"),
    EffectItem("Cave", R.drawable.a_cave, extra = "aecho=0.8:0.9:500|1000:0.4|0.25"),
    EffectItem("Cathedral", R.drawable.a_cathdral, extra = "aecho=0.8:0.85:60|120|180|240:0.4|0.3|0.2|0.1"),
    EffectItem("Underwater", R.drawable.a_underwater, extra = "lowpass=f=400,aecho=0.8:0.6:30:0.5"),
    EffectItem("Telephone", R.drawable.a_telephone, extra = "highpass=f=300,lowpass=f=3400"),
    EffectItem("Old radio", R.drawable.a_oldradio, extra = "highpass=f=500,lowpass=f=2800,acrusher=bits=8:mix=0.4"),
    EffectItem("Fast forward", R.drawable.a_fastforward, speed = 1.6),
    EffectItem("Slow down", R.drawable.a_slowdown, speed = 0.7),
    EffectItem("Tremolo", R.drawable.a_tremolo, extra = "tremolo=f=8:d=0.8"),
    EffectItem("Multiple", R.drawable.a_multiple, extra = "chorus=0.6:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3"),
    EffectItem("Bass booster", R.drawable.a_bassbooster, extra = "bass=g=12")
)

fun normalEffect(): EffectItem = listEffectItem[0]

/** Makes this the effect of the live preview. */
fun EffectItem.applyEffect() = AIVoiceChanger.instance.setEffect(this)
