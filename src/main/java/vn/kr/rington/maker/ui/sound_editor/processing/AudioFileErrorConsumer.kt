/*
 * RxJava error Consumer that ignores every Throwable it receives.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import io.reactivex.rxjava3.functions.Consumer

/**
 * Passing this as the onError handler keeps errors from reaching RxJava's global error handler.
 */
object AudioFileErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}
