/*
 * Runs a vocal-removal job as a WorkManager worker in the foreground and reports a vocal path and
 * an instrumental path as its output data. createWork hands this worker to the repository as both
 * upload and processing callback. Upload callbacks publish the reported percentage. Processing
 * callbacks start a once-per-second simulated counter, which then drives the progress. Building
 * either the success or the failure result stops that counter.
 */
package vn.kr.rington.maker.services.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.model.UploadRequestBody
import vn.kr.rington.maker.repository.VocalRemoverRepository

class VocalRemoveWorker(context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams), KoinComponent, UploadRequestBody.UploadCallback,
    UploadRequestBody.ProcessingCallback {
    companion object {
        const val DATA_INPUT_PATH = "DATA_INPUT_PATH"

        const val DATA_VOCAL_OUTPUT_PATH = "DATA_VOCAL_OUTPUT_PATH"
        const val DATA_INSTRUMENTAL_OUTPUT_PATH = "DATA_INSTRUMENTAL_OUTPUT_PATH"

        const val DATA_PROGRESS_TEXT = "DATA_PROGRESS_TEXT"
        const val DATA_ERROR_MESSAGE = "DATA_ERROR_MESSAGE"
    }

    /**
     * Read once, on first use; a missing key gives an empty string.
     */
    private val inputPath by lazy { inputData.getString(DATA_INPUT_PATH) ?: "" }

    private val notificationManager: MyNotificationManager
        get() = MyNotificationManager.getInstance(applicationContext)

    /**
     * Handle of the simulated progress ticker. Each processing restart replaces it, and
     * disposeProcess clears it.
     */
    private var disposeForFakeProcessing: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Shows the foreground notification first, then runs the repository call on the io scheduler.
     * The result is success only when both output paths are non-empty. Otherwise, or when the call
     * throws, it is failure with the message under DATA_ERROR_MESSAGE.
     */
    override fun createWork(): Single<Result> {
        setForegroundAsync(notificationManager.setupPush())

        val vocalRemoverRepository: VocalRemoverRepository by inject()

        return vocalRemoverRepository.aiVocalRemover(
            inputPath, this, this
        ).subscribeOn(Schedulers.io())
            .map {
                if (it.vocal_path.isNotEmpty() && it.instrumental_path.isNotEmpty()) Result.success(
                    updateSuccess(it.vocal_path, it.instrumental_path)
                )
                else Result.failure(updateError(it.message))
            }.onErrorReturn {
                Result.failure(updateError(it.message ?: ""))
            }.subscribeOn(Schedulers.io())
    }

    override fun onProgressUpdate(percentage: Int) {
        updateProgress(percentage, "Uploading...")
    }

    /**
     * Every processing callback restarts the ticker from 0, so later progress comes from the
     * ticker rather than from the reported percentage.
     */
    override fun onProcessingUpdate(percentage: Int) {
        updateProgress(percentage, "Processing...")
        fakeProcessingVocalRemover()
    }

    private fun updateProgress(progress: Int, text: String) {
        // Publishes the same value to WorkManager observers and to the notification; for example,
        // "Uploading..." with 42 gives "Uploading...42%".
        val progressData = Data.Builder()
            .putString(DATA_PROGRESS_TEXT, "$text$progress%")
            .build()
        setProgressAsync(progressData)

        setForegroundAsync(
            notificationManager.showProgress(text, progress)
        )
    }

    private fun updateError(errorMessage: String): Data {
        // Stops the ticker so it cannot keep publishing progress after the result is built.
        disposeProcess()
        return Data.Builder()
            .putString(DATA_ERROR_MESSAGE, errorMessage)
            .build()
    }

    private fun updateSuccess(vocalOutputPath: String, instrumentalOutputPath: String): Data {
        disposeProcess()
        return Data.Builder()
            .putString(DATA_VOCAL_OUTPUT_PATH, vocalOutputPath)
            .putString(DATA_INSTRUMENTAL_OUTPUT_PATH, instrumentalOutputPath)
            .build()
    }

    /**
     * Emits one value per second on the main thread. Because map returns percent before
     * incrementing it, the first run emits 0 to 94. The tick that finds 95 switches the text to
     * "Optimizing..." and resets percent to 20, so 20 to 94 then repeats until the ticker is
     * disposed.
     */
    @SuppressLint("CheckResult")
    private fun fakeProcessingVocalRemover() {
        var text = "Processing..."
        // Disposing any earlier ticker first keeps at most one alive.
        disposeProcess()
        var percent = 0
        val prefixNumber = 20
        disposeForFakeProcessing = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .map {
                if (percent >= 95) {
                    text = "Optimizing..."
                    percent = prefixNumber
                }

                percent++
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateProgress(it, text)
            }, Timber::e)
    }

    private fun disposeProcess() {
        disposeForFakeProcessing?.dispose()
        disposeForFakeProcessing = null
    }

    /**
     * Called when WorkManager has decided to stop this job.
     *
     * You can use this opportunity to clean up as appropriate.
     */
    override fun onStopped() {
        // Stops the ticker and clears the stored vocal worker id before WorkManager finishes
        // stopping the job.
        disposeProcess()
        AppPreference(applicationContext).uuidVocalWorker = ""
        compositeDisposable.clear()
        super.onStopped()
    }
}
