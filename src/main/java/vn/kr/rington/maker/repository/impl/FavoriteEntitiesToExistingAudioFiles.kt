/*
 * Turns favorite entities into audio files and keeps only those whose path still exists on disk.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.functions.Function

import java.io.File

import vn.kr.rington.maker.helper.database.FavoriteEntity
import vn.kr.rington.maker.model.AudioFile

object FavoriteEntitiesToExistingAudioFiles : Function<List<FavoriteEntity>, List<AudioFile>> {

	override fun apply(it: List<FavoriteEntity>): List<AudioFile> {
		return it.map {
			it.toAudioFile()
		}.filter { File(it.path).exists() }
	}

}
