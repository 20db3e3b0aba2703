/*
 * Reads the duration tag of audioFile's path with MediaMetadataRetriever and emits a copy carrying
 * it. If reading throws an Exception, the original AudioFile is emitted unchanged instead of an
 * error.
 */
package vn.kr.rington.maker.repository.impl

import android.media.MediaMetadataRetriever
import io.reactivex.rxjava3.core.SingleEmitter
import vn.kr.rington.maker.model.AudioFile

class GetDurationAction(
    private val audioFile: AudioFile,
    private val emitter: SingleEmitter<AudioFile>
) : () -> Unit {
    override fun invoke() {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(audioFile.path)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing or non-numeric duration tag becomes 0L rather than failing the Single.
            emitter.onSuccess(audioFile.copy(duration = duration?.toLongOrNull() ?: 0L))
        } catch (e: Exception) {
            emitter.onSuccess(audioFile)
        } finally {
            // Release runs on the success path and on the fallback path alike, so the retriever is
            // freed either way.
            retriever.release()
        }
    }
}
