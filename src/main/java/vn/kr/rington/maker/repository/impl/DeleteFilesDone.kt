/*
 * Callback that completes the held Single with true when invoked.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

class DeleteFilesDone(private val emitter: SingleEmitter<Boolean>) : () -> Unit {

    override fun invoke() {
        emitter.onSuccess(true)
    }
}
