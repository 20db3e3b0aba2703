package vn.kr.rington.common.helper

/**
 * The last renamed file and when it was renamed (epoch ms).
 */
data class RenameData(val lastPath: String, val updateAt: Long) {
    companion object {
        val EMPTY = RenameData("", 0L)
    }
}
