/*
 * Converts history entities to audio files, dropping any entity whose isFileExist check fails
 * before it is converted.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.functions.Function

import vn.kr.rington.maker.helper.database.HistoryEntity
import vn.kr.rington.maker.model.AudioFile

object HistoryEntitiesToAudioFiles : Function<List<HistoryEntity>, List<AudioFile>> {

	override fun apply(listEntity: List<HistoryEntity>): List<AudioFile> {
		return listEntity.mapNotNull {
			it.takeIf {
				it.isFileExist()
			}?.toAudioFile()
		}
	}

}
