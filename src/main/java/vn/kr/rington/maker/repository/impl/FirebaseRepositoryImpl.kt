/*
 * Reads Firebase Remote Config into AppPreference, serves online ringtone categories and tracks
 * from the Room DAOs or from Firestore, and downloads track files from Firebase Storage into app
 * storage. Remote Config and the cache are linked by two preference values. When the remote
 * ringtone version string changes, versionOnlineRingtone is replaced and isNewDataOnlineRingtone
 * is set. fetchCategoriesMusic then bypasses the category cache until a Firestore load clears the
 * flag. Track lists are reloaded when categoryInfoDao reports a new version for the collection.
 * Each fetched track set is stamped with the current version. Downloads and favorites only update
 * rows in trackInfoDao, and the read methods map those rows to AudioFile.
 */
package vn.kr.rington.maker.repository.impl

import android.content.Context

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.storage.FirebaseStorage

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import timber.log.Timber

import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.orEmpty
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.R
import vn.kr.rington.maker.firebase.sendEventName
import vn.kr.rington.maker.helper.database.online_ringtone.CategoryInfoDao
import vn.kr.rington.maker.helper.database.online_ringtone.CategoryInfoEntity
import vn.kr.rington.maker.helper.database.online_ringtone.TrackInfoDao
import vn.kr.rington.maker.helper.database.online_ringtone.TrackInfoEntity
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.TrackInfo
import vn.kr.rington.maker.repository.FirebaseRepository
import vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones.getDirCollectionRingtonePath
import vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones.getFileRingtoneLocal
import vn.kr.rington.maker.ui.text_to_audio.saveValueForceUpdate
import vn.kr.rington.maker.ui.text_to_audio.saveWallPaperConfig

/**
 * The context is used only to resolve local ringtone paths and to send the download analytics
 * event. The two DAOs hold the cached categories and tracks.
 */
