/*
 * Wraps an Android TextToSpeech engine for an activity: it speaks text aloud, synthesizes text to
 * an audio file given a path or a content Uri, and lists engines, languages and voices. A
 * constructor creates the engine and reports the installed engines at once. The engine then calls
 * onInit asynchronously, which fills the locale list, sets ready and notifies the Ready listener.
 * speak and both write methods only act once ready is set and isAllowed is true. Each speak or
 * write call replaces the engine's single progress listener, and writeToFile stores completion and
 * progress callbacks in fields that the write paths invoke later.
 */
package vn.kr.rington.maker.ui.text_to_audio

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import java.util.Locale
import kotlin.text.Charsets
import timber.log.Timber
import vn.kr.rington.common.extension.orDefault

class Speaker : TextToSpeech.OnInitListener {
    /**
     * Set by setVoices from the chosen voice's network flag. It is recorded before setVoice runs,
     * so it reflects the requested voice even if the engine rejects it.
     */
    var isRequireInternet: Boolean = false

    /**
     * Callbacks to the owning screen. ready comes from onInit, result from file synthesis, voice
     * from getVoices, speakDone and onHighlightListener from speak, and onEngineReady from the
     * constructors.
     */
    interface Ready {
        fun ready(available: ArrayList<Locale>)
        fun result(status: Boolean, input: String)
        fun voice(voice: ArrayList<Voice>, locale: Locale,isShowSelectVoice:Boolean)
        fun speakDone()
        fun onHighlightListener(start: Int, end: Int)
        fun onEngineReady(engines: List<TextToSpeech.EngineInfo>)
    }


    /**
     * The same utterance ID is used for every speak and write request, so callbacks cannot tell
     * one request from another.
     */
    private val KEY_PARAM_UTTERANCE_ID = "VoiceChanger_TTS"

    companion object {
        /**
         * Lives in the companion, so every Speaker instance shares it and the last constructor run
         * overwrites it.
         */
        var currentEngine = "com.google.android.tts"

        /**
         * Comparator-shaped function that orders locales by display name, upper-cased in the
         * default locale so case does not affect order. A negative result means p0 sorts first.
         */
        fun onInit(p0: Locale, p1: Locale): Int =
            p0.displayName.uppercase(Locale.getDefault()).compareTo(p1.displayName.uppercase(
                    Locale.getDefault()))
    }

    /**
     * Set only through writeToFile. It stays in place afterwards, so later writes invoke whatever
     * callback was stored last.
     */
    private var onCompleted: ((Boolean) -> Unit)? = null
    /**
     * Receives "N%" strings or "Optimizing..." from onRangeStart during file synthesis. It may be
     * null, in which case progress is dropped.
     */
    private var onUpdateProgress: ((String) -> Unit)? = null
    /**
     * Becomes true only when onInit gets SUCCESS. Until then speak, setLocale and both writes do
     * nothing or report failure.
     */
    private var ready: Boolean = false
    private var tts: TextToSpeech? = null
    /**
     * Filled by onInit and handed as the same list instance to Ready.ready. A later onInit clears
     * and refills it.
     */
    private val locales: ArrayList<Locale> = ArrayList()
    private var interfaceReady: Ready? = null
    private val context: AppCompatActivity

    /**
     * Gate for speak and both write methods, toggled through allow().
     */
    var isAllowed: Boolean = true
        private set


    constructor(c: AppCompatActivity, ready: Ready) {
        // The engine initializes asynchronously and reports to this object's onInit. Engine
        // queries below run before that callback arrives.
        tts = TextToSpeech(c, this)
        Timber.e("${tts?.defaultEngine}")
        val engines = tts?.engines ?: emptyList()
        Timber.e("TTS getEngines  " + engines.size)
        // If the default engine is null, currentEngine becomes an empty string.
        currentEngine = tts?.defaultEngine.orEmpty()

        engines.forEach {
            StringBuilder().append(it.name)
            StringBuilder().append(it.label)
            Timber.e("${it.icon}")
            Timber.e("\n\n")
        }

        // The listener is called synchronously here, before context and interfaceReady are
        // assigned, and only when at least one engine is installed.
        if (engines.isNotEmpty()) {
            ready.onEngineReady(engines)
        }

        context = c
        interfaceReady = ready
    }


    constructor(c: AppCompatActivity, ready: Ready, engine: String) {
        // Binds to the engine with the given package name instead of the system default, and
        // records that name as currentEngine regardless of whether binding succeeds.
        tts = TextToSpeech(c, this, engine)
        val engines = tts?.engines ?: emptyList()
        currentEngine = engine
        engines.forEach {
            StringBuilder().append(it.name)
            StringBuilder().append(it.label)
            Timber.e("${it.icon}")
        }

        if (engines.isNotEmpty()) {
            ready.onEngineReady(engines)
        }


        context = c
        interfaceReady = ready
    }


