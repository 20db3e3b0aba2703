/*
 * RxJava error Consumer that logs each Throwable through Timber at error level.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object DeleteFileErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
