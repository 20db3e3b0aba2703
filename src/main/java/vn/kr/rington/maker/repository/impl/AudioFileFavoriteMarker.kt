/*
 * Sets each audio file's favorite flag by matching its path against the favorite entities.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.functions.Function

import vn.kr.rington.maker.helper.database.FavoriteEntity
import vn.kr.rington.maker.model.AudioFile

object AudioFileFavoriteMarker : Function<Pair<List<AudioFile>, List<FavoriteEntity>>, List<AudioFile>> {

	override fun apply(data: Pair<List<AudioFile>, List<FavoriteEntity>>): List<AudioFile> {
		return data.first.map {
			// The flag is set on the existing objects, so the returned list holds the same
			// instances; an empty favorite list clears every flag.
			it.isFavorite = data.second.any { e -> e.path == it.path }
			it
		}
	}

}
