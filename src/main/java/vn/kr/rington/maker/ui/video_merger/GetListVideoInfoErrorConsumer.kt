/*
 * Logs any throwable passed in through Timber as an error, without rethrowing.
 */
package vn.kr.rington.maker.ui.video_merger

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object GetListVideoInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
