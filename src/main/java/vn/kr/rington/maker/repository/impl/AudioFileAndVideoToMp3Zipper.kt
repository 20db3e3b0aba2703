/*
 * Pairs a list of audio files with a list of stored video-to-MP3 entities, unchanged, into the
 * input shape AudioFileToVideoToMp3DataMapper takes.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.functions.BiFunction

import vn.kr.rington.maker.helper.database.VideoToMp3Entity
import vn.kr.rington.maker.model.AudioFile

object AudioFileAndVideoToMp3Zipper : BiFunction<List<AudioFile>, List<VideoToMp3Entity>, Pair<List<AudioFile>, List<VideoToMp3Entity>>> {

	/**
	 * Neither list is copied or filtered here.
	 */
	override fun apply(t1: List<AudioFile>, t2: List<VideoToMp3Entity>): Pair<List<AudioFile>, List<VideoToMp3Entity>> {
		return Pair(t1, t2)
	}

}
