package vn.kr.rington.maker.helper.download

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.model.video_editor.listFormatExtensionVideo

object FileUtils {

    fun getImageRealPath(context: Context, fileUri: Uri): String {
        val realPath =
            if (isGoogleDriveUri(fileUri)) getFileNameFromUri(context, fileUri)
            else pathFromURI(context, fileUri)
        // A blank resolved path falls back to the display name, which is usually not readable as a
        // file and so leads to the copy below.
        val path = if (realPath.isNullOrBlank()) getFileNameFromUri(context, fileUri) else realPath
        val file =
            if (path.isNullOrBlank()) File(fileUri.path ?: "")
            else File(path)

        // Unreadable sources are copied into app storage; the copy path is returned, or "" if
        // copying failed.
        return if (!file.canRead()) {
            copyFile(
                context, fileUri, finalFilePath(
                    Constants.IMAGE_COPY,
                    file.nameWithoutExtension.takeIf {
                        it.isNotBlank()
                    } ?: ("IMG_" + System.currentTimeMillis()),
                    file.extension.takeIf {
                        it.isNotBlank()
                    } ?: "png"
                )
            )
        } else path
    }

    fun getRealPath(context: Context, fileUri: Uri): String {
        val realPath =
            if (isGoogleDriveUri(fileUri)) getFileNameFromUri(context, fileUri)
            else pathFromURI(context, fileUri)
        val path = if (realPath.isNullOrBlank()) getFileNameFromUri(context, fileUri) else realPath
        val file =
            if (path.isNullOrBlank()) File(fileUri.path ?: "")
            else File(path)

        return if (!file.canRead()) {
            copyFile(
                context, fileUri, when (file.extension) {
                    in listFormatExtensionVideo -> finalFilePath(
                        Constants.VIDEO_COPY, file.nameWithoutExtension.takeIf {
                            it.isNotBlank()
                        } ?: ("video_" + System.currentTimeMillis()), file.extension.takeIf {
                            it.isNotBlank()
                        } ?: "mp4"
                    )
                    else -> finalFilePath(
                        Constants.AUDIO_COPY, file.nameWithoutExtension.takeIf {
                            it.isNotBlank()
                        } ?: ("audio_" + System.currentTimeMillis()), file.extension.takeIf {
                            it.isNotBlank()
                        } ?: "mp3"
                    )
                })
        } else path
    }

    /**
     * Picks a name that does not exist yet: if "song.mp3" is taken it tries "song_0.mp3", then
     * "song_1.mp3", and so on. Creates the folder first so the copy has somewhere to go.
     */
    private fun finalFilePath(folderSave: String, fileName: String, extension: String): File {
        val folder = File(folderSave)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        var i = 0
        var fileStore = File(folderSave, "$fileName.$extension")
        while (fileStore.exists()) {
            fileStore = File(folderSave, "${fileName}_$i.${extension}")
            i++
        }
        return fileStore
    }

    private fun copyFile(context: Context, uri: Uri, outputFile: File): String {
        try {
            context.contentResolver.openInputStream(uri)?.let { input ->
                val out = FileOutputStream(outputFile)
                val buffer = ByteArray(1048576)
                var read: Int
                while (input.read(buffer).also { read = it } > 0) {
                    out.write(buffer, 0, read)
                }
                out.close()
                input.close()
                return outputFile.absolutePath
            }
            // No input stream means nothing was copied; "" signals failure, as in the catch below.
            return ""
        } catch (e: Exception) {
            return ""
        }
    }

    private fun pathFromURI(context: Context, uri: Uri): String? {
        val realPath = when {
            // Document URIs also use the content scheme, so they must be checked before the
            // generic content case.
            DocumentsContract.isDocumentUri(context, uri) -> context.getDocumentUri(uri)
            uri.scheme.equals("content", ignoreCase = true) -> { //CONTENT
                getDataColumn(context, uri, null, null)
            }
            uri.scheme.equals("file", ignoreCase = true) -> { //FILE
                uri.path
            }
            else -> null
        }
        return realPath
    }

