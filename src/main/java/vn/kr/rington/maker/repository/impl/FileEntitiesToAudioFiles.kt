/*
 * Converts file entities to audio files one for one, keeping order and skipping any existence
 * check.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.functions.Function

import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.model.AudioFile

object FileEntitiesToAudioFiles : Function<List<FileEntity>, List<AudioFile>> {

	override fun apply(it: List<FileEntity>): List<AudioFile> {
		return it.map {
			it.toAudioFile()
		}
	}

}
