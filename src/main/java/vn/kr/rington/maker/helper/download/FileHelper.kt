package vn.kr.rington.maker.helper.download

import android.content.Context
import android.net.Uri
import java.io.File
import vn.kr.rington.maker.extension.copyToDirForUse
import vn.kr.rington.maker.model.ToolType

object FileHelper {
    /**
     * The readable file path behind uri; a source that can't be read in place is copied into the
     * tool's copy folder first. Runs I/O: call it off the main thread.
     */
    fun getPathFromUriWithCopyFileIfNeed(activity: Context, uri: Uri, returnedType: ToolType): File {
        val path = runCatching { FileUtils.getRealPath(activity, uri) }.getOrDefault("")
        return if (path.isNotEmpty() && File(path).canRead()) File(path)
        else activity.copyToDirForUse(uri, returnedType)
    }
}
