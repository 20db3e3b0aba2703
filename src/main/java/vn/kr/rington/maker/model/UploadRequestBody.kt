/*
 * Streams a file as an OkHttp request body while reporting upload progress as whole percentages to
 * an UploadCallback. The declared length is the file size. writeTo copies the file to the sink in
 * 2048-byte chunks and calls the callback only when the computed percentage changes.
 * ProgressUpdater wraps a single percentage report in a Runnable.
 */
package vn.kr.rington.maker.model

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class UploadRequestBody(
        private val file: File,
        private val contentType: String,
        private val callback: UploadCallback
) : RequestBody() {
    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    interface ProcessingCallback {
        fun onProcessingUpdate(percentage: Int)
    }

    override fun contentType(): MediaType? {
        // Builds the media type as "<contentType>/mpeg", so "audio" becomes "audio/mpeg"; a string
        // that cannot be parsed gives null.
        return "$contentType/mpeg".toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val contentLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val fis = FileInputStream(file)
        var uploaded: Long = 0
        var lastProgressPercentUpdate = 0
        try {
            var read: Int
            while (fis.read(buffer).also { read = it } != -1) {

                // report progress only when the percentage changes
                val progressPercent = (100 * uploaded / contentLength).toInt()
                if (lastProgressPercentUpdate != progressPercent) {
                    callback.onProgressUpdate(progressPercent)
                    lastProgressPercentUpdate = progressPercent
                }
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        } finally {
            // Closing in finally releases the file even when a sink write throws.
            fis.close()
        }
    }

    inner class ProgressUpdater(private val uploaded: Long, private val total: Long) : Runnable {
        override fun run() {
            // For example, 512 uploaded of 2048 total reports 25.
            callback.onProgressUpdate((100 * uploaded / total).toInt())
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

}
