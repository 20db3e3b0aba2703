/*
 * Maps each Long emission to the current save progress reported by AIVoiceChanger.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import io.microshow.aisound.AIVoiceChanger
import io.reactivex.rxjava3.functions.Function

object SaveProgressMapper : Function<Long, Int> {
    /**
     * The incoming Long is ignored; each call reads a fresh value from the AIVoiceChanger
     * singleton.
     */
    override fun apply(t: Long): Int {
        return AIVoiceChanger.instance.currentSaveProgress()
    }
}
