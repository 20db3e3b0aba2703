// Stands in for AiSound (io.microshow.aisound), the start-up of the native voice engine. The voice
// effects run through ffmpeg here, so it only keeps the app context whose cache holds the engine's
// temporary sounds.
package io.microshow.aisound

import android.content.Context
import java.io.File

object AiSound {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    internal val cacheDir: File get() = context?.cacheDir ?: File(System.getProperty("java.io.tmpdir"))
}
