/*
 * Pairs a preset voice type with a changed file path and adjusted speed, pitch and bass values.
 * These default to an empty path and 50 each.
 */
package vn.kr.rington.maker.model

data class VoiceChangeData(
    val voiceChangeType: VoiceChangeType,
    var pathChanged: String = "",
    var dataChanged: VoiceChangeDataChanged = VoiceChangeDataChanged.NORMAL
) {

    /**
     * True only for the NORMAL preset when all three adjusted values equal its own 50. Changing
     * any one of them, such as speed to 60, makes it false.
     */
    fun isNormal(): Boolean {
        return voiceChangeType == VoiceChangeType.NORMAL &&
                voiceChangeType.bass == dataChanged.bass &&
                voiceChangeType.pitch == dataChanged.pitch &&
                voiceChangeType.speed == dataChanged.speed
    }

    companion object {
        val NORMAL = VoiceChangeData(VoiceChangeType.NORMAL)
    }
}
