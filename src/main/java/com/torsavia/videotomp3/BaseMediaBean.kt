package com.torsavia.videotomp3

/**
 * Open, with every field a var, so subclasses can extend it and update it in place.
 */
open class BaseMediaBean (
    var i: Long,
    var inputPath: String,
    var outputPath: String,
    var l: String,
    var duration: Long,
    var n: Long
) {

}
