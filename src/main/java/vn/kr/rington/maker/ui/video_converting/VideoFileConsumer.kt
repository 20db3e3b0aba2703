package vn.kr.rington.maker.ui.video_converting

import io.reactivex.rxjava3.functions.Consumer

import vn.kr.rington.maker.model.AudioFile

// Passes the loaded video file on to the callback.
internal class VideoFileConsumer(private val callback: (AudioFile) -> Unit) : Consumer<AudioFile> {
    /**
     * Video results arrive as AudioFile too; no thread switch happens here.
     */
    override fun accept(it: AudioFile) {
        callback.invoke(it)
    }
}
