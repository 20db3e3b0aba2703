/*
 * RxJava error consumer that sends the throwable to Timber's error log, with no recovery.
 */
package vn.kr.rington.maker.ui.video_player

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

private object ImageRealPathErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }

}
