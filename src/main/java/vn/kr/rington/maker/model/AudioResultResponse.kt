/*
 * Holds a processing result: an error flag, a message, and paths to the full, vocal and
 * instrumental outputs.
 */
package vn.kr.rington.maker.model

data class AudioResultResponse(val error: Boolean, val message: String, val file_path: String,
                               val vocal_path: String,
                               val instrumental_path: String)
