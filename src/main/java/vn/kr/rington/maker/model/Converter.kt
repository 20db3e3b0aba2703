/*
 * Adds state checks to a nullable WorkManager WorkInfo. A null receiver makes every check false,
 * since the safe call yields null.
 */
package vn.kr.rington.maker.model

import androidx.work.WorkInfo

fun WorkInfo?.isRunning():Boolean{
    return this?.state == WorkInfo.State.RUNNING
}

fun WorkInfo?.isSuccess():Boolean{
    return this?.state == WorkInfo.State.SUCCEEDED
}

/**
 * BLOCKED counts as an error here but not as finished in isFinished.
 */
fun WorkInfo?.isError():Boolean{
    return this?.state == WorkInfo.State.BLOCKED||
            this?.state == WorkInfo.State.CANCELLED||
            this?.state == WorkInfo.State.FAILED
}

fun WorkInfo?.isCancel():Boolean{
    return this?.state == WorkInfo.State.CANCELLED
}


fun WorkInfo?.isFinished():Boolean{
    return this?.state == WorkInfo.State.SUCCEEDED||
            this?.state == WorkInfo.State.FAILED||
            this?.state == WorkInfo.State.CANCELLED
}
