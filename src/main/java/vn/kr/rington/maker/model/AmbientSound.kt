/*
 * Pairs an ambient sound type with a changeable path; isNormal checks only the type, never the
 * path.
 */
package vn.kr.rington.maker.model

data class AmbientSound(
    val ambientSoundType: AmbientSoundType,
    var pathChanged: String = ""
) {

    val isNormal get() = ambientSoundType == AmbientSoundType.NORMAL

    companion object {
        val NORMAL = AmbientSound(AmbientSoundType.NORMAL)
    }
}
