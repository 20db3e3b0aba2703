/*
 * Binds one file-browser row from a StorageType item, taking every displayed value from its
 * audioFile. Folders show only an item count, while files also show their type, their parent
 * folder name and, for audio MIME types, an extra-actions checkbox. APK files take their icon and
 * label from the package info; other entries load a rounded thumbnail. Taps go to the item's
 * internalStorageListener, which receives the same audioFile.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import androidx.core.view.isVisible
import vn.kr.rington.common.R
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.getAPKInfo
import vn.kr.rington.common.extension.getMimeType
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.listMimeTypeAudio
import vn.kr.rington.common.extension.loadAPK
import vn.kr.rington.common.extension.loadUrl
import vn.kr.rington.common.extension.visible
import vn.kr.rington.maker.databinding.ItemFileBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class StorageViewHolder(itemView: View) : BaseViewHolder<MyViewType.StorageType>(itemView) {
    /**
     * Inflated views are bound once, on the first onBind, and then reused for every later bind of
     * this holder.
     */
    private val binding: ItemFileBinding by lazy {
        ItemFileBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.StorageType, position: Int) {
        super.onBind(data, position)

        val audioFile = data.audioFile

        val context = itemView.context
        // The MIME type is resolved on every bind, for folders too, but only the file branch reads
        // it.
        val fileType = audioFile.toFile(context).getMimeType()
        // Both branches set visibility explicitly, so a recycled row that last showed a file hides
        // its file-only views when it shows a folder, and the reverse.
        val sizeInFile = if (audioFile.isDirectory) {
            binding.apply {
                folderName.gone()
                txtTypeFile.gone()
                iconCheckbox.gone()
            }

            audioFile.countInFile
        } else {
            binding.apply {
                folderName.visible()
                txtTypeFile.visible()
                // Only audio MIME types get the checkbox, so a text file keeps type and folder
                // labels but offers no extra-actions entry.
                iconCheckbox.isVisible = listMimeTypeAudio().contains(fileType)
            }
            binding.txtTypeFile.text = audioFile.getTypeFile(context)
            binding.folderName.text = audioFile.getFolderName(context)

            audioFile.getSizeInfo()
        }

        // For example, a size of "3 MB" and a date of "Jan 1" give "3 MB | Jan 1"; for a folder
        // the first part is its item count.
        binding.tvInfo.text = String.format("%s | %s", sizeInFile, audioFile.getDateInfo())

        if (audioFile.isApkFile(context)) {
            val appApkData = context.getAPKInfo(audioFile.path)
            binding.iconFile.loadAPK(appApkData.drawable)
            binding.tvNameFile.text = appApkData.name
        } else {
            binding.tvNameFile.text = audioFile.name
            // The corner radius is read in pixels from the shared space_8dp dimension.
            val radiusCorner = itemView.context.resources.getDimensionPixelSize(R.dimen.space_8dp)
            binding.iconFile.loadUrl(audioFile.getImageThumbnail(context), radiusCorner)
        }

        binding.iconCheckbox.click {
            data.internalStorageListener.onOpenAudioMore(audioFile)
        }

        // One button covers both cases: folders go to navigation, files to opening, based on
        // isDirectory at the time of the tap.
        binding.btnOpenFile.click {
            if (audioFile.isDirectory) {
                data.internalStorageListener.onFolderClick(audioFile)
            } else {
                data.internalStorageListener.onAudioFileClick(audioFile)
            }
        }
    }
}
