/*
 * Builds and shows a dark popup menu anchored to a view, with one section of three filter entries.
 * The entry matching the current filter gets a red label and the others get black labels. Picking
 * an entry hands its AudioType to the listener. A fresh menu is built on every call.
 */
package vn.kr.rington.maker.widget.view

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.popupMenu
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.AudioType

fun showPopupFilterAudio(
    anchorView: View,
    audioFilterType: AudioType,
    listener: (AudioType) -> Unit
) {
    val context = anchorView.context
    popupMenu {
        style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        // Opens the dropdown aligned to the anchor's end edge.
        dropdownGravity = Gravity.END
        section {
            item {
                // The "all" entry maps to AudioType.AUDIO, so that value doubles as the unfiltered
                // choice.
                label = context.getString(R.string.txt_filter_all)
                labelColor = ContextCompat.getColor(
                    context,
                    if (audioFilterType == AudioType.AUDIO) R.color.colorBaseRed
                    else R.color.black
                )
                callback = { listener(AudioType.AUDIO) }
            }
            item {
                label = context.getString(R.string.txt_filter_recent)
                labelColor = ContextCompat.getColor(
                    context,
                    if (audioFilterType == AudioType.RECENT) R.color.colorBaseRed
                    else R.color.black
                )
                callback = { listener(AudioType.RECENT) }
            }
            item {
                label = context.getString(R.string.txt_filter_recorded)
                labelColor = ContextCompat.getColor(
                    context,
                    if (audioFilterType == AudioType.RECORDED) R.color.colorBaseRed
                    else R.color.black
                )
                callback = { listener(AudioType.RECORDED) }
            }
        }
    }.show(anchorView.context, anchorView)
}
