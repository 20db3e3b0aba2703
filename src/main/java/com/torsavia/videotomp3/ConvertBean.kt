/*
 * Bundles the settings of one item: the thirteen overridden properties go unchanged to the
 * VideoBean constructor, and the extra vars hold tag text, genre, format, bitrate, frequency,
 * channel and cover.
 */
package com.torsavia.videotomp3

/**
 * Every property is a var with no default, so callers must supply all values when constructing.
 */
class ConvertBean(
    override var id: Long,
    override var inputPath: String,
    override var outputPath: String,
    override var fileName: String,
    override var duration: Long,
    override var size: Long,
    override var fadeIn: Long,
    override var fadeOut: Long,
    override var isMute: Boolean,
    override var stable: Boolean,
    override var startTime: Int,
    override var endTime: Int,
    override var volume: Float,
    var title: String,
    var artist: String,
    var album: String,
    var genre: Int,
    var track: String,
    var year: String,
    var G: Boolean,
    var checkedConvertOneVideo: Boolean,
    var typeFormat: Int,
    var bitrate: Int,
    var frequency: Int,
    var channel: Int,
    var cover: String
) : VideoBean(id, inputPath, outputPath, fileName, duration, size, fadeIn, fadeOut, isMute, stable, startTime, endTime, volume)
