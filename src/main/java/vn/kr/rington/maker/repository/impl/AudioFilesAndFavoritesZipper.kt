/*
 * Pairs audio files with favorite entities, unchanged, producing the input AudioFileFavoriteMarker
 * expects.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.functions.BiFunction

import vn.kr.rington.maker.helper.database.FavoriteEntity
import vn.kr.rington.maker.model.AudioFile

object AudioFilesAndFavoritesZipper : BiFunction<List<AudioFile>, List<FavoriteEntity>, Pair<List<AudioFile>, List<FavoriteEntity>>> {

	override fun apply(t1: List<AudioFile>, t2: List<FavoriteEntity>): Pair<List<AudioFile>, List<FavoriteEntity>> {
		return Pair(t1, t2)
	}

}
