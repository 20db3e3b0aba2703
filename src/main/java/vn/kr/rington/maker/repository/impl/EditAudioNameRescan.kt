/*
 * Rescans the pair's second path, then completes the Single with the whole pair once the rescan
 * reports back.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

import vn.kr.rington.common.extension.rescanPath

class EditAudioNameRescan(private val fileRepository: FileRepositoryImpl,
						  private val pair: Pair<String, String>,
						  private val emitter: SingleEmitter<Pair<String, String>>) : () -> Unit {

	override fun invoke() {
		// The Single stays pending until rescanPath calls this block.
		fileRepository.context.rescanPath(pair.second) {
			emitter.onSuccess(pair)
		}
	}
}
