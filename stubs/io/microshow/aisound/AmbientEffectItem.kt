// Stands in for the ambient sounds of the aisound/FMOD voice changer (io.microshow.aisound): each
// sound is synthesised once by ffmpeg's lavfi sources into a 10-second file in the cache, which
// AIVoiceChanger loops and mixes under the voice.
package io.microshow.aisound

import com.arthenica.mobileffmpeg.FFmpeg
import java.io.File
import vn.kr.rington.maker.R

internal const val DEFAULT_AMBIENT_VOLUME = 0.5f

/** source: an ffmpeg lavfi source ("" for none); the volumes are the ambient sound's gain. */
enum class AmbientEffectItem(
    val nameEffect: String,
    val iconEffect: Int,
    val source: String,
    val volumeEffect: Float = DEFAULT_AMBIENT_VOLUME,
    val volumeMin: Float = 0f,
    val volumeMax: Float = 1f
) {
    NORMAL("Normal", R.drawable.normal, ""),
    HEAVY_RAIN("Heavy rain", R.drawable.heavy_rain, "anoisesrc=color=brown:amplitude=0.6"),
    FAN("Fan", R.drawable.a_fan, "anoisesrc=color=pink:amplitude=0.5,lowpass=f=300"),
    BEE("Bee", R.drawable.a_bee, "aevalsrc='0.4*sin(2*PI*220*t+3*sin(2*PI*30*t))'"),
    ALARM("Alarm", R.drawable.a_alarm, "aevalsrc='0.5*sin(2*PI*880*t)*lt(mod(t,1),0.5)'"),
    POLICE_SIREN("Police siren", R.drawable.a_police_siren, "aevalsrc='0.5*sin(2*PI*(800*t-400*cos(PI*t)/PI))'"),
    TELEPHONE_RING(
        "Telephone ring", R.drawable.a_telephone_ring,
        "aevalsrc='0.25*(sin(2*PI*440*t)+sin(2*PI*480*t))*lt(mod(t,3),1)'"
    ),
    CHURCH("Church bell", R.drawable.a_church, "aevalsrc='0.5*sin(2*PI*523*t)*exp(-2*mod(t,2))'");

    /** Grid positions of this sound's row of four (the grid puts a volume row after every four sounds). */
    val listIndex: List<Int> get() = (0..3).map { ordinal / 4 * 5 + it }
}

/** The sound's file, made on first use; "" for NORMAL. */
fun AmbientEffectItem.fullPathEffect(): String {
    if (source.isEmpty()) return ""
    val file = File(AiSound.cacheDir, "ambient_${name.lowercase()}.wav")
    if (!file.exists()) {
        FFmpeg.run(arrayOf("-y", "-f", "lavfi", "-i", source, "-t", "10", "-ar", "44100", "-ac", "2", file.path), onStatistics = {})
    }
    return file.path
}
