/*
 * Serves as an RxJava mapping step: it takes an audio path and either runs a speed change on it
 * through AudioRepositoryImpl or passes the path on unchanged.
 */
package vn.kr.rington.maker.repository.impl

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import vn.kr.rington.maker.model.NewDataCutter

class CutSpeedFunction(
    private val cutter: NewDataCutter,
    private val impl: AudioRepositoryImpl,
    private val onProgress: (currentSize: Long, progress: Int, message: String) -> Unit,
) : Function<String, SingleSource<out String>> {
    override fun apply(t: String): SingleSource<out String> {
        // The comparison is exact, so any other speed, such as 1.5 or 0.999, triggers the speed
        // step.
        return if (cutter.speed != 1.0)
            impl.onProgressSpeed(cutter, t, onProgress)
        else Single.just(t)
    }
}
