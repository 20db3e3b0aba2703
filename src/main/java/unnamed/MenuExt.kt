/*
 * Builds and shows anchored dropdown menus with the material popup menu DSL. Each function builds
 * a new menu with one section, styles it, and shows it against anchorView using that view's
 * context. Choosing an item calls the caller's listener with a value tied to that item, either an
 * enum constant or strings from parallel lists. The two action menus use icons and gravity END or
 * CENTER; the pickers are centered and shifted by dimension resources. No state is kept between
 * calls, and each menu is rebuilt every time.
 */
package unnamed

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.popupMenu
import vn.kr.rington.maker.R
import vn.kr.rington.common.R as AppR
import vn.kr.rington.common.R as CommonR
import vn.kr.rington.maker.model.AudioFormatType
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.VideoFormatBitrateType
import vn.kr.rington.maker.model.VideoToMp3More
import vn.kr.rington.maker.model.video_editor.listAudioFormatExtension
import vn.kr.rington.maker.model.video_editor.listBitrateTextVideo
import vn.kr.rington.maker.model.video_editor.listBitrateValueVideo
import vn.kr.rington.maker.model.video_editor.listGenre
import vn.kr.rington.maker.model.video_editor.listVideoFormatText
import vn.kr.rington.maker.model.video_editor.listVideoFormatValue

/**
 * Shows file actions with icons. Cutter, share and info always appear. Voice changer appears only
 * when isVideo is false, and edit name and delete appear only when canWrite is true. For example,
 * isVideo=true with canWrite=false gives three items: cutter, share, info. canWrite defaults to
 * true and comes before anchorView, so callers that omit it must pass the later arguments by name.
 */
fun showPopupMenuAudioFile(
    isVideo: Boolean,
    canWrite: Boolean = true,
    anchorView: View,
    listener: ((EventClickAudio) -> Unit)
) {
    val dropDownMenu = popupMenu {
        // AppR and CommonR are both aliases of the common module's R, so this style and the later
        // dimens resolve from the same class.
        style = AppR.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.END
        // Both colors are resolved once from the anchor's context and reused by every item in the
        // section.
        val textColor = ContextCompat.getColor(anchorView.context, R.color.colorTextPrimary)
        val tintColor = ContextCompat.getColor(anchorView.context, R.color.colorIconPrimary)
        section {
            item {
                label = anchorView.context.getString(R.string.txt_cutter)
                labelColor = textColor
                icon = R.drawable.ic_cut
                iconColor = tintColor
                callback = {
                    listener(EventClickAudio.AUDIO_CUTTER)
                }
            }
            // Voice changer is offered only for audio files, so video files never produce
            // VOICE_CHANGER.
            if (!isVideo) {
                item {
                    label = anchorView.context.getString(R.string.txt_voice_changer)
                    labelColor = textColor
                    icon = R.drawable.ic_voice_change_empty
                    iconColor = tintColor
                    callback = {
                        listener(EventClickAudio.VOICE_CHANGER)
                    }
                }
            }

            // Edit name and delete sit under separate canWrite checks. The menu order stays
            // cutter, voice changer, edit name, delete, share, info whichever items are dropped.
            if (canWrite) {
                item {
                    label = anchorView.context.getString(R.string.txt_edit_name)
                    labelColor = textColor
                    icon = R.drawable.ic_editname
                    iconColor = tintColor
                    callback = {
                        listener(EventClickAudio.EDIT_NAME)
                    }
                }
            }

            if (canWrite) {
                item {
                    label = anchorView.context.getString(R.string.txt_delete_file)
                    labelColor = textColor
                    icon = R.drawable.ic_delete
                    iconColor = tintColor
                    callback = {
                        listener(EventClickAudio.DELETE)
                    }
                }
            }

            item {
                label = anchorView.context.getString(R.string.txt_share)
                labelColor = textColor
                icon = R.drawable.ic_share_dialog
                iconColor = tintColor
                callback = {
                    listener(EventClickAudio.SHARE)
                }
            }

            item {
                label = anchorView.context.getString(R.string.txt_info)
                labelColor = textColor
                icon = R.drawable.icon_audio_info
                iconColor = tintColor
                callback = {
                    listener(EventClickAudio.INFO)
                }
            }
        }
    }
    // The menu is shown immediately and no reference is returned or kept, so the caller cannot
    // dismiss it directly.
    dropDownMenu.show(anchorView.context, anchorView)
}

/**
 * Lists every AudioFormatType constant in declaration order. Each label is the constant's raw enum
 * name, and the listener receives that constant.
 */
fun showPopupMenuSelectFormat(
    anchorView: View,
    listener: ((AudioFormatType) -> Unit)
) {

    // Offsets are pixel sizes from dp dimensions. The vertical offset is passed negated and the
    // horizontal one as is, so the centered menu moves opposite to a positive vertical offset and
    // to the positive side horizontally.
    val offsetY = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_20dp)
    val offsetX = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_40dp)

    val dropDownMenu = popupMenu {
        style = AppR.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -offsetY
        dropDownHorizontalOffset = offsetX
        val textColor = ContextCompat.getColor(anchorView.context, AppR.color.colorTextView)
        section {
            // Adding a constant to the enum adds a menu entry automatically, labeled with its
            // name.
            AudioFormatType.values().forEach { type ->
                item {
                    label = type.name
                    labelColor = textColor
                    callback = {
                        listener(type)
                    }
                }
            }
        }
    }
    dropDownMenu.show(anchorView.context, anchorView)
}

