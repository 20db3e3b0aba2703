/*
 * Single-method callback that receives a progress value as a Long.
 */
package com.torsavia.videotomp3

interface ConvertListener {
    fun progress(progress: Long)
}
