/*
 * Open, overridable holder of one media item's paths, name, duration and size.
 */
package com.torsavia.videotomp3

open class BaseMediaBean (
    open var id: Long,
    open var inputPath: String,
    open var outputPath: String,
    open var fileName: String,
    open var duration: Long,
    open var size: Long
) {

}
