/*
 * Converts each stored video-to-MP3 entity into a VideoEditor, one for one, in the same order.
 */
package vn.kr.rington.maker.repository.impl

import com.torsavia.videotomp3.VideoEditor

import io.reactivex.rxjava3.functions.Function

import vn.kr.rington.maker.helper.database.VideoToMp3Entity
import vn.kr.rington.maker.helper.database.toVideoEditor

object FindAllVideoToMp3Mapper : Function<List<VideoToMp3Entity>, List<VideoEditor>> {

	override fun apply(it: List<VideoToMp3Entity>): List<VideoEditor> {
		return it.map {
			it.toVideoEditor()
		}
	}

}
