/*
 * Runs a WorkManager job in the foreground over every FileEntity the repository returns, hands the
 * conversion work to subclasses, and saves the resulting ConvertedData through AppPreference.
 * createWork picks one of two paths from the tool-type string in the input data. Merge and mix
 * types pass the whole list to onWorkingForMergeOrMix for a single result. Any other type converts
 * entities one by one through onWorking and collects every result. Subclasses report per-file
 * progress with updateProgress and updateProgressError, and any error in either chain becomes
 * Result.failure.
 */
package vn.kr.rington.maker.services.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.model.ConvertedData
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.repository.VideoRepository
import vn.kr.rington.maker.ui.text_to_audio.saveListConverterData

abstract class BaseWorker(context: Context, params: WorkerParameters) : RxWorker(context, params),
    KoinComponent {

    /**
     * A getter, so getInstance is called again on every access, including from init and
     * createWork.
     */
    private val notificationManager: XxxNotificationManager
        get() = XxxNotificationManager.getInstance(applicationContext)

    /**
     * Lazy, so inputData is read only when a subclass first asks; a missing key yields an empty
     * string.
     */
    val toolTypeName by lazy {
        inputData.getString(EXTRA_TOOL_TYPE_NAME).orEmpty()
    }

    val audioFormat by lazy {
        inputData.getString(EXTRA_AUDIO_FORMAT).orEmpty()
    }

    val audioBitrate by lazy {
        inputData.getString(EXTRA_AUDIO_BITRATE).orEmpty()
    }

    /**
     * Gives this request's id and the fixed channel and notification constants to the notification
     * manager at construction, before createWork calls setupPush.
     */
    init {
        notificationManager.setup(TAG, CHANNEL_ID, TITLE, id, NOTIFICATION_ID)
    }

    override fun createWork(): Single<Result> {
        val toolType = inputData.getString(EXTRA_TOOL_TYPE_NAME).orEmpty()
        notificationManager.setToolType(toolType)
        // Promotes the work to foreground before the long-running chains start; the returned
        // Future is not awaited.
        setForegroundAsync(notificationManager.setupPush())
        val fileRepository: FileRepository by inject()
        val videoRepository: VideoRepository by inject()
        val appPreference: AppPreference by inject()
        // Example: "MIXER" takes the first branch, while an absent extra ("") or "CUTTER" takes
        // the per-file branch.
        return if (toolType.isMergerOrMix()) {
            fileRepository.getAllFileEntity()
                .flatMap {
                    onWorkingForMergeOrMix(it, toolType, appPreference, videoRepository)
                }
                .map {
                    // The single merged result is wrapped in a one-element list so it is saved
                    // with the same call as the per-file path.
                    appPreference.saveListConverterData(listOf(it))
                    Result.success()
                }
                .onErrorReturn {
                    Result.failure()
                }.subscribeOn(Schedulers.io())
        } else
            fileRepository.getAllFileEntity()
                .flatMapObservable {
                    Observable.fromIterable(it)
                }
                .concatMapSingle {
                    onWorking(it, toolType)
                }.toList()
                .map {
                    appPreference.saveListConverterData(it)
                    Result.success()
                }
                .onErrorReturn {
                    Result.failure()
                }.subscribeOn(Schedulers.io())
    }

    /**
     * Publishes percentage, file path and message as WorkManager progress data, then redraws the
     * foreground notification with the same percentage; neither Future is awaited.
     */
    fun updateProgress(path: String, progress: Int, msg: String = "Converting...") {
        val output = Data.Builder()
            .putInt(WORKER_PROGRESS, progress)
            .putString(WORKER_FILE_INPUT_PATH, path)
            .putString(WORKER_CONTENT, msg)
            .build()
        setProgressAsync(output)
        setForegroundAsync(
            notificationManager.showProgress(
                progress
            )
        )
    }

    /**
     * Same as updateProgress but marks the file as failed with WORKER_FILE_ERROR and sends no
     * message text.
     */
    fun updateProgressError(path: String, progress: Int) {
        val output = Data.Builder()
            .putInt(WORKER_PROGRESS, progress)
            .putString(WORKER_FILE_INPUT_PATH, path)
            .putBoolean(WORKER_FILE_ERROR, true)
            .build()
        setProgressAsync(output)
        setForegroundAsync(
            notificationManager.showProgress(
                progress
            )
        )
    }

    /**
     * Exact, case-sensitive match against three tool-type names.
     */
    private fun String.isMergerOrMix() =
        this == "MERGER" || this == "MIXER" || this == "MERGER_VIDEO"

    /**
     * Called once per entity, strictly one after another.
     */
    abstract fun onWorking(
        fileEntity: FileEntity,
        toolTypeName: String
    ): Single<ConvertedData>

    /**
     * Receives every entity at once and must produce one combined result.
     */
    abstract fun onWorkingForMergeOrMix(
        fileEntityList: List<FileEntity>,
        toolTypeName: String,
        appPreference: AppPreference,
        videoRepository: VideoRepository
    ): Single<ConvertedData>

    /**
     * EXTRA_* keys are read from input data; WORKER_* keys are written to progress data.
     */
    companion object {
        const val WORKER_PROGRESS = "WORKER_PROGRESS"
        const val WORKER_FILE_INPUT_PATH = "WORKER_FILE_INPUT_PATH"
        const val WORKER_FILE_ERROR = "WORKER_FILE_ERROR"
        const val WORKER_CONTENT = "WORKER_CONTENT"
        const val EXTRA_TOOL_TYPE_NAME = "EXTRA_TOOL_TYPE_NAME"
        const val EXTRA_AUDIO_FORMAT = "EXTRA_AUDIO_FORMAT"
        const val EXTRA_AUDIO_BITRATE = "EXTRA_AUDIO_BITRATE"
        private const val TAG = "ConvertMultipleWorker"
        private const val TITLE = "Converting..."
        private const val CHANNEL_ID = "ConvertMultipleWorker"
        private const val NOTIFICATION_ID = 2525
    }
}
