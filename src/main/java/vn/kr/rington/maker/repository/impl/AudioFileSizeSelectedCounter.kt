package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.functions.Function

import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.model.AudioFile

/**
 * Mutates and returns the same audio list; with no entities, every count becomes zero.
 */
object AudioFileSizeSelectedCounter : Function<Pair<List<FileEntity>, List<AudioFile>>, List<AudioFile>> {

	override fun apply(data: Pair<List<FileEntity>, List<AudioFile>>): List<AudioFile> {
		// Each audio file gets the number of stored entries that point to its path
		data.second.forEach {
			it.sizeSelected = data.first.count { e -> it.path == e.path }
		}
		return data.second
	}

}
