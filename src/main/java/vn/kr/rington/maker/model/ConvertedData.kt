/*
 * Records the outcome of converting one input path, with its state derived from success and
 * finalPath.
 */
package vn.kr.rington.maker.model

data class ConvertedData(
    val inputPath: String,
    val finalPath: String?,
    val success: Boolean,
) {
    /**
     * Success with a blank final path means started, so EMPTY reads as started.
     */
    fun isStart(): Boolean {
        return success && (finalPath.isNullOrBlank())
    }
    fun isSuccess(): Boolean {
        return success && (finalPath.isNullOrBlank()).not()
    }
    fun isError(): Boolean {
        return success.not()
    }
    companion object {
        val EMPTY = ConvertedData("", "", true)
        val ERROR = ConvertedData("", "", false)
    }
}
