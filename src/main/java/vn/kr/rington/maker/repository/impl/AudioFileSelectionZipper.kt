/*
 * Pairs stored file entities with audio files, unchanged, into the shape
 * AudioFileSizeSelectedCounter takes.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.functions.BiFunction

import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.model.AudioFile

object AudioFileSelectionZipper : BiFunction<List<FileEntity>, List<AudioFile>, Pair<List<FileEntity>, List<AudioFile>>> {

	override fun apply(t1: List<FileEntity>, t2: List<AudioFile>): Pair<List<FileEntity>, List<AudioFile>> {
		return Pair(t1, t2)
	}

}
