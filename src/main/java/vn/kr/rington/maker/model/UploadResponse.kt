/*
 * Server reply to an upload: error flag, message and stored file location.
 */
package vn.kr.rington.maker.model

data class UploadResponse(
        val error: Boolean,
        val message: String,
        val file_name: String,
        val file_path: String
)
