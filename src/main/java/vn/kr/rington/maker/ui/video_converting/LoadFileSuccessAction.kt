package vn.kr.rington.maker.ui.video_converting

import io.reactivex.rxjava3.core.SingleEmitter

import vn.kr.rington.maker.helper.database.FileEntity

// Delivers the loaded files to the waiting Single.
internal class LoadFileSuccessAction(
    private val emitter: SingleEmitter<List<FileEntity>>,
    private val files: List<FileEntity>
) : Function0<Unit> {
    /**
     * Completes the Single; RxJava ignores onSuccess after the Single has already terminated.
     */
    override fun invoke() {
        emitter.onSuccess(files)
    }
}
