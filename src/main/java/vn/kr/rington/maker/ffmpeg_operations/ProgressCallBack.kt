package vn.kr.rington.maker.ffmpeg_operations

/**
 * Progress sink of a media job: [percent] from 0 to 100 for the file at [path].
 */
interface ProgressCallBack {
    fun progress(path: String, percent: Int)
}
