package vn.kr.rington.maker.ui.video_converting

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

// Logs failures while loading the video file.
internal object VideoFileErrorConsumer : Consumer<Throwable> {
    /**
     * Only logs; nothing else sees the error.
     */
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
