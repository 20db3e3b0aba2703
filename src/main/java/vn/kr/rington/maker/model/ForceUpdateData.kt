package vn.kr.rington.maker.model

/**
 * Version code, name and required flag; getForceUpdateData falls back to DEFAULT.
 */
data class ForceUpdateData(
    val versionCode: Int,
    val versionName: String,
    val isRequired: Boolean
) {

    companion object {
        val DEFAULT = ForceUpdateData(72, "7.1", true)
    }
}
