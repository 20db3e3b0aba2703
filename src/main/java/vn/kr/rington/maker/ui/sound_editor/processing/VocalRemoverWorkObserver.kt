/*
 * Turns WorkManager state updates from the vocal-removal job into progress, success or error
 * callbacks.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import androidx.work.WorkInfo

/**
 * The activity is held only to clear appPreference.uuidVocalWorker once the job reaches a final
 * state.
 */
class VocalRemoverWorkObserver(
    private val onError: (String) -> Unit,
    private val activity: AudioProcessingActivity,
    private val onProgress: (String) -> Unit,
    private val onSuccess: (vocal: String, ins: String) -> Unit,
) : (WorkInfo) -> Unit {
    override fun invoke(workInfo: WorkInfo) {
        // A key missing from progress or output data becomes an empty string, so the callbacks
        // never receive null.
        when (workInfo.state) {
            WorkInfo.State.RUNNING -> {
                val progress = workInfo.progress.getString(
                    "DATA_PROGRESS_TEXT") ?: ""
                onProgress(progress)
            }

            // The stored worker id is cleared before onSuccess runs, so onSuccess already sees it
            // empty.
            WorkInfo.State.SUCCEEDED -> {
                val vocal = workInfo.outputData.getString(
                    "DATA_VOCAL_OUTPUT_PATH") ?: ""
                val ins = workInfo.outputData.getString(
                    "DATA_INSTRUMENTAL_OUTPUT_PATH") ?: ""
                activity.appPreference.uuidVocalWorker = ""
                onSuccess(vocal, ins)
            }

            // In the failure branches, onError runs before the worker id is cleared.
            WorkInfo.State.FAILED -> {
                val errorMessage =
                    workInfo.outputData.getString("DATA_ERROR_MESSAGE") ?: ""
                onError(errorMessage)
                activity.appPreference.uuidVocalWorker = ""
            }

            WorkInfo.State.BLOCKED -> {
                onError("Blocked")
                activity.appPreference.uuidVocalWorker = ""
            }

            WorkInfo.State.CANCELLED -> {
                onError("Cancelled")
                activity.appPreference.uuidVocalWorker = ""
            }
            // ENQUEUED keeps the stored worker id and reports nothing.
            WorkInfo.State.ENQUEUED -> {

            }
            else -> {
                activity.appPreference.uuidVocalWorker = ""
            }
        }
    }
}
