package com.torsavia.videotomp3

/**
 * Unlike DataForVideoCutter, startTime and endTime here are Int, not Long.
 */
open class VideoBean(
    override var id: Long,
    override var inputPath: String,
    override var outputPath: String,
    override var fileName: String,
    override var duration: Long,
    override var size: Long,
    var fadeIn: Long,
    var fadeOut: Long,
    var isMute: Boolean,
    var stable: Boolean,
    var startTime: Int,
    var endTime: Int,
    var volume: Float
) : BaseMediaBean(id, inputPath, outputPath, fileName, duration, size) {

}
