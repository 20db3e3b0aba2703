package vn.kr.rington.maker.model

/**
 * Returns an empty list for empty input; otherwise the first entry is the "all" summary with the
 * total count, followed by one entry per parentName in first-seen order.
 */
fun List<AudioFile>.toFolderAudio(textAll : String): List<FolderAudio> {
    if (this.isEmpty()) return emptyList()

    val folderAudio = ArrayList<FolderAudio>()
    folderAudio.add(FolderAudio(firstOrNull()?.path?:"",textAll,size,true))

    val groupedByParentName: Map<String, List<AudioFile>> = this.groupBy { it.parentName }

    groupedByParentName.forEach { parentName, audios ->
        folderAudio.add(FolderAudio(audios.firstOrNull()?.path?:"",parentName,audios.size,false))
    }
    return folderAudio
}

/**
 * Always returns at least two entries: with no files, it gives "Internal Storage" with count 0 and
 * a textAll entry with an empty path and count 0.
 */
fun List<AudioFile>.toFolderVideo(textAll : String): List<FolderAudio> {
    val folderAudio = ArrayList<FolderAudio>()
    folderAudio.add(FolderAudio("","Internal Storage",0,true))

    folderAudio.add(FolderAudio(firstOrNull()?.path?:"",textAll,size,true))

    val groupedByParentName: Map<String, List<AudioFile>> = this.groupBy { it.parentName }

    groupedByParentName.forEach { parentName, audios ->
        folderAudio.add(FolderAudio(audios.firstOrNull()?.path?:"", parentName,audios.size,false))
    }
    return folderAudio
}

fun List<AudioFile>.toFolderAudio(): List<FolderAudioNew> {
    if (this.isEmpty()) return emptyList()

    val folderAudio = ArrayList<FolderAudioNew>()

    val groupedByParentName: Map<String, List<AudioFile>> = this.groupBy { it.parentName }

    groupedByParentName.forEach { parentName, audios ->
        folderAudio.add(
            FolderAudioNew(
                parentName,
                audios.first().pathFolder,
                audios.size,
                audios.first().dateAdded))
    }
    return folderAudio
}

fun List<AudioFile>.toFolderAudioWithSearchKey(searchKey : String): List<FolderAudioNew> {
    if (this.isEmpty()) return emptyList()

    val folderAudio = ArrayList<FolderAudioNew>()

    // Matching ignores case, so the key "mus" matches "Music". An empty key keeps every file.
    val filteredAudio = this.filter { it.parentName.lowercase().contains(searchKey.lowercase()) }

    val groupedByParentName: Map<String, List<AudioFile>> = filteredAudio.groupBy { it.parentName }

    groupedByParentName.forEach { parentName, audios ->
        folderAudio.add(
            FolderAudioNew(
                parentName,
                audios.first().pathFolder,
                audios.size,
                audios.first().dateAdded))
    }
    return folderAudio
}
