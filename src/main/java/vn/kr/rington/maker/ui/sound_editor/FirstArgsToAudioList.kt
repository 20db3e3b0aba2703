package vn.kr.rington.maker.ui.sound_editor

import io.reactivex.rxjava3.functions.Function
import vn.kr.rington.maker.model.AudioFile

/** Keeps the audio files from the first argument array, or nothing if there is none. */
internal object FirstArgsToAudioList : Function<List<Array<Any>>, List<AudioFile>> {
    override fun apply(it: List<Array<Any>>): List<AudioFile> {
        // An empty list gives an empty result, and elements that are not AudioFile are dropped.
        return (it.firstOrNull() ?: arrayOf()).filterIsInstance<AudioFile>()
    }
}
