/*
 * RxJava error Consumer that ignores every Throwable it receives.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import io.reactivex.rxjava3.functions.Consumer

object DeleteHistoryErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}
