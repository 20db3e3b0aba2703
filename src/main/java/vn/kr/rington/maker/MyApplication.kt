/*
 * Sets up the whole process when the app starts. Koin is started first, because appPreference is
 * injected lazily from it and is read later in onCreate. After that it installs a global RxJava
 * error handler, wires the ad hooks and applies the stored theme and language. Activity callbacks
 * record the most recently started activity from a fixed set of editor and player screens. When
 * the process comes back to the foreground, the lifecycle observer shows an app-open ad over that
 * activity. MainActivity's creation preloads the exit native ad, and its destruction clears
 * temporary audio data.
 */
package vn.kr.rington.maker

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import io.microshow.aisound.AiSound
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.util.Locale

import org.fmod.FMOD
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

import vn.kr.rington.common.extension.textToSpeechDir
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.extension.removeFileDirCopied
import vn.kr.rington.maker.google.OpenAdsFromBackground
import vn.kr.rington.maker.google.preload.PreloadNativeAds
import vn.kr.rington.maker.helper.data.di.diModules
import vn.kr.rington.maker.ui.convert_video_to_audio.ConvertMultipleVideoToMp3Activity
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.main.recorder.RecorderActivity
import vn.kr.rington.maker.ui.play_audio.PreviewVideoActivity
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.sound_editor.merger.AudioMergerActivity
import vn.kr.rington.maker.ui.sound_editor.mixer.AudioMixerActivity
import vn.kr.rington.maker.ui.splash.SplashActivity
import vn.kr.rington.maker.ui.text_to_audio.clearSpeechLanguage
import vn.kr.rington.maker.ui.video_compressor.VideoCompressorActivity
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity
import vn.kr.rington.maker.ui.video_cutter.VideoCutterActivity
import vn.kr.rington.maker.ui.video_merger.VideoMergerActivity
import vn.kr.rington.maker.ui.video_player.VideoToMp3Activity
import vn.kr.rington.maker.ui.video_speed.SpeedVideoActivity
import vn.kr.rington.maker.ui.vocal_remover.VocalRemoverActivity
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity

class MyApplication:
    Application(),
    Application.ActivityLifecycleCallbacks {
    private val appPreference: AppPreference by inject()
    private var initialize = false
    /**
     * Set by onActivityStarted to the listed screen that started most recently, or null when any
     * other activity starts; the foreground observer reads it to choose where an ad may appear.
     */
    private var currentActivity: Activity? = null
    /**
     * Attached to the process lifecycle, not to one activity, so ON_START fires when the app as a
     * whole becomes visible again; no ad is shown while currentActivity is null.
     */
    private val lifecycleEventObserver =
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    currentActivity?.let { activity ->
                        OpenAdsFromBackground.getInstance().showAdIfAvailable(activity)
                    }
                }

                else -> {}
            }
        }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        initKoin()
        initRxJava()
        initAds()
        // -99 means no theme mode has been chosen
        if (appPreference.modeTheme2 != -99) {
            AppCompatDelegate.setDefaultNightMode(appPreference.modeTheme2)
        }
        if (appPreference.isSelectedLanguage()) {
            val currentLang = Locale.getDefault().language
            // Locales are reapplied only on a mismatch, e.g. a stored "vi" with a default of "en";
            // this avoids calling setApplicationLocales, which can recreate activities, when the
            // language already matches.
            if (currentLang != appPreference.currentLanguage) {
                AppCompatDelegate.setApplicationLocales(appPreference.appLocales())
            }
        }
    }

    private fun initVoiceChange() {
        AiSound.init(this)
        FMOD.init(this)
    }

    private fun initKoin() {
        startKoin {
            androidContext(this@MyApplication)
            modules(diModules)
        }
    }

    private fun initRxJava() {
        // UndeliverableException, raised when an error arrives after its subscriber is gone, is
        // only logged; any other error is rethrown so that it is not silently swallowed.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            when (throwable) {
                is UndeliverableException -> {
                    Timber.e(throwable)
                }

                else -> {
                    throw throwable
                }
            }
        }
    }

    private fun initAds() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
        // From Android P on, one WebView data directory cannot be shared between processes, so a
        // secondary process, whose name differs from the package name, gets its own suffixed
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            val packageName: String = packageName
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Routes every activity lifecycle event of this app into the overrides below.
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        when (activity) {
            is MainActivity -> {
                // Runs on every MainActivity creation, including recreation, so the exit ad is
                // preloaded again each time.
                PreloadNativeAds.getInstance(activity)
                    .preloadExit()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        val isSplash = activity is SplashActivity
        // Only the screens listed here become ad targets; SplashActivity and every other activity
        // reset the target to null, so returning to the app from them shows no ad.
        currentActivity =
            when (activity) {
                is MainActivity,
                is AudioCutterActivity,
                is VideoCutterActivity,
                is VideoToMp3Activity,
                is AudioMixerActivity,
                is AudioMergerActivity,
                is RecorderActivity,
                is VoiceChangeFmodActivity,
                is VocalRemoverActivity,
                is PreviewVideoActivity,
                is VideoCompressorActivity,
                is ConvertMultipleVideoToMp3Activity,
                is VideoProcessingActivity,
                is VideoMergerActivity,
                is SpeedVideoActivity,
                -> {
                    activity
                }

                else -> {
                    null
                }
            }
        appPreference.isPro()
    }

    override fun onActivityResumed(activity: Activity) {
        val isSplash = activity is MainActivity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This cleanup is tied to MainActivity's destruction, which also happens when it is
        // recreated, for example by the locale change in onCreate. It removes copied files, the
        // whole text-to-speech directory and the stored speech language.
        when (activity) {
            is MainActivity -> {
                this.removeFileDirCopied()
                applicationContext.textToSpeechDir.deleteRecursively()
                AppPreference(activity).clearSpeechLanguage()
            }
        }
    }
}
