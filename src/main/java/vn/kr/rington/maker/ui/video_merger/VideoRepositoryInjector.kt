/*
 * Defers VideoRepository lookup until invoked: each call reads the component's Koin scope and
 * resolves the repository there with the stored qualifier and parameter factory.
 */
package vn.kr.rington.maker.ui.video_merger

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.kr.rington.maker.repository.VideoRepository

// Resolves the VideoRepository from the Koin scope of the given component
class VideoRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    /**
     * The return type is Any to fit a generic () -> Any provider, so callers must cast the result;
     * a null qualifier or parameters selects Koin's default definition with no arguments.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope()
            .get(VideoRepository::class, qualifier, parameters)
    }
}
