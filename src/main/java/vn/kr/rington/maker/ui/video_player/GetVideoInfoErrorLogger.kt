/*
 * RxJava error consumer that logs any throwable through Timber and does nothing else.
 */
package vn.kr.rington.maker.ui.video_player

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

private object GetVideoInfoErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }

}
