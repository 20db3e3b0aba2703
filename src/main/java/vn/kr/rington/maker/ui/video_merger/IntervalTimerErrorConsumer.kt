/*
 * Reports every received throwable to Timber at error level and swallows it.
 */
package vn.kr.rington.maker.ui.video_merger

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object IntervalTimerErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
