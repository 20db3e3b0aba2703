package vn.kr.rington.maker.ui.video_converting

import io.reactivex.rxjava3.functions.Consumer

import vn.kr.rington.maker.model.AudioFile

// Passes the loaded audio file on to the callback.
internal class AudioFileConsumer(private val callback: (AudioFile) -> Unit) : Consumer<AudioFile> {
    /**
     * Calls back on the delivering thread; nothing here switches threads.
     */
    override fun accept(it: AudioFile) {
        callback.invoke(it)
    }
}
