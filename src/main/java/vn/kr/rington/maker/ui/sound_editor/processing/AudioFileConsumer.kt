/*
 * Wraps a callback in an RxJava Consumer, so each emitted AudioFile is handed to that callback
 * unchanged.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import io.reactivex.rxjava3.functions.Consumer
import vn.kr.rington.maker.model.AudioFile

class AudioFileConsumer(private val callback: (AudioFile) -> Unit) : Consumer<AudioFile> {
    override fun accept(t: AudioFile) {
        callback.invoke(t)
    }
}
