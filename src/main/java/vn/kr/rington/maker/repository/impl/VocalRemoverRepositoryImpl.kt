/*
 * Sends a local audio file to a remote vocal-removal service, asks the service to process it, and
 * downloads a result URL to the configured output file. All calls return RxJava Singles that are
 * subscribed on the IO scheduler. Both aiVocalRemover overloads chain the upload and then the
 * processing call with flatMap. Processing therefore starts only after the upload succeeds, and an
 * upload error skips it. The processing request uses the file name returned by the upload plus
 * action, key and web values read from preferences.
 */
package vn.kr.rington.maker.repository.impl

import android.content.Context
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.UUID
import okhttp3.MultipartBody
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.RxNetwork
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.helper.download.DownloadUtils
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioResultResponse
import vn.kr.rington.maker.model.UploadRequestBody
import vn.kr.rington.maker.model.UploadRequestBody.ProcessingCallback
import vn.kr.rington.maker.model.UploadRequestBody.UploadCallback
import vn.kr.rington.maker.model.UploadResponse
import vn.kr.rington.maker.repository.VocalRemoverRepository
import vn.kr.rington.maker.services.VocalRemoverService
import vn.kr.rington.maker.ui.text_to_audio.getVocalRemover

class VocalRemoverRepositoryImpl(
    private val context: Context,
    private val vocalRemoverService: VocalRemoverService,
    val appPreference: AppPreference,
) : VocalRemoverRepository {


    /**
     * The multipart part is named "fileName" and gets a random UUID as its filename, so the local
     * file name is not sent. UploadRequestBody wraps the converted file together with the upload
     * callback.
     */
    override fun uploadFile(
        audioFile: AudioFile,
        callback: UploadCallback,
    ): Single<UploadResponse> = vocalRemoverService
        .uploadMp3(
            MultipartBody.Part.createFormData(
                "fileName",
                UUID.randomUUID().toString(),
                UploadRequestBody(audioFile.toFile(context), "audio", callback)
            )
        ).subscribeOn(Schedulers.io())

    override fun removeVocal(uploadResponse: UploadResponse): Single<AudioResultResponse> {
        // The settings are read again on every call, so a change to them applies from the next
        // request on.
        val vocalRemover = appPreference.getVocalRemover()
        return vocalRemoverService
            .processMp3(
                uploadResponse.file_name,
                vocalRemover.vocal_remover_data.action,
                vocalRemover.vocal_remover_data.key,
                vocalRemover.vocal_remover_data.web,
            )
            .subscribeOn(Schedulers.io())
    }

    override fun aiVocalRemover(
        audioFile: AudioFile,
        callback: UploadCallback,
        processingCallBack: ProcessingCallback
    ): Single<AudioResultResponse> = uploadFile(audioFile, callback)
        .subscribeOn(Schedulers.io())
        .flatMap {
            // Reports 0 when the upload has finished and before the processing request is built.
            processingCallBack.onProcessingUpdate(0)
            removeVocal(it)
        }.subscribeOn(Schedulers.io())


    /**
     * Works like the AudioFile overload, except that File(path).toAudioFile runs as soon as this
     * method is called, not when the Single is subscribed.
     */
    override fun aiVocalRemover(
        path: String,
        callback: UploadCallback,
        processingCallBack: ProcessingCallback
    ): Single<AudioResultResponse> = uploadFile(File(path).toAudioFile, callback)
        .flatMap {
            processingCallBack.onProcessingUpdate(0)
            removeVocal(it)
        }.subscribeOn(Schedulers.io())

    override fun downloadFile(urlDownload: String, progress: (percent: Int) -> Unit): Single<String> =
        RxNetwork.checkNetwork(context).flatMap {
            // The download runs only if the network check emits a value. If the check fails, its
            // error goes to the subscriber and nothing is downloaded.
            Single.fromCallable {
                // Report progress only when the whole percentage changes
                var oldProgress = -1
                DownloadUtils.download(urlDownload, appPreference.fileNameOutput) { downloaded, total ->
                    if (total > 0) {
                        // The percentage uses integer division. For example, 512 of 2048 bytes
                        // gives 25. When total is zero or less, no progress is reported.
                        val percent = (downloaded * 100 / total).toInt()
                        if (percent != oldProgress) {
                            oldProgress = percent
                            progress(percent)
                        }
                    }
                }
            }.subscribeOn(Schedulers.io())
        }


}
