/*
 * Wraps device media queries, file commands and several DAOs behind the FileRepository interface,
 * and each method returns a Single subscribed on the IO scheduler. Listing methods zip a device
 * query with the stored selection from fileDao and swap in the stored copy of any item whose path
 * matches. They then keep or drop ringtones depending on the first item's audio type. Methods that
 * change or resolve a file do that work first and emit only after a rescan of the path calls back,
 * so callers get the result once that rescan has finished. The remaining methods map DAO rows to
 * model objects. The ringtone methods read the system default URIs, store chosen ones through
 * ringtoneDao and write a stored one back as the system default.
 */
package vn.kr.rington.maker.repository.impl

import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import com.torsavia.videotomp3.VideoEditor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.rescanPathWithUri
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.extension.cropImageWithSaveToFile
import vn.kr.rington.maker.extension.getActualDefaultRingtoneUri
import vn.kr.rington.maker.extension.getAllAudioFileNew
import vn.kr.rington.maker.extension.getAllAudioFileWithToolType
import vn.kr.rington.maker.extension.getAllAudioFileWithToolType2
import vn.kr.rington.maker.extension.getAllAudioAndRingtone
import vn.kr.rington.maker.extension.getAllContact
import vn.kr.rington.maker.extension.getAllMediaVideoFile
import vn.kr.rington.maker.extension.getAllRecentFileHome
import vn.kr.rington.maker.extension.getAudioFileForMerge
import vn.kr.rington.maker.extension.getVideoFileFromPath
import vn.kr.rington.maker.extension.getAudioFileFromPath
import vn.kr.rington.maker.extension.getListAudioFileInFolder
import vn.kr.rington.maker.extension.getListFile
import vn.kr.rington.maker.extension.searchFile
import vn.kr.rington.maker.extension.setDefaultRingtone
import vn.kr.rington.maker.extension.setRingtoneToContact
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.helper.RecorderPreference
import vn.kr.rington.maker.helper.command.FileCommand
import vn.kr.rington.maker.helper.database.FavoriteEntity
import vn.kr.rington.maker.helper.database.FavoriteFileDao
import vn.kr.rington.maker.helper.database.FileDao
import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.helper.database.HistoryFileDao
import vn.kr.rington.maker.helper.database.RingtoneDao
import vn.kr.rington.maker.helper.database.RingtoneEntity
import vn.kr.rington.maker.helper.database.VideoToMp3Dao
import vn.kr.rington.maker.helper.database.toFavoriteEntity
import vn.kr.rington.maker.helper.database.toFileEntity
import vn.kr.rington.maker.helper.database.toHistoryEntity
import vn.kr.rington.maker.helper.database.toVideoToMp3Entity
import vn.kr.rington.maker.helper.database.toVideoEditor
import vn.kr.rington.maker.helper.download.FileHelper
import vn.kr.rington.maker.helper.download.FileUtils
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.FolderAudio
import vn.kr.rington.maker.model.FolderAudioNew
import vn.kr.rington.maker.model.RingtoneData
import vn.kr.rington.maker.model.RingtoneSelectType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.toRingtoneManager
import vn.kr.rington.maker.model.toTypeHistory
import vn.kr.rington.maker.model.video_editor.VideoEditorStatus
import vn.kr.rington.maker.model.video_editor.VideoToMp3Data
import vn.kr.rington.maker.repository.FileRepository
import java.io.File
import java.util.Locale

/**
 * The Context serves the extension calls, rescans and RingtoneManager, and recorderPreference only
 * supplies the recorder folder in getAllHistoryWithFolder. Each DAO backs one group of methods:
 * history, favorites, selected files, saved default ringtones and video-to-MP3 entries.
 */
