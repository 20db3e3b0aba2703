// Stand-in for net.gotev.speech (not served by any registry here): speaks and renders text to a
// file through android.speech.tts.TextToSpeech; calls made before the engine is ready wait for it.
package net.gotev.speech

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Speech private constructor(context: Context) {
    private val main = Handler(Looper.getMainLooper())
    private val callbacks = ConcurrentHashMap<String, TextToSpeechCallback>()
    private val pending = mutableListOf<(TextToSpeech) -> Unit>()
    private var status: Int? = null
    private val tts: TextToSpeech = TextToSpeech(context.applicationContext) { result ->
        main.post {
            status = result
            val waiting = pending.toList()
            pending.clear()
            waiting.forEach { it(tts) }
        }
    }

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String) {
                main.post { callbacks[id]?.onStart() }
            }

            override fun onDone(id: String) {
                main.post { callbacks.remove(id)?.onCompleted() }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(id: String) {
                main.post { callbacks.remove(id)?.onError() }
            }
        })
    }

    private fun whenReady(action: (TextToSpeech) -> Unit) = main.post {
        if (status == null) pending += action else action(tts)
    }

    private fun utter(callback: TextToSpeechCallback, start: (TextToSpeech, String) -> Int) {
        val id = UUID.randomUUID().toString()
        callbacks[id] = callback
        whenReady {
            if (status != TextToSpeech.SUCCESS || start(it, id) != TextToSpeech.SUCCESS) {
                callbacks.remove(id)?.onError()
            }
        }
    }

    fun setLocale(locale: Locale): Speech {
        whenReady { if (status == TextToSpeech.SUCCESS) it.language = locale }
        return this
    }

    fun say(message: String, callback: TextToSpeechCallback) =
        utter(callback) { engine, id -> engine.speak(message, TextToSpeech.QUEUE_FLUSH, null, id) }

    fun saveTextToAudioFile(text: String, file: File, callback: TextToSpeechCallback) =
        utter(callback) { engine, id -> engine.synthesizeToFile(text, Bundle(), file, id) }

    fun shutdown() {
        instance = null
        tts.shutdown()
    }

    companion object {
        @Volatile
        private var instance: Speech? = null

        /**
         * callingPackage is ignored; the library uses it for speech recognition, which this stub
         * does not offer.
         */
        @JvmStatic
        fun init(context: Context, callingPackage: String): Speech =
            instance ?: Speech(context).also { instance = it }

        @JvmStatic
        fun getInstance(): Speech =
            instance ?: throw IllegalStateException("Speech.init was not called")
    }
}
