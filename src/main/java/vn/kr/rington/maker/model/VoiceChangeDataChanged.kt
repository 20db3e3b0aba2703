/*
 * Holds adjusted speed, pitch and bass values. NORMAL sets each to 50, matching
 * VoiceChangeType.NORMAL.
 */
package vn.kr.rington.maker.model

data class VoiceChangeDataChanged(
    val speed: Int,
    val pitch: Int,
    val bass: Int
) {
    companion object {
        val NORMAL = VoiceChangeDataChanged(50, 50, 50)
    }
}
