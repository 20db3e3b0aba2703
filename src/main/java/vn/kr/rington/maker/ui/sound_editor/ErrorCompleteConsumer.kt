/*
 * On a stream error, still completes with the originally selected list so the caller gets its
 * input back, then logs the throwable.
 */
package vn.kr.rington.maker.ui.sound_editor

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import vn.kr.rington.maker.model.AudioFile

internal class ErrorCompleteConsumer(private val onCompleted: (List<AudioFile>) -> Unit,
                                     private val listAudioSelected: List<AudioFile>): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onCompleted.invoke(listAudioSelected)
        Timber.e(t)
    }
}
