/*
 * Adapts a no-argument callback to a Consumer of Unit, so a completed emission just runs the
 * callback.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import io.reactivex.rxjava3.functions.Consumer

class DeleteHistoryConsumer(private val callback: () -> Unit) : Consumer<Unit> {
    override fun accept(t: Unit) {
        callback.invoke()
    }
}
