/*
 * Compares AudioFile entries by first grouping directories and files according to dirsOnTop, then
 * comparing the chosen sort key. The asc field multiplies the key result: 1 keeps the order
 * ascending, -1 reverses it and 0 makes all keys equal. A dirsOnTop other than 0 or 1 skips the
 * grouping, and a sort value outside 0 to 3 treats every pair as equal.
 */
package vn.kr.rington.maker.extension

import vn.kr.rington.common.extension.orEmpty
import vn.kr.rington.maker.model.AudioFile

class FileSorter(
    // 0: directories first, 1: directories last
    private val dirsOnTop: Int = 0,
    // 0: name, 1: date modified, 2: size, 3: extension
    private val sort: Int = 0,
    private val asc: Int = 1,
) : Comparator<AudioFile> {
    private fun isDirectory(fileItem: AudioFile): Boolean {
        return fileItem.isDirectory
    }

    companion object {
        private fun getExtension(a: String): String {
            // Takes the text after the last dot in lowercase, e.g. "a.MP3" becomes "mp3"; a name
            // with no dot gives index -1 + 1 = 0, so the whole name is used, e.g. "README" becomes
            // "readme".
            val str = a.substring(a.lastIndexOf(".") + 1)
            return str.lowercase()
        }
    }

    override fun compare(
        file1: AudioFile,
        file2: AudioFile,
    ): Int {
        if (dirsOnTop == 0) {
            // Example with dirsOnTop = 0: a directory compared with a file returns -1, so the
            // directory sorts first regardless of asc.
            if (isDirectory(file1) && !isDirectory(file2)) {
                return -1
            } else if (isDirectory(file2) && !isDirectory(file1)) {
                return 1
            }
        } else if (dirsOnTop == 1) {
            if (isDirectory(file1) && !isDirectory(file2)) {
                return 1
            } else if (isDirectory(file2) && !isDirectory(file1)) {
                return -1
            }
        }
        when (sort) {
            // Names are compared with ignoreCase = true, so "b.mp3" and "B.mp3" compare equal.
            0 -> return asc * (file1.name.orEmpty().compareTo(file2.name.orEmpty(), true))
            1 -> return asc * (file1.dateModified.orEmpty().compareTo(file2.dateModified.orEmpty()))
            2 -> return asc * (file1.size.orEmpty().compareTo(file2.size.orEmpty()))
            3 -> {
                // Extensions decide the order only when both entries are files; equal extensions
                // fall back to the case-insensitive name.
                if (!file1.isDirectory && !file2.isDirectory) {
                    val ext1 = getExtension(file1.name.orEmpty())
                    val ext2 = getExtension(file2.name.orEmpty())
                    var result = ext1.compareTo(ext2)
                    if (result == 0) {
                        return asc * (file1.name.orEmpty().compareTo(file2.name.orEmpty(), true))
                    }
                    return (asc * result)
                }
                // Two directories, or a directory and a file whose grouping was skipped, are
                // compared by name without asc, so this case always sorts ascending.
                return file1.name.orEmpty().compareTo(file2.name.orEmpty(), true)
            }
            else -> return 0
        }
    }
}
