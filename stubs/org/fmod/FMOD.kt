// Stands in for FMOD's Android start-up (org.fmod.FMOD). The voice effects that FMOD ran are done by
// ffmpeg here (io.microshow.aisound), so there is no native engine to start or stop.
package org.fmod

import android.content.Context

object FMOD {
    fun init(context: Context) {}

    fun close() {}
}
