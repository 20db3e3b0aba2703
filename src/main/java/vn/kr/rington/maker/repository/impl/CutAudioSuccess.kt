/*
 * Turns an emitter and output path into a no-argument function that emits the path as success.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

class CutAudioSuccess(
        private val emitter: SingleEmitter<String>,
        private val outputPath: String
) : () -> Unit {
    override fun invoke() {
        emitter.onSuccess(outputPath)
    }

}
