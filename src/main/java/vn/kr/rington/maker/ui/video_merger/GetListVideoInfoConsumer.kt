/*
 * Forwards each emitted list of VideoInfo, unchanged, to the callback supplied at construction.
 */
package vn.kr.rington.maker.ui.video_merger

import com.torsavia.videotomp3.VideoInfo
import io.reactivex.rxjava3.functions.Consumer

class GetListVideoInfoConsumer(val callback: (list: List<VideoInfo>) -> Unit) : Consumer<List<VideoInfo>> {
    override fun accept(it: List<VideoInfo>) {
        callback.invoke(it)
    }
}
