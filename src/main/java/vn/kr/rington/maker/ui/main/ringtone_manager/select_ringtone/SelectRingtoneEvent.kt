/*
 * Carries one tab's selection change. isSelected decides whether audioFile becomes the activity's
 * current choice.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone

import vn.kr.rington.common.rx.RxEvent
import vn.kr.rington.maker.model.AudioFile

open class SelectRingtoneEvent(
    val sourceType: SourceType, val position: Int, val isSelected: Boolean, val audioFile: AudioFile
) : RxEvent
