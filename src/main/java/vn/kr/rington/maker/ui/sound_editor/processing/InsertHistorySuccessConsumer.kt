/*
 * RxJava success Consumer that discards the Boolean result of a history insert.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import io.reactivex.rxjava3.functions.Consumer

object InsertHistorySuccessConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // no-op
    }
}
