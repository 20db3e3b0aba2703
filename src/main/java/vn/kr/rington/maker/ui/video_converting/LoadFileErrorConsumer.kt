/*
 * Stateless singleton, so one instance can serve every subscription; errors are logged, never
 * rethrown.
 */
package vn.kr.rington.maker.ui.video_converting

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

// Logs file-list load failures.
internal object LoadFileErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
