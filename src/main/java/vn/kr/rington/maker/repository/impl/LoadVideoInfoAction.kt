/*
 * Video counterpart of the audio info loader. Once told the library loaded, it fetches video info
 * for videoPath, logs the raw result and emits it converted with the path attached. A failed load
 * ends the Single with an error.
 */
package vn.kr.rington.maker.repository.impl

import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.toMap
import com.torsavia.videotomp3.toVideoInfo
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

class LoadVideoInfoAction(
    private val videoPath: String,
    private val emitter: SingleEmitter<VideoInfo>
) : (Boolean) -> Unit {
    override fun invoke(isLoadSuccess: Boolean) {
        if (isLoadSuccess) {
            val videoInfo = VideoAction.getInstance().getVideoInfo(videoPath)
            Timber.e("AAAAAAA ===> video = $videoInfo")
            emitter.onSuccess(videoInfo.toMap().toVideoInfo(videoPath))
        } else {
            emitter.onError(Throwable("Load lib error"))
        }
    }
}
