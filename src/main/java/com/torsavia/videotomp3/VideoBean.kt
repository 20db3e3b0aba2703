/*
 * Adds editing settings to the shared media fields passed to BaseMediaBean: fade times, mute,
 * stable, an Int trim range and a volume, all mutable and overridable.
 */
package com.torsavia.videotomp3

open class VideoBean(
    override var id: Long,
    override var inputPath: String,
    override var outputPath: String,
    override var fileName: String,
    override var duration: Long,
    override var size: Long,
    open var fadeIn: Long,
    open var fadeOut: Long,
    open var isMute: Boolean,
    open var stable: Boolean,
    open var startTime: Int,
    open var endTime: Int,
    open var volume: Float
) : BaseMediaBean(id, inputPath, outputPath, fileName, duration, size) {

}
