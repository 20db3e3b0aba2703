/*
 * Callbacks AudioEditableView fires when a drag starts and a time is committed.
 */
package com.dortaza.view

interface OnEditAudioListener {
    fun onTouchView()
    fun onCurrentTimeChangeCompleted(time: Long, viewState: Int)
}
