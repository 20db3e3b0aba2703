/*
 * Deletes and moves files with rm and mv run through the shell, and renames files through
 * java.io.File. After a successful shell command it rescans the affected paths so the media index
 * stays in step. Every path given to the shell is single-quoted after passing through
 * quoteForShell. Both rename overloads share a rename record in AppPreference, which blocks
 * renaming the same path twice within 10 seconds.
 */
package vn.kr.rington.maker.helper.command

import android.annotation.SuppressLint
import android.content.Context
import java.io.File
import vn.kr.rington.common.extension.rescanPaths
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.RenameData
import vn.kr.rington.maker.model.AudioFile

@SuppressLint("SdCardPath")
object FileCommand {

    /** Runs [command] through sh -c, reads its output to the end and returns the exit code. */
    private fun runShell(command: String): Int {
        val process = ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start()
        return try {
            process.outputStream.close()
            // Because stderr is merged into stdout and the output is read to the end, the child
            // cannot block on a full pipe before waitFor returns its exit code.
            process.inputStream.use { it.readBytes() }
            process.waitFor()
        } finally {
            process.destroy()
        }
    }

    /**
     * Escapes single quotes so the value can be placed inside a single-quoted shell argument.
     */
    private fun quoteForShell(value: String): String {
        // Each quote becomes close quote, escaped quote, reopen quote, so O'Brien turns into
        // O'\''Brien, which the shell reads back as O'Brien inside the outer quotes.
        return value.replace("'", "'\\''")
    }

    fun executeDelete(context: Context, paths: List<String>): Int {
        var returnCode = 0
        try {
            // Builds one rm -rf over all paths; a directory also gets a trailing slash, so
            // /sdcard/A becomes '/sdcard/A/'.
            val rmCommand = buildString {
                append("rm -rf ")
                append(paths.map {
                    File(it)
                }.joinToString(" ") { file ->
                    if (file.isDirectory) {
                        "'${quoteForShell(file.absolutePath)}/'"
                    } else {
                        "'${quoteForShell(file.absolutePath)}'"
                    }
                })
            }

            val exitCode = runShell(rmCommand)
            // Paths are rescanned only when rm exits with 0; the exit code is returned either way.
            if (exitCode == 0) {
                context.rescanPaths(paths)
            }
            returnCode = exitCode
        } catch (e: Exception) {
        }
        return returnCode
    }

    @SuppressLint("WrongConstant")
    fun executeRenameFile(context: Context, audioFile: AudioFile, newName: String): Pair<String, String> {
        try {
            val prefer = AppPreference(context)
            val renameData = prefer.getRenameData()
            // If the last recorded rename produced this same path under 10,000 ms ago, the call
            // fails, so a file renamed at time T cannot be renamed again before T+10000.
            if (renameData.lastPath == audioFile.path && renameData.updateAt + 10_000L > System.currentTimeMillis()) {
                throw RuntimeException("Please try again after 10 seconds")
            }

            audioFile.correctForDeletePath()
            val src = audioFile.toFile(context)
            if (src.parentFile?.canWrite() == false) {
                throw RuntimeException("This file cannot rename")
            }

            // For parent /sdcard/Music, newName song and extension mp3, newPath is
            // /sdcard/Music/song.mp3, while a directory stays /sdcard/Music/song.
            var newPath = String.format("%s/%s", src.parent, newName)

            if (!src.isDirectory) {
                newPath += "." + src.extension
            }

            val newFile = File(newPath)

            if (newFile.exists()) {
                throw RuntimeException("This name already exists")
            }

            src.setLastModified(System.currentTimeMillis())

            if (!src.renameTo(newFile)) {
                throw RuntimeException("This file cannot rename")
            }

            // The new absolute path and the current time become the record that the throttle check
            // reads on the next call.
            prefer.saveRenameData(RenameData(newFile.absolutePath, System.currentTimeMillis()))

            return Pair(newFile.absolutePath, src.absolutePath)

        } catch (e: Exception) {
            // Every failure, including the checks above, is rethrown as a plain RuntimeException
            // with only the message.
            throw RuntimeException(e.message)
        }
    }

    /**
     * Same steps as the AudioFile overload but starting from a raw path, so the throttle compares
     * against File(path).path.
     */
    @SuppressLint("WrongConstant")
    fun executeRenameFile(context: Context, path: String, newName: String): Pair<String, String> {
        try {
            val prefer = AppPreference(context)
            val renameData = prefer.getRenameData()

            val src = File(path)
            if (renameData.lastPath == src.path && renameData.updateAt + 10_000L > System.currentTimeMillis()) {
                throw RuntimeException("Please try again after 10 seconds")
            }

            if (src.parentFile?.canWrite() == false) {
                throw RuntimeException("This file cannot rename")
            }

            var newPath = String.format("%s/%s", src.parent, newName)

            if (!src.isDirectory) {
                newPath += "." + src.extension
            }

            val newFile = File(newPath)

            if (newFile.exists()) {
                throw RuntimeException("This name already exists")
            }

            src.setLastModified(System.currentTimeMillis())

            if (!src.renameTo(newFile)) {
                throw RuntimeException("This file cannot rename")
            }

            prefer.saveRenameData(RenameData(newFile.absolutePath, System.currentTimeMillis()))

            return Pair(newFile.absolutePath, src.absolutePath)

        } catch (e: Exception) {
            throw RuntimeException(e.message)
        }
    }

    fun executeMoveCommand(context: Context, listPath: List<File>, targetFolder: String): Boolean {
        var isSuccess: Boolean
        try {
            val command = buildString {
                // mv -f moves all listed files in one command and overwrites same-named files in
                // targetFolder without prompting.
                append("mv -f ")
                append(listPath.joinToString(" ") { file ->
                    "'${quoteForShell(file.absolutePath)}'"
                })
                append(" ")
                append("'${quoteForShell(targetFolder)}'/")
            }
            val returnCode = runShell(command)
            if (returnCode == 0) {
                // On success the old paths are rescanned, and the block passed along rescans every
                // entry now listed in targetFolder, or none if listing returns null.
                context.rescanPaths(listPath.map {
                    it.absolutePath
                }) {
                    context.rescanPaths(File(targetFolder).listFiles()?.map {
                        it.absolutePath
                    } ?: emptyList())
                }
            }
            isSuccess = returnCode == 0
        } catch (e: Exception) {
            isSuccess = false
        }
        return isSuccess
    }
}
