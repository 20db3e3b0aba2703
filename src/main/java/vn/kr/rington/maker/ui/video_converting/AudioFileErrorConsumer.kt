package vn.kr.rington.maker.ui.video_converting

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

// Logs failures while loading the audio file.
internal object AudioFileErrorConsumer : Consumer<Throwable> {
    /**
     * Only logs; the error is not passed on or retried.
     */
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
