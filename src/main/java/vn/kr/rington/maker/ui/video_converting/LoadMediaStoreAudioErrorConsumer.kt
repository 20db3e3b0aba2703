package vn.kr.rington.maker.ui.video_converting

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

// Logs failures while loading audio from the MediaStore.
internal object LoadMediaStoreAudioErrorConsumer : Consumer<Throwable> {
    /**
     * Only logs; no error result comes back from this consumer.
     */
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