    // Voice
    private var askPermissionToDownloadShown = false

    fun show_download_voice_dialog() {}

    fun show_download_voice_dialog(p0: DialogInterface?) {
        askPermissionToDownloadShown = false
    }

    fun show_download_voice_dialog2() {
        askPermissionToDownloadShown = true
    }

    /**
     * Returns an empty set when the engine is absent or reports no voices.
     */
    fun getVoices(): Set<Voice> = tts?.voices ?: emptySet()

    /**
     * Path-based file synthesis. When not ready or not allowed, it reports only
     * onCompleted(false), without calling Ready.result.
     */
    fun write(str: String?, filename: String) {
        if (ready && isAllowed) {
            Log.e("TAG", "write: ${str?.toByteArray(Charsets.UTF_8)?.size}")
            val params = HashMap<String?, String?>()
            // The utterance ID in params is what the engine passes back to the progress callbacks
            // below.
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = KEY_PARAM_UTTERANCE_ID
            run {
                tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onError(utteranceId: String?, errorCode: Int) {
                        Log.e("TAG", "onError: $utteranceId - $errorCode")
                        // The base implementation forwards to onError(String), so errors with a
                        // code still reach the single-argument handler and report failure.
                        super.onError(utteranceId, errorCode)
                    }

                    override fun onStart(utteranceId: String?) {
                        Log.e("TAG", "onStart: $utteranceId")
                    }

                    override fun onError(utteranceId: String?) {
                        interfaceReady?.result(false, utteranceId.orEmpty())
                        onCompleted?.invoke(false)
                    }

                    // Captured when the listener is built. Null text gives 0, so no progress is
                    // ever reported for it.
                    private val length = str.orEmpty().length

                    override fun onDone(utteranceId: String?) {
                        interfaceReady?.result(true, utteranceId.orEmpty())
                        onCompleted?.invoke(true)
                    }

                    override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
                        super.onAudioAvailable(utteranceId, audio)
                    }

                    override fun onBeginSynthesis(
                        utteranceId: String?,
                        sampleRateInHz: Int,
                        audioFormat: Int,
                        channelCount: Int,
                    ) {
                        super.onBeginSynthesis(
                            utteranceId,
                            sampleRateInHz,
                            audioFormat,
                            channelCount,
                        )
                        Log.e("TAG", "onBeginSynthesis: $channelCount")
                    }

                    override fun onRangeStart(
                        utteranceId: String?, start: Int, end: Int, frame: Int
                    ) {
                        super.onRangeStart(utteranceId, start, end, frame)
                        if (length > 0) {
                            // Integer percentage. For example, start 50 with length 200 gives
                            // "25%". At 99 or more the text switches to "Optimizing...".
                            val percent = start * 100 / length
                            if (percent < 99)
                                onUpdateProgress?.invoke("$percent%")
                            else
                                onUpdateProgress?.invoke("Optimizing...")
                        }
                    }

                    override fun onStop(utteranceId: String?, interrupted: Boolean) {
                        super.onStop(utteranceId, interrupted)
                    }

                })
            }
            // synthesizeToFile only queues the work. A non-SUCCESS return means it was not queued,
            // so failure is reported at once with the filename. Otherwise the outcome arrives
            // later through onDone or onError.
            if (tts?.synthesizeToFile(str, params, filename) != TextToSpeech.SUCCESS) {
                interfaceReady?.result(false, filename)
                onCompleted?.invoke(false)
            }

        } else onCompleted?.invoke(false)

    }

    /**
     * Reads false when the engine is absent.
     */
    val isPlaying: Boolean
        get() = tts?.isSpeaking ?: false

    /**
     * Called by the engine once initialization finishes. This is the only place that sets ready.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                val ready = tts?.availableLanguages
                // A null language set from the engine becomes an empty set, so locales ends up
                // empty rather than failing.
                val resultLocales = ready ?: hashSetOf()
                locales.clear()
                locales.addAll(resultLocales)
            } catch (e: Exception) {
                val locale = Locale.getDefault()
                // The elvis binds before the comparison, so a missing engine counts as -1 and
                // fails the LANG_AVAILABLE check, leaving locales unchanged.
                if (tts?.isLanguageAvailable(locale) ?: -1 >= TextToSpeech.LANG_AVAILABLE) {
                    locales.clear()
                    locales.add(locale)
                } else {
                    if (tts?.isLanguageAvailable(Locale.getDefault())
                            ?: -1 >= TextToSpeech.LANG_AVAILABLE
                    ) {
                        locales.clear()
                        locales.add(locale)
                    }
                }
            }
            // Reached on any SUCCESS status, even if locales stayed empty after the fallback.
            ready = true
            interfaceReady?.ready(locales)
            Timber.e("onInit Complete")
        } else {
            // A failed init keeps speak and both writes from doing anything.
            ready = false
        }
    }


    /**
     * Returns true when the given engine differs from currentEngine, comparing package names
     * case-insensitively. It does not switch engines itself.
     */
    fun setEngine(engine: TextToSpeech.EngineInfo): Boolean {
        Timber.e("setEngineByPackageName  " + currentEngine + "  \n " + engine.name)
        // For example, currentEngine "com.google.android.tts" and engine name
        // "COM.GOOGLE.ANDROID.TTS" give false.
        return !currentEngine.equals(engine.name, true)
    }

    fun setLocale(input: Locale) {
        // Requests before onInit succeeds are dropped, and the engine's availability result is
        // ignored.
        if (ready) {
            tts?.setLanguage(input)
        }
    }

    fun setPitch(pitch: Float) {
        tts?.setPitch(pitch)
    }

    fun setSpeechRate(speed: Float) {
        tts?.setSpeechRate(speed)
    }

    public fun setVoices(voice: Voice) {
        try {
            // Recorded before setVoice, so it holds even if that call fails or throws.
            isRequireInternet = voice.isNetworkConnectionRequired
            val checkStatus = tts?.setVoice(voice)
            Timber.e("setVoice  $checkStatus")
            // TextToSpeech.SUCCESS is 0. Only a successfully set voice that carries the
            // "notInstalled" feature raises the download flag.
            if (checkStatus == 0) {
                try {
                    if (voice.features.contains("notInstalled")) {
                        show_download_voice_dialog2()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Speaks aloud, flushing anything already queued or playing. Nothing happens when not ready or
     * not allowed.
     */
    fun speak(input: String?) {
        if (ready && isAllowed) {
            val map = HashMap<String, String>()
            map["streamType"] = "3"
            map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = KEY_PARAM_UTTERANCE_ID
            tts?.speak(input, TextToSpeech.QUEUE_FLUSH, map)
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onError(utteranceId: String?, errorCode: Int) {
                    Log.e("TAG", "onError: $utteranceId - $errorCode")
                    super.onError(utteranceId, errorCode)
                    // Done, both error variants and the two-argument error forwarding all end in
                    // speakDone, so the caller sees one end signal per utterance.
                    interfaceReady?.speakDone()
                }

                override fun onStart(utteranceId: String?) {
                    Log.e("TAG", "onStart: $utteranceId")
                }

                override fun onDone(utteranceId: String?) {
                    Log.e("TAG", "onDone: $utteranceId")
                    interfaceReady?.speakDone()
                }

                override fun onError(utteranceId: String?) {
                    Log.e("TAG", "onError: $utteranceId")
                    interfaceReady?.speakDone()
                }

                override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
                    Log.e("TAG", "onAudioAvailable: ${audio.contentToString()}")
                    super.onAudioAvailable(utteranceId, audio)
                }

                override fun onBeginSynthesis(
                    utteranceId: String?,
                    sampleRateInHz: Int,
                    audioFormat: Int,
                    channelCount: Int,
                ) {
                    super.onBeginSynthesis(
                        utteranceId, sampleRateInHz, audioFormat, channelCount
                    )
                    Log.e("TAG", "onBeginSynthesis: $utteranceId")
                }

                override fun onRangeStart(
                    utteranceId: String?,
                    start: Int,
                    end: Int,
                    frame: Int,
                ) {
                    super.onRangeStart(utteranceId, start, end, frame)
                    Log.e("TAG", "onRangeStart: $utteranceId")
                    // start and end are character offsets into the spoken text, passed on
                    // unchanged for highlighting.
                    interfaceReady?.onHighlightListener(start, end)

                }

                override fun onStop(utteranceId: String?, interrupted: Boolean) {
                    super.onStop(utteranceId, interrupted)
                    Log.e("TAG", "onStop: $utteranceId")
                }
            })
        }
    }

    /**
     * Stops only when the engine reports it is speaking. stopPlaying below calls stop
     * unconditionally.
     */
    fun speakOff() {
        if (tts?.isSpeaking.orDefault()) {
            tts?.stop()
        }
    }

    fun stopPlaying() {
        tts?.stop()
    }

    fun allow(allowed: Boolean) {
        isAllowed = allowed
    }

    /**
     * interfaceReady is cleared first so no late engine callbacks reach the caller. shutdown
     * releases the engine, and this object should not be used afterwards.
     */
    fun destroy() {
        try {
            interfaceReady = null
            tts?.stop()
            tts?.shutdown()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Keeps only voices whose locale equals the given one exactly, so a voice for en_US does not
     * match a plain en locale. If reading voices throws, no callback is made.
     */
    fun getVoices(inputText: String?, locale: Locale, isShowSelectVoice: Boolean = false) {
        val list: ArrayList<Voice> = java.util.ArrayList()
        try {
            val voices: Set<Voice> = tts?.voices ?: emptySet()
            for (voice in voices) {
                if (locale == voice.locale) list.add(voice)
            }
            interfaceReady?.voice(list, locale, isShowSelectVoice)
        } catch (e: java.lang.Exception) {
        }
    }

    fun setLocale3() {}

    /**
     * Has the shape of a dialog button handler. It opens the system screen for installing TTS data
     * and silently ignores failure to start it.
     */
    fun setLocale(p0: DialogInterface?, p1: Int) {
        val checkIntent = Intent()
        checkIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        try {
            context.startActivity(checkIntent)
        } catch (e: Exception) {
        }
    }

    fun setLocale2(p0: DialogInterface?, p1: Int) {
        // The engine's result for the default locale is ignored.
        tts?.setLanguage(Locale.getDefault())
    }

    fun show_download_voice_dialog5(p0: DialogInterface?, p1: Int) {
        askPermissionToDownloadShown = false
    }

    fun show_download_voice_dialog6(p0: DialogInterface?, p1: Int) {
        askPermissionToDownloadShown = false
    }

    fun lambdaWrite9() {}

    fun lambdaSpeak4() {}


    /**
     * Uri-based file synthesis into a descriptor opened for writing. Unlike the path version, it
     * does nothing at all, not even onCompleted(false), when not ready, not allowed or when tts is
     * null.
     */
    fun write(
        str: String,
        filePfd: Uri,
    ) {
        if (ready && isAllowed) if (tts != null) {
            try {
                val params = Bundle.EMPTY
                // The engine writes the synthesized audio into this descriptor
                val descriptor = context.applicationContext.contentResolver.openFileDescriptor(
                    filePfd,
                    "w",
                )!!
                // Only an IOException is turned into onCompleted(false). Other exceptions
                // propagate to the caller.
                // The listener is registered before synthesis starts, so no callback is missed.
                run {
                    tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {
                        }

                        override fun onError(utteranceId: String?, errorCode: Int) {
                            Log.e("TAG", "onError: $utteranceId - $errorCode")
                            super.onError(utteranceId, errorCode)
                        }

                        override fun onError(utteranceId: String?) {
                            interfaceReady?.result(false, utteranceId.orEmpty())
                            onCompleted?.invoke(false)
                        }

                        // Captured from str when the listener is built, so it matches the text
                        // passed to synthesizeToFile below.
                        private val length = str.length
                        override fun onDone(utteranceId: String?) {
                            interfaceReady?.result(true, utteranceId.orEmpty())
                            onCompleted?.invoke(true)
                        }

                        override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
                            super.onAudioAvailable(utteranceId, audio)
                        }

                        override fun onBeginSynthesis(
                            utteranceId: String?,
                            sampleRateInHz: Int,
                            audioFormat: Int,
                            channelCount: Int,
                        ) {
                            super.onBeginSynthesis(
                                utteranceId, sampleRateInHz, audioFormat, channelCount
                            )
                            Timber.e("onBeginSynthesis" + utteranceId + sampleRateInHz)
                        }

                        override fun onRangeStart(
                            utteranceId: String?, start: Int, end: Int, frame: Int
                        ) {
                            super.onRangeStart(utteranceId, start, end, frame)
                            if (length > 0) {
                                // Integer division truncates, for example start 198 with length
                                // 200 gives 99, which shows "Optimizing..." rather than a
                                // percentage.
                                val percent = start * 100 / length
                                if (percent < 99) {
                                    onUpdateProgress?.invoke("$percent%")
                                } else {
                                    onUpdateProgress?.invoke("Optimizing...")
                                }
                            }
                        }

                        override fun onStop(utteranceId: String?, interrupted: Boolean) {
                            super.onStop(utteranceId, interrupted)
                        }
                    })
                }
                if (tts?.synthesizeToFile(
                        str, params, descriptor, KEY_PARAM_UTTERANCE_ID
                    ).orDefault() != TextToSpeech.SUCCESS
                ) {
                    // The failure is reported with the Uri's string form in place of a filename.
                    interfaceReady?.result(false, filePfd.toString())
                    onCompleted?.invoke(false)
                }
                // Closed right after synthesizeToFile returns.
                descriptor.close()
            } catch (e: IOException) {
                e.printStackTrace()
                onCompleted?.invoke(false)
            }
        }
    }


    /**
     * Stores both callbacks in fields before starting path-based synthesis, so they are in place
     * when the engine's listener fires. They remain stored for any later write.
     */
    fun writeToFile(
        inTextUs: String,
        filename: String,
        onCompleted: (Boolean) -> Unit,
        onUpdateProgress: ((String) -> Unit)? = null,
    ) {
        this.onCompleted = onCompleted
        this.onUpdateProgress = onUpdateProgress
        this.write(inTextUs, filename)
    }
}
