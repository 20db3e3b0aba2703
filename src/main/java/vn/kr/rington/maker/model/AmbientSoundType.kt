/*
 * Lists ambient sound kinds, each with a display name, icon resource, sound id and asset path.
 */
package vn.kr.rington.maker.model

import vn.kr.rington.maker.R

enum class AmbientSoundType(
    val rawName: String,
    val icon: Int,
    val sound: Int,
    val soundPath: String
) {
    NORMAL("Default", R.drawable.normal, 0, "ambient/alarm.mp3");

}