    private fun Context.getDocumentUri(uri: Uri): String? {
        return when {
            isExternalStorageDocument(uri) -> uri.getExternalDocumentPath()
            isDownloadsDocument(uri) -> getFileName(uri)?.let {
                //Try Get from Download folder
                downloadFolderPath(it)
            } ?: getDownloadsDocumentPath(uri)
            isMediaDocument(uri) -> getMediaDocumentPath(uri)
            else -> null
        }
    }

    private fun downloadFolderPath(fileName: String): String? {
        val folder = File(Environment.getExternalStorageDirectory(), "Download")
        return try {
            // Only accepts a name whose canonical parent is the Download folder itself, so a
            // display name such as "../x" is rejected and the caller falls back to the id lookup.
            if (File(folder, fileName).canonicalFile.parentFile == folder.canonicalFile) {
                "${Environment.getExternalStorageDirectory()}/Download/$fileName"
            } else null
        } catch (e: Exception) {
            null
        }
    }

    private fun Context.getDownloadsDocumentPath(uri: Uri): String? {
        val wholeID = DocumentsContract.getDocumentId(uri)
        // Raw ids carry the absolute file path
        if (wholeID.startsWith("raw:")) {
            val absoluteFilePath = wholeID.replaceFirst("raw:".toRegex(), "")
            val file = File(absoluteFilePath)
            if (file.exists()) return absoluteFilePath
        }
        var idResult: String? = null
        val contentUriPrefixesToTry = arrayOf(
            "content://downloads/public_downloads",
            "content://downloads/my_downloads"
        )
        for (contentUriPrefix in contentUriPrefixesToTry) {
            try {
                // Non-numeric ids throw here and skip both providers, leaving the path fallback
                // below.
                val id = java.lang.Long.valueOf(wholeID)
                val contentUri =
                    ContentUris.withAppendedId(Uri.parse(contentUriPrefix), id)
                idResult = getDataColumn(this, contentUri, null, null)
                // Stops at the first provider that yields a data column.
                if (idResult != null) break
            } catch (e: NumberFormatException) {
                // Not a numeric id
            }
        }
        if (idResult == null) {
            idResult = uri.path?.replaceFirst("^/document/raw:", "")
                ?.replaceFirst("^raw:", "")
        }
        return idResult
    }


    private fun Uri.getExternalDocumentPath(): String {
        val docId = DocumentsContract.getDocumentId(this)
        // For "primary:Music/a.mp3", split is ["primary", "Music/a.mp3"] and the result is
        // "<external storage>/Music/a.mp3".
        val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
        val type = split[0]

        return if ("primary".equals(type, ignoreCase = true)) {
            if (split.size > 1) {
                "${Environment.getExternalStorageDirectory()}/${split[1]}"
            } else {
                Environment.getExternalStorageDirectory().toString() + "/"
            }
        } else {
            "storage/${docId.replace(":", "/")}"
        }
    }

    private fun Context.getFileName(uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
        contentResolver.query(uri, projection, null, null, null)?.use { metaCursor ->
            if (metaCursor.moveToFirst()) {
                return metaCursor.run {
                    getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME).run {
                        if (!isNull(this)) {
                            getString(this)
                        } else null
                    }
                }
            }
        }
        return null
    }

    private fun isGoogleDriveUri(uri: Uri) =
        uri.authority.orEmpty().startsWith("com.google.android.apps.docs.storage")

    private fun isExternalStorageDocument(uri: Uri) = uri.authority == "com.android.externalstorage.documents"

    private fun isDownloadsDocument(uri: Uri) = uri.authority == "com.android.providers.downloads.documents"

    private fun isMediaDocument(uri: Uri) = uri.authority == "com.android.providers.media.documents"

    /**
     * The display name of uri, or "" when the provider has none.
     */
    private fun getFileNameFromUri(context: Context, uri: Uri): String = context.getFileName(uri).orEmpty()

    /**
     * The DATA column (file path) of the first row uri and the selection give, or null.
     */
    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? =
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }

    /**
     * A media document id is "<type>:<row id>"; the row is looked up in that type's MediaStore table.
     */
    private fun Context.getMediaDocumentPath(uri: Uri): String? {
        val split = DocumentsContract.getDocumentId(uri).split(":")
        val contentUri = when (split[0]) {
            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> return null
        }
        return getDataColumn(this, contentUri, "_id=?", arrayOf(split.getOrNull(1) ?: return null))
    }
}