class FirebaseRepositoryImpl(
    private val context: Context,
    private val appPreference: AppPreference,
    private val categoryInfoDao: CategoryInfoDao,
    private val trackInfoDao: TrackInfoDao
) : FirebaseRepository {
    /**
     * Emits whether a newer app version is flagged remotely. A failed fetch still runs the
     * complete listener, so every preference is written from the already active or default values.
     * The failure listener emits false, so this Single never signals an error for a fetch failure.
     */
    override fun fetchRemoteConfig(): Single<Boolean> {
        return Single.create { emitter ->
            val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Fetches time out after 10 seconds. Calls repeated within 500 seconds of the last
            // fetch are served from the locally cached config.
            val configSettings: FirebaseRemoteConfigSettings =
                FirebaseRemoteConfigSettings.Builder()
                    .setFetchTimeoutInSeconds(10)
                    .setMinimumFetchIntervalInSeconds(500)
                    .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The XML defaults are what the getters below return for keys that are absent from the
            // fetched config.
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                var isVersionUpdateAvailable = false
                // The result only says whether activation changed the config. It is logged, and
                // the code below runs whether or not the fetch succeeded.
                if (task.isSuccessful) {
                    val updated = task.result
                    Timber.v("Updated $updated")
                }

                //Check ads open show from background to foreground
                val canShowOpenAdFromBackground =
                    firebaseRemoteConfig.getBoolean("can_show_open_ad_from_background")
                appPreference.canShowOpenAdFromBackground = canShowOpenAdFromBackground

                //Check interval time between showing reward or interstitial ads
                val timeShowDelay = firebaseRemoteConfig.getLong("time_delay_show_ad").let {
                    // Zero is treated as unset. A remote value of 0 stores 60000, and 30000 stores
                    // 30000. The Long is narrowed with toInt.
                    if (it == 0L) 60000 else it.toInt()
                }
                appPreference.timeDelayShowAdFullFromRemoteConfig = timeShowDelay

                //Set params for model vocal remover
                val vocalParams =
                    firebaseRemoteConfig.getString("vocal_remover_params")
                appPreference.vocalRemoverParams = vocalParams

                val wallPaper =
                    firebaseRemoteConfig.getString("wallpaper_config")
                appPreference.saveWallPaperConfig(wallPaper)

                //Update version app from remote config
                val isRequiredForceUpdate =
                    firebaseRemoteConfig.getString("is_required_force_update")
                appPreference.saveValueForceUpdate(isRequiredForceUpdate)

                val isShowFollowSubProduct = firebaseRemoteConfig.getBoolean("show_follow_sub_product")
                appPreference.showFollowSub = isShowFollowSubProduct

                val productShowSub = firebaseRemoteConfig.getString("productSubId")
                val isAdmobOk = firebaseRemoteConfig.getBoolean("admod_ok_product")
                appPreference.checkAdmodShowOK = true

                val currentVersion =
                    firebaseRemoteConfig.getLong("update_app_product")
                // The remote value is compared against a fixed constant. For example, a remote 73
                // sets the flag, and 72 or lower clears it. This is the value the Single finally
                // emits.
                isVersionUpdateAvailable = 72 < currentVersion
                appPreference.newVersionAvailable = isVersionUpdateAvailable

                //New Online ringtone
                val versionCollection =
                    firebaseRemoteConfig.getString("ver_online_ringtone_product")
                // Any difference in the version string, not only a higher one, marks the category
                // data as new. The flag is cleared only in fetchCategoryFromFirebase after its
                // insert succeeds.
                if (versionCollection != appPreference.versionOnlineRingtone) {
                    appPreference.isNewDataOnlineRingtone = true
                    appPreference.versionOnlineRingtone = versionCollection
                }

                val isShowTutorialRemote =
                    firebaseRemoteConfig.getBoolean("is_show_tutorial")
                appPreference.isShowTutorialRemote = isShowTutorialRemote.orDefault()

                val isCollapsibleBanner =
                    firebaseRemoteConfig.getBoolean("is_collapsible_banner_cutter")
                appPreference.isCollapsibleBannerCutter = isCollapsibleBanner.orDefault()

                val isShowNewLang =
                    firebaseRemoteConfig.getBoolean("is_show_new_lang")
                appPreference.isShowNewLang = isShowNewLang.orDefault()

                val isUseTodayFeeling =
                    firebaseRemoteConfig.getBoolean("is_use_today_feeling")
                appPreference.isUseTodayFeeling = isUseTodayFeeling.orDefault()

                emitter.onSuccess(isVersionUpdateAvailable)
            }.addOnFailureListener {
                emitter.onSuccess(false)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Loads every document of the online_ringtones collection, with each missing field falling
     * back to an empty string or 0. The result is written to categoryInfoDao, the new-data flag is
     * cleared, and the rows are returned as CategoryInfo.
     */
    private fun fetchCategoryFromFirebase(): Single<List<CategoryInfo>> {
        return Single.create<List<CategoryInfoEntity>> { emitter ->
            val db = FirebaseFirestore.getInstance()
            db.collection("online_ringtones").get()
                .addOnCompleteListener { documents ->
                    if (documents.isSuccessful) {
                        emitter.onSuccess(documents.result?.map {
                            // Going through toString lets a count stored as a number or as text
                            // parse alike. For example, 12L becomes "12" and then 12.
                            val count = it.data.getOrDefault("count", 0).toString().toIntOrNull().orDefault()
                            val displayName = it.data.getOrDefault("display_name", "").toString()
                            val collectionId = it.data.getOrDefault("collection_id", "").toString()
                            val coverUrl = it.data.getOrDefault("cover_url", "").toString()
                            val languageId = it.data.getOrDefault("language_id", "").toString()
                            val version = it.data.getOrDefault("version", "").toString()
                            // The Firestore document id becomes the entity id. This is the
                            // categoryId later passed to updateVersionOnlineMusic.
                            CategoryInfoEntity(it.id, version, collectionId, count, displayName, coverUrl, languageId)
                        } ?: listOf())
                    } else {
                        // The exception is logged and then passed to the subscriber.
                        Timber.e(documents.exception)
                        // A failed query signals an error, so the flatMap below is skipped and the
                        // new-data flag stays set.
                        emitter.onError(documents.exception ?: Exception("Category query failed"))
                    }
                }
        }.flatMap { data ->
            Single.create<List<CategoryInfo>> { emitter ->
                categoryInfoDao.insertAll(data)
                // This runs only after insertAll returns. If the insert throws, the Single errors
                // and the flag stays set, so the next call goes to Firestore again.
                appPreference.isNewDataOnlineRingtone = false
                emitter.onSuccess(data.map { it.toCategoryInfo() })
            }.subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Uses the cached categories unless Remote Config marked new data. An empty cache also falls
     * back to Firestore.
     */
    override fun fetchCategoriesMusic(): Single<List<CategoryInfo>> {
        return if (!appPreference.isNewDataOnlineRingtone) {
            categoryInfoDao.findAll()
                .map { data -> data.map { it.toCategoryInfo() } }
                .flatMap { data ->
                    if (data.isEmpty()) {
                        fetchCategoryFromFirebase()
                    } else {
                        Single.just(data)
                    }
                }
                .subscribeOn(Schedulers.io())
        } else {
            fetchCategoryFromFirebase()
        }
    }

    /**
     * Loads all documents of the Firestore collection named by collectionId as tracks. They are
     * saved, and the category row is stamped with the current remote version.
     */
    private fun fetchCategoryDetailsFirebase(
        categoryId: String,
        collectionId: String
    ): Single<List<TrackInfo>> {
        return Single.create<List<TrackInfoEntity>> { emitter ->
            val db = FirebaseFirestore.getInstance()
            db.collection(collectionId).get()
                .addOnCompleteListener { documents ->
                    if (documents.isSuccessful) {
                        emitter.onSuccess(documents.result?.mapNotNull {
                            val name = it.data.getOrDefault("name", "").toString()
                            val fileNameServer = it.data.getOrDefault("server_file_name", "").toString()
                            val artist = it.data.getOrDefault("artist", "").toString()
                            // A duration of 12000L or "12000" both parse to 12000. Text that is
                            // not a number yields null before orEmpty is applied.
                            val duration = it.data.getOrDefault("duration", 0).toString().toLongOrNull().orEmpty()
                            // Only a real Boolean stored in the document counts. A string value
                            // such as "true" fails the cast, gives null, and stores 0.
                            val isUnlocked = it.data.getOrDefault("is_unlocked", false) as? Boolean
                            TrackInfoEntity.DEFAULT.copy(
                                id = "${collectionId}_${it.id}",
                                collectionId = collectionId,
                                name = name,
                                serverFileName = fileNameServer,
                                isUnlocked2 = if (isUnlocked == true) 1 else 0,
                                artist = artist,
                                duration = duration
                            )
                        } ?: listOf())
                    } else {
                        emitter.onError(documents.exception ?: Exception("Track query failed"))
                    }
                }
        }.flatMap { data ->
            Single.create<List<TrackInfo>> { emitter->
                //Update version collection
                categoryInfoDao.updateVersionOnlineMusic(categoryId, appPreference.versionOnlineRingtone)

                trackInfoDao.insertAll(data)

                emitter.onSuccess(data.map { it.toTrackInfo() })
            }.subscribeOn(Schedulers.io())
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Asks categoryInfoDao whether the stored version for this collection differs from the current
     * one. If so, it goes straight to Firestore. Otherwise it serves cached tracks, falling back
     * to Firestore when none are cached.
     */
    override fun fetchCategoryDetails(categoryId: String, collectionId: String): Single<List<TrackInfo>> {
        return Single.create<Boolean> { emitter ->
            emitter.onSuccess(
                categoryInfoDao.isNewVersionCollection(
                    collectionId,
                    appPreference.versionOnlineRingtone
                )
            )
        }.flatMap {
            if (it) {
                fetchCategoryDetailsFirebase(categoryId, collectionId)
            } else {
                trackInfoDao.findAllByCollection(collectionId)
                    .map { data -> data.map { item -> item.toTrackInfo() } }
                    .flatMap { data ->
                        if (data.isEmpty()) {
                            fetchCategoryDetailsFirebase(categoryId, collectionId)
                        } else {
                            Single.just(data)
                        }
                    }
            }

        }.subscribeOn(Schedulers.io())
    }

    /**
     * Downloads storage object collectionId/fileNameServer into the local ringtone file. It then
     * records that path as downloaded for the track id and emits the path.
     */
    override fun onDownloadMusic(id: String, collectionId: String, fileNameServer: String): Single<String> {
        return Single.create<String> { emitter ->
            val path = "$collectionId/$fileNameServer"
            val storageRef = FirebaseStorage.getInstance().reference
            val pathReference = storageRef.child(path)

            val localFile = this.context.getFileRingtoneLocal(collectionId, fileNameServer)

            // An existing local file skips the network and the analytics event. The flatMap below
            // still marks the track as downloaded in the database.
            if (localFile.exists()) {
                emitter.onSuccess(localFile.absolutePath)
            } else {
                val dirCollectionRingtone = File(this.context.getDirCollectionRingtonePath(collectionId))
                // The collection directory is created first so that getFile has a parent directory
                // to write into.
                if (!dirCollectionRingtone.exists()) {
                    dirCollectionRingtone.mkdirs()
                }

                pathReference.getFile(localFile).addOnSuccessListener {
                    // The event is sent only for a real download, not for a file already on disk.
                    this.context.sendEventName("RingtoneDownloaded")
                    emitter.onSuccess(localFile.absolutePath)
                }.addOnFailureListener {
                    // A failed download errors the Single, so updateDBDownloaded is not reached
                    // and the row is left unchanged.
                    emitter.onError(it)
                }
            }
        }.flatMap { path ->
            updateDBDownloaded(id, path)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The flag is stored as 1 or 0 and matched by file path. The Single emits whatever
     * updateFavoriteByPath returns.
     */
    override fun updateFavorite(path: String, isFavorite: Boolean): Single<Boolean> {
        return Single.fromCallable { trackInfoDao.updateFavoriteByPath(path,
            isFavorite.let { if (it) 1 else 0 }) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns the path it was given, so the chain in onDownloadMusic ends with the local file
     * path.
     */
    private fun updateDBDownloaded(id: String, localFilePath: String): Single<String> {
        return Single.fromCallable {
            trackInfoDao.updateDownloaded(
                id, localFilePath
            )

            localFilePath
        }.subscribeOn(Schedulers.io())
    }

    /**
     * No scheduler is set here. The thread is whatever the DAO Single or the subscriber chooses.
     */
    override fun getDownloadMusic(): Single<List<AudioFile>> {
        return trackInfoDao.findAllDownloaded()
            .map { data -> data.map { it.toAudioFile() } }
    }

    /**
     * Like getDownloadMusic, this maps each favorite row to an AudioFile without setting a
     * scheduler.
     */
    override fun getFavoriteMusic(): Single<List<AudioFile>> {
        return trackInfoDao.findAllFavoriteMusic()
            .map { data -> data.map { it.toAudioFile() } }
    }
}
