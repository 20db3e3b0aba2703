/*
 * Declares the file, media and database operations the app asks for, from reading, renaming and
 * deleting files through favorites, history, default ringtones and contacts to the stored
 * video-to-mp3 list. Every method returns an RxJava Single, so each call yields exactly one value
 * or an error, and callers chain or subscribe to get it. Many results are a Boolean or Unit that
 * only report completion. Lookups return AudioFile models or entity types such as FileEntity and
 * RingtoneEntity from the helper.database package.
 */
package vn.kr.rington.maker.repository

import android.graphics.Bitmap
import android.net.Uri
import com.torsavia.videotomp3.VideoEditor
import io.reactivex.rxjava3.core.Single
import java.io.File
import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.helper.database.RingtoneEntity
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.FolderAudio
import vn.kr.rington.maker.model.FolderAudioNew
import vn.kr.rington.maker.model.RingtoneData
import vn.kr.rington.maker.model.RingtoneSelectType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.video_editor.VideoToMp3Data

interface FileRepository {
    fun getVideoFileFromPath(path: String): Single<AudioFile>
    /**
     * Takes a Uri rather than a path, unlike getVideoFileFromPath, and the ToolType travels with
     * the Uri into the lookup.
     */
    fun getAudioFileFromPath(uri: Uri, toolType: ToolType): Single<AudioFile>
    fun createAudio(command: String): Single<Boolean>
    fun setRingtoneInDevice(audioFile: AudioFile, audioType: AudioType): Single<Boolean>
    fun deleteAudioFile(audioFile: AudioFile): Single<Boolean>
    fun deleteAllAudioFileSelected(): Single<Unit>
    fun deleteAudioFileSelected(audioFile: AudioFile): Single<Unit>
    fun getRingtoneData(): Single<RingtoneData>
    /**
     * ringtoneUri is nullable, so callers may pass null together with a RingtoneSelectType.
     */
    fun insertOrUpdateRingtoneDefault(
        ringtoneUri: Uri?,
        ringtoneSelectType: RingtoneSelectType
    ): Single<Boolean>

    fun insertOrDeleteAudioFile(audioFile: AudioFile): Single<Boolean>
    fun getAllFavorite(): Single<List<AudioFile>>
    fun getAllAudioFileSelected(): Single<List<AudioFile>>
    /**
     * Both filters have defaults, so a call with no arguments asks for AudioType.AUDIO across
     * FolderAudioNew.ALL; loadAllAudio below filters with the separate FolderAudio enum instead.
     */
    fun getAllAudioFileSelectedNew(
        audioType: AudioType = AudioType.AUDIO,
        folderAudio: FolderAudioNew = FolderAudioNew.ALL
    ): Single<List<AudioFile>>

    fun getAllMediaVideo(): Single<List<AudioFile>>
    fun getAllStorageFile(path: String): Single<List<AudioFile>>
    fun getCountAudioSelected(): Single<Int>
    fun getAllRecentFileHome(): Single<List<AudioFile>>
    fun getAudioFile(path: String): Single<AudioFile>
    fun getDurationFile(audioFile: AudioFile): Single<AudioFile>
    /**
     * Both renaming calls return a Pair of two Strings. editFileName works from a bare path, while
     * editAudioName works from an AudioFile model.
     */
    fun editFileName(path: String, newName: String): Single<Pair<String, String>>
    fun editAudioName(audioFile: AudioFile, newName: String): Single<Pair<String, String>>
    fun deleteFile(path: String): Single<Boolean>
    fun getAudioFileFromSelectAudio(audioFile: AudioFile): Single<AudioFile>
    fun getImageFileFromUri(uri: Uri): Single<String>
    fun insertHistory(outputPath: String, duration: Long, type: ToolType): Single<Boolean>
    fun insertAudioInDB(audioFile: AudioFile): Single<Boolean>
    fun insertToDBForWorker(path: String): Single<AudioFile>
    fun insertListAudioInDB(audioFiles: List<AudioFile>): Single<Boolean>
    fun insertAllVideoToMp3(list: List<VideoEditor>): Single<Boolean>
    fun countVideoToMp3(): Single<Int>
    fun findAllVideoToMp3(): Single<List<VideoEditor>>
    fun getAllFileInDBForVideoToMp3(): Single<List<VideoToMp3Data>>
    /**
     * Only folderAudio has a default, FolderAudio.ALL; audioType and toolType must always be
     * given.
     */
    fun loadAllAudio(
        audioType: AudioType,
        toolType: ToolType,
        folderAudio: FolderAudio = FolderAudio.ALL
    ): Single<List<AudioFile>>

    fun getAllDefaultRingtone(): Single<List<RingtoneEntity>>
    fun getAllHistory(type: ToolType): Single<List<AudioFile>>
    fun updateFavoriteHistory(audioFile: AudioFile, toolType: ToolType): Single<Boolean>
    /**
     * currentPath, newPath and name are all Strings, so a positional call that swaps two of them
     * still compiles; named arguments keep them apart.
     */
    fun updateRenameHistory(
        currentPath: String,
        newPath: String,
        name: String
    ): Single<Boolean>

    fun getAllHistoryWithFolder(type: ToolType): Single<List<AudioFile>>
    fun getAllAudioWithToolType(toolType: ToolType): Single<List<AudioFile>>
    fun getAllAudioRecorded(): Single<List<AudioFile>>
    fun deleteHistory(path: String): Single<Unit>
    fun resetRingtone(ringtoneSelectType: RingtoneSelectType): Single<Boolean>
    fun deleteAudioInDB(audioFile: AudioFile): Single<Boolean>
    fun searchFile(searchText: String, toolType: ToolType): Single<List<AudioFile>>
    fun cropImageToFile(bitmap: Bitmap): Single<File>
    fun getAllFileEntity(): Single<List<FileEntity>>
    fun setRingtoneToContact(contactFile: ContactFile, audioFile: AudioFile): Single<Boolean>
    fun loadContact(): Single<List<ContactFile>>
    /**
     * Returns contacts grouped in a Map from a String key to lists of ContactFile, whereas
     * loadContact returns one flat list.
     */
    fun loadGroupsContact(): Single<Map<String, List<ContactFile>>>

    fun deleteFiles(paths: List<String>): Single<Boolean>
    fun execute(command: String): Single<Boolean>
    fun removeAllVideoToMp3(): Single<Boolean>

    /**
     * Takes a single VideoEditor, whereas insertAllVideoToMp3 takes a list and removeAllVideoToMp3
     * takes no argument.
     */
    fun removeAndInsertVideoToMp3(videoEditor: VideoEditor): Single<Boolean>
}
