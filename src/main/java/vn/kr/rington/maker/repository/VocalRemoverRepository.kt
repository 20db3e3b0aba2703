/*
 * Declares vocal removal as separate steps plus combined entry points. uploadFile yields an
 * UploadResponse, and removeVocal takes that response and turns it into an AudioResultResponse.
 * downloadFile fetches a URL while reporting Int progress. The aiVocalRemover overloads accept
 * either a path or an AudioFile and take both an upload and a processing callback.
 */
package vn.kr.rington.maker.repository

import io.reactivex.rxjava3.core.Single
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioResultResponse
import vn.kr.rington.maker.model.UploadRequestBody
import vn.kr.rington.maker.model.UploadResponse

interface VocalRemoverRepository {
    fun aiVocalRemover(path: String, callback: UploadRequestBody.UploadCallback, processingCallBack: UploadRequestBody.ProcessingCallback): Single<AudioResultResponse>
    fun aiVocalRemover(audioFile: AudioFile, callback: UploadRequestBody.UploadCallback, processingCallBack: UploadRequestBody.ProcessingCallback): Single<AudioResultResponse>
    fun uploadFile(audioFile: AudioFile, callback: UploadRequestBody.UploadCallback): Single<UploadResponse>
    fun removeVocal(uploadResponse: UploadResponse): Single<AudioResultResponse>
    fun downloadFile(urlDownload: String, progress: (Int) -> Unit): Single<String>
}
