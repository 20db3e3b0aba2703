/*
 * Maps each compression preset to a percentage scale and a display label.
 */
package com.torsavia.videotomp3

/**
 * Compress Video Type with [percentScale]
 */
enum class CompressVideoType(val percentScale: Int, val rawName: String) {

    SMALL(50, "Small File"),

    MEDIUM(75, "Medium File"),

    LARGE(100, "Large File"),

    CUSTOM(200, "Custom");

}
