/*
 * Logs each throwable it receives through Timber at error level and does not rethrow it.
 */
package vn.kr.rington.maker.ui.video_merger

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object DeleteVideoInDbErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
