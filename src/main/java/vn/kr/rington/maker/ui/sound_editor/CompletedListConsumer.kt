/*
 * Adapts a Kotlin callback to an RxJava Consumer by passing each emitted audio list to it
 * unchanged.
 */
package vn.kr.rington.maker.ui.sound_editor

import io.reactivex.rxjava3.functions.Consumer
import vn.kr.rington.maker.model.AudioFile

internal class CompletedListConsumer(private val onCompleted: (List<AudioFile>) -> Unit) : Consumer<List<AudioFile>> {
    override fun accept(it: List<AudioFile>) {
        onCompleted.invoke(it)
    }
}
