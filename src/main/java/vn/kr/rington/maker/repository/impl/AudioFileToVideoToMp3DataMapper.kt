/*
 * Builds one VideoToMp3Data per audio file by finding the stored conversion whose input path
 * equals the file's path.
 */
package vn.kr.rington.maker.repository.impl

import com.torsavia.videotomp3.VideoEditor

import io.reactivex.rxjava3.functions.Function

import vn.kr.rington.maker.helper.database.VideoToMp3Entity
import vn.kr.rington.maker.helper.database.toVideoEditor
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.video_editor.VideoToMp3Data

object AudioFileToVideoToMp3DataMapper : Function<Pair<List<AudioFile>, List<VideoToMp3Entity>>, List<VideoToMp3Data>> {

	override fun apply(data: Pair<List<AudioFile>, List<VideoToMp3Entity>>): List<VideoToMp3Data> {
		// Output order and length follow the audio file list, and the entity list only supplies
		// editors.
		return data.first.map {
			// Falls back to the empty editor when no stored conversion matches the file
			val videoEditor = data.second.map { e ->
				e.toVideoEditor()
			}.firstOrNull { e ->
				e.inputPath == it.path
			} ?: VideoEditor.EMPTY
			// The format text is taken from the chosen editor, so a file with no match gets the
			// empty editor's format text.
			VideoToMp3Data(
				audioFile = it,
				videoEditor = videoEditor,
				audioFormatText = videoEditor.formatText
			)
		}
	}

}