/**
 * Same layout as the audio format picker, but labels come from each constant's rawName rather than
 * its enum name.
 */
fun showPopupMenuSelectBitrate(
    anchorView: View,
    listener: ((VideoFormatBitrateType) -> Unit)
) {

    val offsetY = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_20dp)
    val offsetX = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_40dp)

    val dropDownMenu = popupMenu {
        style = AppR.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -offsetY
        dropDownHorizontalOffset = offsetX
        val textColor = ContextCompat.getColor(anchorView.context, AppR.color.colorTextView)
        section {
            VideoFormatBitrateType.values().forEach { type ->
                item {
                    label = type.rawName
                    labelColor = textColor
                    callback = {
                        listener(type)
                    }
                }
            }
        }
    }
    dropDownMenu.show(anchorView.context, anchorView)
}

/**
 * Each label is a genre string from listGenre, and the listener receives that same string. An
 * empty list shows a menu with no items.
 */
fun showPopupGenre(
    anchorView: View,
    listener: ((String) -> Unit)
) {

    val offsetY = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_20dp)
    val offsetX = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_40dp)

    val dropDownMenu = popupMenu {
        style = AppR.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -offsetY
        dropDownHorizontalOffset = offsetX
        val textColor = ContextCompat.getColor(anchorView.context, AppR.color.colorTextView)
        section {
            listGenre.forEach { type ->
                item {
                    label = type
                    labelColor = textColor
                    callback = {
                        listener(type)
                    }
                }
            }
        }
    }
    dropDownMenu.show(anchorView.context, anchorView)
}

/**
 * Labels come from listBitrateTextVideo, and the paired value comes from listBitrateValueVideo at
 * the same index. Tapping the third entry calls listener(listBitrateTextVideo[2],
 * listBitrateValueVideo[2]).
 */
fun showPopupBitrateVideo(
    anchorView: View,
    listener: ((String, String) -> Unit)
) {

    val offsetY = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_20dp)
    val offsetX = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_40dp)

    val dropDownMenu = popupMenu {
        style = AppR.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -offsetY
        dropDownHorizontalOffset = offsetX
        val textColor = ContextCompat.getColor(anchorView.context, AppR.color.colorTextView)
        section {
            // The index lookup runs only when the item is clicked, so a shorter value list would
            // fail on that click, not while the menu is built.
            listBitrateTextVideo.forEachIndexed { index, type ->
                item {
                    label = type
                    labelColor = textColor
                    callback = {
                        listener(type, listBitrateValueVideo[index])
                    }
                }
            }
        }
    }
    dropDownMenu.show(anchorView.context, anchorView)
}

/**
 * Each tap reports three strings at the label's index: the label text, the entry from
 * listAudioFormatExtension and the entry from listVideoFormatValue. Both lists must be at least as
 * long as listVideoFormatText.
 */
fun showPopupFormatVideo(
    anchorView: View,
    listener: ((String, String, String) -> Unit)
) {

    val offsetY = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_20dp)
    val offsetX = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_40dp)

    val dropDownMenu = popupMenu {
        style = AppR.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -offsetY
        dropDownHorizontalOffset = offsetX
        val textColor = ContextCompat.getColor(anchorView.context, AppR.color.colorTextView)
        section {
            // Index i ties the label to listAudioFormatExtension[i] and listVideoFormatValue[i],
            // so the three lists must stay in the same order.
            listVideoFormatText.forEachIndexed { index, type ->
                item {
                    label = type
                    labelColor = textColor
                    callback = {
                        listener(type, listAudioFormatExtension[index], listVideoFormatValue[index])
                    }
                }
            }
        }
    }
    dropDownMenu.show(anchorView.context, anchorView)
}

/**
 * Shows a two-item action menu: cutter reports CUTTER and delete reports REMOVE. It reuses the
 * cutter and delete strings and icons from the audio file menu.
 */
fun showPopupMenuMultipleVideoToMp3(
    anchorView: View,
    listener: ((VideoToMp3More) -> Unit)
) {
    val offsetY = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_20dp)
    val offsetX = anchorView.context.resources.getDimensionPixelSize(CommonR.dimen.space_40dp)

    val dropDownMenu = popupMenu {
        // Unlike the other menus, the style here and the black label and icon colors come from the
        // maker module's R, not the common one.
        style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -offsetY
        dropDownHorizontalOffset = offsetX
        val textColor = ContextCompat.getColor(anchorView.context, R.color.black)
        val tintColor = ContextCompat.getColor(anchorView.context, R.color.black)
        section {
            item {
                label = anchorView.context.getString(R.string.txt_cutter)
                labelColor = textColor
                icon = R.drawable.ic_cut
                iconColor = tintColor
                callback = {
                    listener(VideoToMp3More.CUTTER)
                }
            }

            item {
                label = anchorView.context.getString(R.string.txt_delete_file)
                labelColor = textColor
                icon = R.drawable.ic_delete
                iconColor = tintColor
                callback = {
                    listener(VideoToMp3More.REMOVE)
                }
            }
        }
    }
    dropDownMenu.show(anchorView.context, anchorView)
}
