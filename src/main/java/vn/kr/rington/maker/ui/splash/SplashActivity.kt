/*
 * Entry screen that clears caches and pending selections, refreshes remote config and subscription
 * state, then routes the user onward. The consent dialog is created first; only its callback
 * starts the progress delay. When the delay ends, an intent data URI goes straight to
 * DownloadActivity. Otherwise the next screen is chosen by preference flags, each reached through
 * an ad callback. The Glide, file and delay subscriptions are kept in compositeDisposable, shared
 * with the base class.
 */
package vn.kr.rington.maker.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torsavia.videotomp3.VideoAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.utils.GlideApp
import vn.kr.rington.maker.databinding.ActivitySplashBinding
import vn.kr.rington.maker.google.OpenAdsFromBackground
import vn.kr.rington.maker.google_consent.GoogleConsent
import vn.kr.rington.maker.repository.FirebaseRepository
import vn.kr.rington.maker.repository.SubRepository
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.download.DownloadActivity
import vn.kr.rington.maker.ui.first_open_screen.NewLanguageActivity
import vn.kr.rington.maker.ui.main.MainActivity
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, newTask: Boolean = false): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            if (newTask) {
                // The three flags together empty the existing task, so the splash becomes the only
                // activity in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }
    }

    private val firebaseRepository by inject<FirebaseRepository>()
    private val subRepository by inject<SubRepository>()
    /**
     * Read once, on first use in delayBeforeOpenMain, so later preference changes do not alter the
     * delay already chosen.
     */
    private val isUseTodayFeeling: Boolean by lazy { appPreference.canShowTodayFeeling() }

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cleanup and refresh calls below only start asynchronous work; none of them blocks
        // the navigation that follows consent.
        clearAllData()
        fetchRemote()
        initView()
        removeAllFileSelected()
        checkStateSub()
    }

    private fun showGoogleConsent() {
        GoogleConsent.getInstance().create(this) {
            delayBeforeOpenMain()
        }
    }

    private fun clearGlide() {
        compositeDisposable.add(
            Single.fromCallable {
                // Glide requires the disk cache to be cleared off the main thread and the memory
                // cache on it, hence the scheduler split.
                GlideApp.get(this).clearDiskCache()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    GlideApp.get(this).clearMemory()
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun checkStateSub() {
        // The in-app check starts only after the subscription state emits, and any error is
        // silently ignored.
        subRepository.followStateSubscription()
            .flatMap { subRepository.checkStateInApp() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    private fun removeAllFileSelected() {
        compositeDisposable.add(
            fileRepository.deleteAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }

    private fun fetchRemote() {
        firebaseRepository.fetchRemoteConfig()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    private fun initView() {
        showGoogleConsent()
    }

    private fun delayBeforeOpenMain() {
        // Each tick is 100 ms, so the delay is about 0.5 s (5 ticks) or 4 s (40 ticks).
        val numberDelay = if (isUseTodayFeeling) 5L else 40L
        compositeDisposable.add(
            Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .take(numberDelay)
                .map {
                    // Tick index it starts at 0; with 40 ticks, tick 0 gives 2 (2.5 truncated) and
                    // tick 39 gives 100; with 5 ticks the bar steps 20, 40, 60, 80, 100.
                    val tempProgress = ((it + 1) * (100.0f / numberDelay)).toInt()
                    binding.prgProcessing.progress = tempProgress
                }
                .toList()
                .subscribe({
                    nextScreenWithUriPath()
                }, {
                    // Navigation still happens on error so the user is never stuck on the splash.
                    nextScreenWithUriPath()
                    Timber.e(it)
                })
        )
    }

    private fun nextScreenWithUriPath() {
        // A data URI skips the ad and language paths entirely.
        val uri = intent?.data
        if (uri != null) {
            startActivity(DownloadActivity.createIntent(this, uri))
            finish()
        } else {
            showOpenAdBeforeNextScreen()
        }
    }

    private fun showOpenAdBeforeNextScreen() {
        if (appPreference.canShowLanguage()) {
            // The language screen opens only from the ad callback.
            OpenAdsFromBackground.getInstance().showAdInSplash(this) {
                openLanguage()
            }
        } else {
            nextScreen()
        }
    }

    private fun nextScreen() {
        // The main screen is launched only inside the callback handed to forceShowAdSplash.
        forceShowAdSplash {
            startActivity(MainActivity.createIntent(this, true))
            finish()
        }
    }

    private fun openLanguage() {
        startActivity(NewLanguageActivity.createIntent(this, false))
        finish()
    }

    private fun clearAllData() {
        clearGlide()
        // The cancel flag is set only when neither the language nor the mode screen is still
        // pending.
        if (!appPreference.canShowLanguage() && !appPreference.canShowMode()) {
            VideoAction.getInstance().setCancelFlag()
        }
    }
}