class FileRepositoryImpl(val context: Context,
                         private val recorderPreference: RecorderPreference,
                         private val historyFileDao: HistoryFileDao,
                         private val favoriteFileDao: FavoriteFileDao,
                         private val fileDao: FileDao,
                         private val ringtoneDao: RingtoneDao,
                         private val videoToMp3Dao: VideoToMp3Dao) : FileRepository {

    override fun searchFile(searchText: String, toolType: ToolType): Single<List<AudioFile>> {
        // fileDao.findAll() comes first in the zip, so listSelect holds the stored entities and
        // listAll the search hits. A hit whose path matches a stored entity is replaced by that
        // entity's AudioFile. For example, hits [a.mp3, b.mp3] with b.mp3 stored give a.mp3 from
        // the search and b.mp3 from the database. Each hit scans the whole stored list, so the
        // cost grows with hits times stored rows.
        return Single.zip(fileDao.findAll(), Single.fromCallable { context.searchFile(searchText, toolType) }) { listSelect, listAll ->
            listAll.map { item ->
                listSelect.find { it.path == item.path }?.toAudioFile() ?: item
            }
        }.map {
            // Only the first item's type picks the filter, and that filter is applied to the whole
            // list. If the first item is AUDIO, every ringtone-flagged item is dropped; if it is
            // RINGTONE, only ringtone-flagged items are kept.
            when (it.firstOrNull()?.typeAudioType) {
                AudioType.AUDIO -> {
                    it.filter { audioFile -> !audioFile.isRingtone }
                }

                AudioType.RINGTONE -> {
                    it.filter { audioFile -> audioFile.isRingtone }
                }

                else -> {
                    // Any other type, or an empty list where firstOrNull gives null, returns the
                    // list unfiltered.
                    it
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun execute(command: String): Single<Boolean> {
        return Single.fromCallable { false }.subscribeOn(Schedulers.io())
    }

    override fun createAudio(command: String): Single<Boolean> {
        return Single.fromCallable { false }.subscribeOn(Schedulers.io())
    }

    /*
    * Load all audio
    * */
    override fun loadAllAudio(audioType: AudioType, toolType: ToolType, folderAudio: FolderAudio): Single<List<AudioFile>> {
        // Same merge and filter as searchFile with the zip sources swapped, so here the device
        // list is the first argument and the lambda parameters are named to match.
        return Single.zip(Single.fromCallable { context.getAllAudioAndRingtone(audioType, toolType, folderAudio) }, fileDao.findAll()) { listAll, listSelect ->
            listAll.map { item ->
                listSelect.find { it.path == item.path }?.toAudioFile() ?: item
            }
        }.map {
            when (it.firstOrNull()?.typeAudioType) {
                AudioType.AUDIO -> {
                    it.filter { audioFile -> !audioFile.isRingtone }
                }

                AudioType.RINGTONE -> {
                    it.filter { audioFile -> audioFile.isRingtone }
                }

                else -> {
                    it
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /*
    * Get audio/video detail
    * */
    override fun getAudioFileFromPath(uri: Uri, toolType: ToolType): Single<AudioFile> {
        // FileHelper resolves the URI to a path using the tool type. The resulting AudioFile then
        // goes through getDurationFile, so a missing duration is filled in before anything is
        // emitted.
        return Single.fromCallable { FileHelper.getPathFromUriWithCopyFileIfNeed(context, uri, toolType) }.flatMap { path ->
            getDurationFile(path.toAudioFile)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A positive duration is kept. A zero or negative one is read from the file once the rescan
     * of the path calls back.
     */
    override fun getDurationFile(audioFile: AudioFile): Single<AudioFile> {
        return Single.create<AudioFile> { emitter ->
            if (audioFile.duration > 0) {
                emitter.onSuccess(audioFile)
            } else {
                // The emitter is handed to GetDurationAction, so this Single succeeds or fails
                // only when that action calls it after the rescan.
                context.rescanPath(audioFile.path, GetDurationAction(audioFile, emitter))
            }
        }.subscribeOn(Schedulers.io())
    }

    /*
    * Delete file
    * */
    override fun deleteAudioFile(audioFile: AudioFile): Single<Boolean> {
        // The value returned by executeDelete is discarded. True is emitted once the rescan of the
        // deleted path calls back, and the Single stays pending until then.
        return Single.fromCallable { FileCommand.executeDelete(context, listOf(audioFile.path)) }.flatMap {
            Single.create<Boolean> { emitter ->
                context.rescanPath(audioFile.path) {
                    emitter.onSuccess(true)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteFile(path: String): Single<Boolean> {
        // Same sequence as deleteAudioFile for a bare path: delete, rescan, then emit true from
        // the rescan callback.
        return Single.fromCallable { FileCommand.executeDelete(context, listOf(path)) }.flatMap {
            Single.create<Boolean> { emitter ->
                context.rescanPath(path) {
                    emitter.onSuccess(true)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteFiles(paths: List<String>): Single<Boolean> {
        // All paths go to one delete command, but only the first path is rescanned, and its
        // callback alone emits true.
        return Single.fromCallable { FileCommand.executeDelete(context, paths) }.flatMap {
            Single.create<Boolean> { emitter ->
                context.rescanPath(paths.firstOrNull().orEmpty()) {
                    emitter.onSuccess(true)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /*
    * Rename file
    * */
    override fun editAudioName(audioFile: AudioFile, newName: String): Single<Pair<String, String>> {
        // executeRenameFile returns a pair of paths. The pair's first element is rescanned, and
        // the whole pair is emitted unchanged when that rescan calls back.
        return Single.fromCallable { FileCommand.executeRenameFile(context, audioFile, newName) }
                .flatMap { path ->
                    Single.create<Pair<String, String>> { emitter ->
                        context.rescanPath(path.first) {
                            emitter.onSuccess(path)
                        }
                    }
                }.subscribeOn(Schedulers.io())
    }

    override fun editFileName(path: String, newName: String): Single<Pair<String, String>> {
        // Same as editAudioName but starting from a plain path; the first path of the returned
        // pair is the one rescanned.
        return Single.fromCallable { FileCommand.executeRenameFile(context, path, newName) }
                .flatMap { pairPath ->
                    Single.create<Pair<String, String>> { emitter ->
                        context.rescanPath(pairPath.first) {
                            emitter.onSuccess(pairPath)
                        }
                    }
                }.subscribeOn(Schedulers.io())
    }

    /*
    * Contact
    * */
    override fun loadContact(): Single<List<ContactFile>> {
        // Reads all contacts through getAllContact in one call on an IO thread.
        return Single.fromCallable { context.getAllContact() }.subscribeOn(Schedulers.io())
    }

    override fun setRingtoneToContact(contactFile: ContactFile, audioFile: AudioFile): Single<Boolean> {
        // Picks the URI handed to the contact. A non-AUDIO item with no regular file at its path
        // uses its stored contentUri directly. Every other item has its corrected path rescanned
        // so that the callback can supply a URI.
        return Single.create<Uri> { emitter ->
            if (audioFile.typeAudioType != AudioType.AUDIO && !File(audioFile.path).isFile) {
                emitter.onSuccess(audioFile.contentUri)
            } else {
                context.rescanPathWithUri(audioFile.getCorrectPath(context)) {
                    emitter.onSuccess(it)
                }
            }
        }.flatMap { uri ->
            Single.fromCallable {
                // The URI is passed as a string. True is emitted after the contact update returns;
                // an exception thrown there fails the Single instead.
                context.setRingtoneToContact(contactFile, uri.toString())
                true
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun setRingtoneInDevice(audioFile: AudioFile, audioType: AudioType): Single<Boolean> {
        return Single.fromCallable {
            // The AudioType is converted through toRingtoneManager before the default is set, and
            // true is emitted once the call returns.
            context.setDefaultRingtone(audioFile, audioType.toRingtoneManager())
            true
        }.subscribeOn(Schedulers.io())
    }

    /*
    * Get all file
    * */

    override fun getAllStorageFile(path: String): Single<List<AudioFile>> {
        // Lists the files under the given path through getListFile on an IO thread.
        return Single.fromCallable<List<AudioFile>> { getListFile(path) }.subscribeOn(Schedulers.io())
    }

    override fun getAllMediaVideo(): Single<List<AudioFile>> {
        return Single.fromCallable { context.getAllMediaVideoFile() }.subscribeOn(Schedulers.io())
    }

    override fun getAudioFile(path: String): Single<AudioFile> {
        // Reads the AudioFile for the path without rescanning first, unlike
        // getAudioFileFromSelectAudio and getVideoFileFromPath.
        return Single.fromCallable { context.getAudioFileFromPath(path) }.subscribeOn(Schedulers.io())
    }

    override fun getAudioFileFromSelectAudio(audioFile: AudioFile): Single<AudioFile> {
        return Single.create<AudioFile> { emitter ->
            Timber.e("AAAAA path = ${audioFile.path}")
            // The lookup runs inside the rescan callback, so the AudioFile is built only after the
            // rescan of the path has finished.
            context.rescanPath(audioFile.path) {
                emitter.onSuccess(context.getAudioFileFromPath(audioFile.path))
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getVideoFileFromPath(path: String): Single<AudioFile> {
        return Single.create<AudioFile> { emitter ->
            context.rescanPath(path) {
                // Same rescan-then-read order as getAudioFileFromSelectAudio, but using the video
                // lookup.
                emitter.onSuccess(context.getVideoFileFromPath(path))
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllAudioRecorded(): Single<List<AudioFile>> {
        // Recordings are the files that the tool-type query returns for ToolType.RECORDER.
        return Single.fromCallable { context.getAllAudioFileWithToolType(ToolType.RECORDER) }.subscribeOn(Schedulers.io())
    }

    /*
    * Database section
    * */

    override fun insertAudioInDB(audioFile: AudioFile): Single<Boolean> {
        return Single.fromCallable {
            // The AudioFile is converted to an entity, and true is emitted once the insert
            // returns.
            fileDao.insertAudioFile(audioFile.toFileEntity())
            true
        }.subscribeOn(Schedulers.io())
    }

    /*
    * Clears the current selection, rescans the file and stores it as the only selected file
    * */
    override fun insertToDBForWorker(path: String): Single<AudioFile> {
        // The order matters. The selection is cleared first, so the file inserted at the end is
        // the only selected one. The rescan callback also has to fire before getAudioFile reads
        // the path.
        return deleteAllAudioFileSelected()
            .flatMap {
                Single.create<String> { emitter ->
                    context.rescanPath(path) {
                        emitter.onSuccess(path)
                    }
                }
            }
            .flatMap { pathOut -> this.getAudioFile(pathOut) }
            .map { audioFile: AudioFile ->
                fileDao.insertAudioFile(audioFile.toFileEntity())
                // The AudioFile read by getAudioFile is both stored as an entity and emitted, so
                // the caller gets the same values that were saved.
                audioFile
            }
            .subscribeOn(Schedulers.io())
    }

    override fun insertListAudioInDB(audioFiles: List<AudioFile>): Single<Boolean> {
        return Single.fromCallable {
            // All entities are converted first and then inserted in one DAO call.
            fileDao.insertAll(audioFiles.map { it.toFileEntity() })
            true
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteAudioInDB(audioFile: AudioFile): Single<Boolean> {
        return Single.fromCallable {
            // The DAO receives the AudioFile itself rather than an entity.
            fileDao.deleteAudioFileWithLimit(audioFile)
            true
        }.subscribeOn(Schedulers.io())
    }

    override fun insertHistory(outputPath: String, duration: Long, type: ToolType): Single<Boolean> {
        // The history row is built from the output path together with its duration and tool type,
        // and the Single emits whatever insertHistory returns.
        return Single.fromCallable { historyFileDao.insertHistory(outputPath.toHistoryEntity(duration, type)) }.subscribeOn(Schedulers.io())
    }

    override fun getAllHistory(type: ToolType): Single<List<AudioFile>> {
        // ToolType.ALL reads every history row. Any other type is converted with toTypeHistory and
        // filtered by the DAO.
        val method = if (type == ToolType.ALL) {
            historyFileDao.findAll()
        } else {
            historyFileDao.findAllByType(type.toTypeHistory())
        }
        return method.map {
            it.map { audioFile -> audioFile.toAudioFile() }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllHistoryWithFolder(type: ToolType): Single<List<AudioFile>> {
        return Single.fromCallable {
            // Each tool type maps to its own output folder: the recorder folder comes from
            // recorderPreference, and the rest come from Constants.
            val path = when (type) {
                ToolType.RECORDER -> {
                    recorderPreference.getSaveRecorderFolder(context)
                }
                ToolType.CUTTER -> {
                    Constants.RINGTON_CUTTER_PATH
                }
                ToolType.MERGER -> {
                    Constants.RINGTON_MERGER_PATH
                }
                ToolType.MIXER -> {
                    Constants.RINGTON_MIXER_PATH
                }
                ToolType.VIDEO_TO_MP3 -> {
                    Constants.RINGTON_CONVERT_PATH
                }
                ToolType.VOICE_CHANGER -> {
                    Constants.RINGTON_AUDIO_CHANGE_PATH
                }
                ToolType.TEXT_TO_AUDIO -> {
                    Constants.TEXT_TO_SPEECH_PATH
                }
                else -> {
                    // Any type not listed above, such as ToolType.ALL, falls back to RINGTONE_ALL.
                    Constants.RINGTONE_ALL
                }
            }
            // The list comes from the folder contents via getListAudioFileInFolder, not from
            // historyFileDao.
            getListAudioFileInFolder(path)
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteHistory(path: String): Single<Unit> {
        // Removes the history row for the path; this method does not touch the file itself.
        return Single.fromCallable { historyFileDao.deleteHistory(path) }.subscribeOn(Schedulers.io())
    }

    override fun insertOrDeleteAudioFile(audioFile: AudioFile): Single<Boolean> {
        // The DAO decides whether the entity is inserted or deleted, and its Boolean is emitted as
        // is.
        return Single.fromCallable { fileDao.insertOrDeleteAudioFile(audioFile.toFileEntity()) }.subscribeOn(Schedulers.io())
    }

    override fun getAllAudioFileSelected(): Single<List<AudioFile>> {
        // Each stored entity is rebuilt through getAudioFileForMerge; one the audio store lacks (a video) stays as stored.
        return fileDao.findAll()
            .map { it.map { audioFileEntity -> context.getAudioFileForMerge(audioFileEntity.toAudioFile()).takeUnless { file -> file.isEmpty } ?: audioFileEntity.toAudioFile() } }
            .subscribeOn(Schedulers.io())
    }

    override fun getAllFileEntity(): Single<List<FileEntity>> {
        // Returns the stored entities unconverted, keeping fields such as note that
        // getAllFileInDBForVideoToMp3 filters on.
        return fileDao.findAll().subscribeOn(Schedulers.io())
    }

    override fun getAllAudioFileSelectedNew(audioType: AudioType, folderAudio: FolderAudioNew): Single<List<AudioFile>> {
        // Same merge and filter as searchFile, with the device list coming from getAllAudioFileNew
        // for the given type and folder.
        return Single.zip(fileDao.findAll(), Single.fromCallable { context.getAllAudioFileNew(audioType, folderAudio) }) { listSelect, listAll ->
            listAll.map { item ->
                listSelect.find { it.path == item.path }?.toAudioFile() ?: item
            }
        }.map {
            when (it.firstOrNull()?.typeAudioType) {
                AudioType.AUDIO -> {
                    it.filter { audioFile -> !audioFile.isRingtone }
                }

                AudioType.RINGTONE -> {
                    it.filter { audioFile -> audioFile.isRingtone }
                }

                else -> {
                    it
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getCountAudioSelected(): Single<Int> {
        // Counts the rows held by fileDao, which make up the current selection.
        return Single.fromCallable { fileDao.countAll() }.subscribeOn(Schedulers.io())
    }

    override fun deleteAudioFileSelected(audioFile: AudioFile): Single<Unit> {
        // Removes one selected entry, matched by its path.
        return Single.fromCallable { fileDao.deleteAudioFile(audioFile.path) }.subscribeOn(Schedulers.io())
    }

    override fun deleteAllAudioFileSelected(): Single<Unit> {
        // Clears every selected entry through deleteHistories on fileDao; insertToDBForWorker runs
        // this before storing its single file.
        return Single.fromCallable { fileDao.deleteHistories() }.subscribeOn(Schedulers.io())
    }

    override fun getAllAudioWithToolType(toolType: ToolType): Single<List<AudioFile>> {
        // ToolType.ALL reads all favorites, while any other type reads only the favorites of its
        // history type.
        val getListHistory = if (toolType == ToolType.ALL) {
            favoriteFileDao.findAll()
        } else {
            favoriteFileDao.findAllByType(toolType.toTypeHistory())
        }
        return Single.zip(
            Single.fromCallable { context.getAllAudioFileWithToolType2(toolType) },
            getListHistory
        ) { listAll: List<AudioFile>, listFavorite: List<FavoriteEntity> ->
            if (listFavorite.isNotEmpty()) {
                // Items whose path appears among the favorites are copied with isFavorite = true.
                // For example, favorites [b.mp3] and files [a.mp3, b.mp3] leave a.mp3 unchanged
                // and mark b.mp3. An empty favorites list skips the scan.
                listAll.map { audioFile ->
                    if (listFavorite.find { it.path == audioFile.path } != null) {
                        audioFile.copy(isFavorite = true)
                    } else {
                        audioFile
                    }
                }
            } else {
                listAll
            }
        }.map { listAudio ->
            if (listAudio.isNotEmpty()) {
                // As in searchFile, the first item's type decides whether ringtones are dropped or
                // kept. The explicit empty check returns an empty list as is.
                when (listAudio[0].typeAudioType) {
                    AudioType.AUDIO -> {
                        listAudio.filter { audioFile -> !audioFile.isRingtone }
                    }

                    AudioType.RINGTONE -> {
                        listAudio.filter { audioFile -> audioFile.isRingtone }
                    }

                    else -> {
                        listAudio
                    }
                }
            } else {
                listAudio
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun updateRenameHistory(currentPath: String, newPath: String, name: String): Single<Boolean> {
        // Points the history row at the renamed file, and the DAO's Boolean is emitted.
        return Single.fromCallable { historyFileDao.updateRenameHistory(currentPath, newPath, name) }.subscribeOn(Schedulers.io())
    }

    override fun updateFavoriteHistory(audioFile: AudioFile, toolType: ToolType): Single<Boolean> {
        return Single.fromCallable {
            // The entity carries the tool type, and favoriteOrDelete decides whether the favorite
            // is added or removed; true is emitted either way.
            favoriteFileDao.favoriteOrDelete(audioFile.toFavoriteEntity(toolType))
            true
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllFavorite(): Single<List<AudioFile>> {
        // Every favorite row, regardless of tool type, converted to AudioFile.
        return favoriteFileDao.findAll()
            .map { it.map { audioFile -> audioFile.toAudioFile() } }
            .subscribeOn(Schedulers.io())
    }

    override fun loadGroupsContact(): Single<Map<String, List<ContactFile>>> {
        // mutableMapOf keeps headers in the order they are first met, and contacts within each
        // group keep their query order.
        return Single.fromCallable { context.getAllContact() }.map<Map<String, List<ContactFile>>> { contacts ->
            val groupedHashMap = mutableMapOf<String, MutableList<ContactFile>>()
            contacts.forEach {
                // The header is the uppercase first character of the name, so "anna" and "Alex"
                // both land under "A". Each name must be non-empty, because substring(0, 1) throws
                // on an empty string and the Single then fails.
                val headerString = it.name.substring(0, 1).uppercase(Locale.ROOT)
                var responseList: MutableList<ContactFile>
                if (groupedHashMap.containsKey(headerString)) {
                    responseList = groupedHashMap[headerString]!!
                } else {
                    responseList = mutableListOf()
                    groupedHashMap[headerString] = responseList
                }
                responseList.add(it)
            }
            groupedHashMap
        }.subscribeOn(Schedulers.io())
    }

    override fun getImageFileFromUri(uri: Uri): Single<String> {
        // FileUtils resolves the URI to a real image path, which is then rescanned; the path is
        // emitted from the rescan callback.
        return Single.fromCallable { FileUtils.getImageRealPath(context, uri) }.flatMap {
            Single.create<String> { emitter ->
                context.rescanPath(it) {
                    emitter.onSuccess(it)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun cropImageToFile(bitmap: Bitmap): Single<File> {
        // The bitmap is saved by cropImageWithSaveToFile, and the resulting File is emitted.
        return Single.fromCallable { context.cropImageWithSaveToFile(bitmap) }.subscribeOn(Schedulers.io())
    }

    override fun getRingtoneData(): Single<RingtoneData> {
        return Single.fromCallable {
            // The three lookups read the TYPE_RINGTONE, TYPE_NOTIFICATION and TYPE_ALARM defaults,
            // in that order. They fill the ringtone, notification and alarm fields of RingtoneData
            // respectively.
            val defaultRingtoneUriSim1 = context.getActualDefaultRingtoneUri(RingtoneManager.TYPE_RINGTONE)
            val ringtoneSim1 = RingtoneManager.getRingtone(context, defaultRingtoneUriSim1)
            // RingtoneManager.getRingtone can return null, and in that case the title becomes an
            // empty string.
            val titleSim1 = ringtoneSim1?.getTitle(context).orEmpty()
            val defaultRingtoneUriSim2 = context.getActualDefaultRingtoneUri(RingtoneManager.TYPE_NOTIFICATION)
            val ringtoneSim2 = RingtoneManager.getRingtone(context, defaultRingtoneUriSim2)
            val titleSim2 = ringtoneSim2?.getTitle(context).orEmpty()
            val defaultRingtoneNotification = context.getActualDefaultRingtoneUri(RingtoneManager.TYPE_ALARM)
            val ringtoneNotification = RingtoneManager.getRingtone(context, defaultRingtoneNotification)
            // Only the alarm title falls back to "ringtone" when empty; the other two titles stay
            // empty.
            val titleNotification = ringtoneNotification?.getTitle(context).orEmpty().ifEmpty {
                "ringtone"
            }
            RingtoneData(
                ringtoneUri = defaultRingtoneUriSim1, ringtoneTitle = titleSim1,
                notificationUri = defaultRingtoneUriSim2, notificationTitle = titleSim2,
                alarmUri = defaultRingtoneNotification, alarmTitle = titleNotification
            )
        }.subscribeOn(Schedulers.io())
    }

    override fun insertOrUpdateRingtoneDefault(ringtoneUri: Uri?, ringtoneSelectType: RingtoneSelectType): Single<Boolean> {
        return Single.fromCallable {
            // A copy of RingtoneEntity.EMPTY gets the URI and the select type's rawType.
            // insertOrUpdate stores it so that resetRingtone can later find it by that type.
            ringtoneDao.insertOrUpdate(RingtoneEntity.EMPTY.copy(contentUri = ringtoneUri.toString(), type = ringtoneSelectType.rawType))
            true
        }.subscribeOn(Schedulers.io())
    }

    override fun resetRingtone(ringtoneSelectType: RingtoneSelectType): Single<Boolean> {
        return Single.create<RingtoneEntity> { emitter ->
            val ringtone = ringtoneDao.findByType(ringtoneSelectType.rawType)
            // When no entity is stored for the type, the Single ends in an error rather than
            // falling back to a default. So resetRingtone fails until
            // insertOrUpdateRingtoneDefault has saved an entry for that type.
            if (ringtone != null) {
                emitter.onSuccess(ringtone)
            } else {
                emitter.onError(Throwable("Default audio file not found"))
            }
        }.flatMap { ringtoneEntity ->
            Single.fromCallable {
                // rawType serves both as the DAO key and as the RingtoneManager type, so the
                // stored URI is restored as the default of that same type.
                RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    ringtoneSelectType.rawType,
                    Uri.parse(ringtoneEntity.contentUri)
                )
                true
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllDefaultRingtone(): Single<List<RingtoneEntity>> {
        // Returns all saved default ringtone rows as stored.
        return ringtoneDao.findAll().subscribeOn(Schedulers.io())
    }

    override fun getAllFileInDBForVideoToMp3(): Single<List<VideoToMp3Data>> {
        // Only selected entities with an empty note take part, converted to AudioFile. Both DAO
        // queries are zipped into one pair.
        val allFileInDB = fileDao.findAll().map { it.filter { fileEntity -> fileEntity.note.isEmpty() }.map { audioFile -> audioFile.toAudioFile() } }
        val allVideoDB = videoToMp3Dao.findAll()
        return Single.zip(
            allFileInDB, allVideoDB
        ) { file, videoToMp3 ->
            file to videoToMp3
        }.map {
            it.first.map { audioFile ->
                if (it.second.any { videoToMp3 -> videoToMp3.videoId == audioFile.id }) {
                    // A file counts as queued when some entry with its id is IN_QUEUE or
                    // WAITING_RUN. In that case its output path is set to the convert folder and
                    // the status is copied over. For example, an entry {videoId 5, WAITING_RUN}
                    // makes file 5 show WAITING_RUN with RINGTON_CONVERT_PATH as its output path.
                    if (it.second.any {
                            it.videoId == audioFile.id && (it.videoEditorStatus == VideoEditorStatus.IN_QUEUE
                                    || it.videoEditorStatus == VideoEditorStatus.WAITING_RUN)
                        }) {
                        VideoToMp3Data.EMPTY.copy(
                            audioFile = audioFile.copy(outPutPath = Constants.RINGTON_CONVERT_PATH),
                            videoEditorStatus = it.second.first {
                                // The status comes from the first entry with that id, which, when
                                // ids are duplicated, need not be the queued one.
                                it.videoId == audioFile.id
                            }.videoEditorStatus
                        )
                    } else {
                        // An entry in any other status still yields the file with the default
                        // status from EMPTY.
                        VideoToMp3Data.EMPTY.copy(audioFile = audioFile)
                    }
                } else {
                    // A file with no matching entry gets the same default as one whose entry is
                    // not queued.
                    VideoToMp3Data.EMPTY.copy(audioFile = audioFile)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun insertAllVideoToMp3(list: List<VideoEditor>): Single<Boolean> {
        return Single.fromCallable {
            // Each VideoEditor is converted, and all of them are inserted in one DAO call.
            videoToMp3Dao.insertAll(list.map { it.toVideoToMp3Entity() })
            true
        }.subscribeOn(Schedulers.io())
    }

    override fun removeAndInsertVideoToMp3(videoEditor: VideoEditor): Single<Boolean> {
        // remove runs before insert within one chain, so the stored entry is replaced by the
        // current state of the same VideoEditor. The result of remove is ignored.
        return Single.fromCallable { videoToMp3Dao.remove(videoEditor.toVideoToMp3Entity()) }
            .map {
                videoToMp3Dao.insertVideoToMp3(videoEditor.toVideoToMp3Entity())
                true
            }.subscribeOn(Schedulers.io())
    }

    override fun removeAllVideoToMp3(): Single<Boolean> {
        return Single.fromCallable {
            // Clears every video-to-MP3 entry, and true is emitted after the DAO call returns.
            videoToMp3Dao.deleteAll()
            true
        }.subscribeOn(Schedulers.io())
    }

    override fun countVideoToMp3(): Single<Int> {
        return Single.fromCallable { videoToMp3Dao.countAll() }.subscribeOn(Schedulers.io())
    }

    override fun findAllVideoToMp3(): Single<List<VideoEditor>> {
        // Converts every stored video-to-MP3 entry back to a VideoEditor.
        return videoToMp3Dao.findAll().map { it.map { videoEditor -> videoEditor.toVideoEditor() } }.subscribeOn(Schedulers.io())
    }

    override fun getAllRecentFileHome(): Single<List<AudioFile>> {
        // Delegates to getAllRecentFileHome on the IO scheduler, with no merge against the
        // database.
        return Single.fromCallable { context.getAllRecentFileHome() }.subscribeOn(Schedulers.io())
    }
}
