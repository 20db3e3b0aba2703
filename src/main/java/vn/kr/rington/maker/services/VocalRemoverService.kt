package vn.kr.rington.maker.services

import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import vn.kr.rington.maker.model.AudioResultResponse
import vn.kr.rington.maker.model.UploadResponse

/**
 * Vocal-remover web API (base URL: R.string.vocal_remover_base_url). The upload takes the part
 * "fileName"; the processing call names the uploaded file and the remote-config action, key and web.
 */
interface VocalRemoverService {
    @Multipart
    @POST("upload")
    fun uploadMp3(@Part file: MultipartBody.Part): Single<UploadResponse>

    @FormUrlEncoded
    @POST("process")
    fun processMp3(
        @Field("file_name") fileName: String,
        @Field("action") action: String,
        @Field("key") key: String,
        @Field("web") web: String
    ): Single<AudioResultResponse>
}
