package vn.kr.rington.maker.model.video_editor

/**
 * The audio converter's choice, saved for the worker: the output extension.
 */
data class AudioFormatData(val audioFormat: String) {
    companion object {
        val EMPTY = AudioFormatData("mp3")
    }
}
