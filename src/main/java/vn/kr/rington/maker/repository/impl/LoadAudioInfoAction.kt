/*
 * Invoked with whether the library loaded. When it has, it asks the VideoAction singleton for
 * audio info on audioPath, converts the result through a map into AudioInfo and emits it;
 * otherwise the Single fails with an error.
 */
package vn.kr.rington.maker.repository.impl

import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.toAudioInfo
import com.torsavia.videotomp3.toMap
import io.reactivex.rxjava3.core.SingleEmitter

class LoadAudioInfoAction(
    private val audioPath: String,
    private val emitter: SingleEmitter<AudioInfo>
) : (Boolean) -> Unit {
    override fun invoke(isLoadSuccess: Boolean) {
        if (isLoadSuccess) {
            val audioInfo = VideoAction.getInstance().getAudioInfo(audioPath).toMap().toAudioInfo()
            emitter.onSuccess(audioInfo)
        } else {
            emitter.onError(Throwable("Load lib error"))
        }
    }
}
