/*
 * Lets the user pick audio files for the tool given by the launching intent, either from the
 * tabbed lists in the view pager or from the system document picker. Picks are stored in the
 * repository's selection table when the tool allows several files, and single-file tools open
 * their editor at once. The Next button reads that table back and starts the merger, mixer or
 * converter. Search text is debounced and the results are pushed into every SelectAudioFragment.
 * Most Rx subscriptions go into compositeDisposable, and the selection table is cleared when the
 * screen is destroyed.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import java.util.concurrent.TimeUnit
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.RxSearchObservable
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivitySelectAudioNewBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.showConfirm
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.isTypeMultipleSelect
import vn.kr.rington.maker.model.maxFileSelect
import vn.kr.rington.maker.ui.audio_converter.AudioConverterActivity
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.sound_editor.merger.AudioMergerActivity
import vn.kr.rington.maker.ui.sound_editor.mixer.AudioMixerActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity

class NewSelectAudioActivity : BaseActivity() {
    private lateinit var binding: ActivitySelectAudioNewBinding

    /**
     * Read once, on first use. From API 33 the typed getSerializableExtra is used, and older
     * versions use a cast. A missing intent, a missing extra or a value of another type falls back
     * to ToolType.ALL.
     */
    val toolType: ToolType by lazy {
        intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(
                EXTRA_TOOL_TYPE,
                ToolType::class.java
            )
            else getSerializableExtra(EXTRA_TOOL_TYPE) as? ToolType
        } ?: ToolType.ALL
    }

    private val selectAudioViewPager by lazy { SelectAudioViewPager(this, supportFragmentManager) }

    /**
     * Both callbacks passed to startActivityForResult2 clear appPreference.isOpenedStorage after a
     * postDelay. This resets the flag set in openStorageFolder whichever way the picker returns.
     */
    private val openStorage = startActivityForResult2({
        handleStorage(it)
        postDelay { appPreference.isOpenedStorage = false }
    }) { postDelay { appPreference.isOpenedStorage = false } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAudioNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        binding.myAdView.showAdWithBackgroundColor(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", CacheAd.SCREEN.SELECT_AUDIO,
            R.color.colorBgApp, true
        )
    }

    private fun initView() {
        binding.viewPager.apply {
            adapter = selectAudioViewPager
            // The limit is set to the page count so pages beyond the adjacent one are kept alive.
            // Broadcasts through supportFragmentManager.fragments can then reach them.
            offscreenPageLimit = selectAudioViewPager.count
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupListener() {
        // Each click subscription is tracked by compositeDisposable.
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { finish() },
            binding.toolbar.btnFilter.click { openStorageFolder() },
            binding.toolbar.btnSearch.click { openSearch() },
            binding.btnNext.click { openNextScreen() },
            binding.btnFileSelected.click { openDialogFileSelected() },
            binding.txtFileSelected.click { openDialogFileSelected() },
            binding.toolbarSearch.btnSearchBack.click {
                // Leaving search only swaps the toolbars back. Results already bound to the
                // fragments stay until they reload.
                binding.toolbar.root.visible()
                binding.toolbarSearch.root.gone()
            })
    }

    private fun openPage1() {
        // Switches to the first tab after 100 ms, so search results are shown on page 0.
        binding.viewPager.postDelayed({
            binding.viewPager.currentItem = 0
        }, 100)
    }

    private fun openSearch() {
        binding.toolbar.root.gone()
        binding.toolbarSearch.root.visible()
        // Runs a one-shot search with the current query, alongside the live stream started by
        // search().
        binding.toolbarSearch.edtSearch.setOnSearchClickListener {
            searchWithText()
        }
        search()
        openPage1()
    }

    private fun search() {
        // Text changes wait 300 ms of quiet, and identical consecutive text is dropped.
        // switchMapSingle then discards a pending repository search when newer text arrives. For
        // example, typing "ab" and then "abc" within 300 ms yields a single search for "abc".
        compositeDisposable.add(
            RxSearchObservable.fromView(binding.toolbarSearch.edtSearch)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapSingle { fileRepository.searchFile(it, toolType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bindDataToAdapter(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun searchWithText() {
        val key = binding.toolbarSearch.edtSearch.query.toString().trim()
        // Blank or whitespace-only queries do nothing.
        if (key.isBlank()) return
        compositeDisposable.add(
            fileRepository.searchFile(key, toolType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bindDataToAdapter(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun bindDataToAdapter(audios: List<AudioFile>) {
        // Sends the same result list to every SelectAudioFragment currently attached.
        supportFragmentManager.fragments.forEach {
            if (it is SelectAudioFragment) {
                it.bindDataToAdapter(audios)
            }
        }
    }

    private fun openStorageFolder() {
        // Asks the system picker for one openable audio document with readable, persistable URI
        // access.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        intent.type = "audio/*"
        // The flag is set before launching, and the result callbacks clear it again.
        appPreference.isOpenedStorage = true
        openStorage.launch(intent)
    }


    private fun handleStorage(intent: Intent?) {
        // A null result intent or an intent with no data URI is ignored.
        intent?.data?.run {
            getAudioFileFromUri(this)
        }
    }

    private fun getAudioFileFromUri(uri: Uri) {
        compositeDisposable.add(
            fileRepository.getAudioFileFromPath(uri, toolType).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (toolType.isTypeMultipleSelect()) insertToDB(it)
                    openScreenWithToolType(it)
                }, {
                    Timber.e(it)
                    ToastUtil.showToast(this, "Can't open file!")
                })
        )
    }

    /**
     * Only CUTTER, VOICE_CHANGER and VOCAL_REMOVER navigate from here. Converter, merger and mixer
     * do nothing, and their files are carried forward by the Next button.
     */
    fun openScreenWithToolType(audioFile: AudioFile) {
        when (toolType) {
            ToolType.CUTTER -> {
                startActivity(AudioCutterActivity.createIntent(this, audioFile.path, audioFile.duration))
            }
            ToolType.VOICE_CHANGER -> startActivity(VoiceChangeFmodActivity.createIntent(this, audioFile.path))
            ToolType.AUDIO_CONVERTER -> {

            }
            ToolType.MERGER -> {

            }
            ToolType.MIXER -> {

            }
            ToolType.VOCAL_REMOVER -> {
                // The extension test is case-sensitive, so "song.MP3" takes the
                // convert-confirmation branch.
                if (audioFile.file.extension == "mp3") {
                    startActivity(AudioProcessingActivity.createIntentVocalRemover(this,audioFile))
                } else {
                    showConfirm(
                        getString(R.string.txt_attention),
                        getString(R.string.txt_please_select_mp3_file_or_convert),
                        R.string.txt_button_convert
                    ) {
                        insertAndOpenAudioConverter(audioFile)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * flatMap runs the delete before the insert, so the converter opens with this file as the only
     * selected entry.
     */
    private fun insertAndOpenAudioConverter(audioFile: AudioFile) {
        compositeDisposable.add(
            fileRepository.deleteAllAudioFileSelected()
                .flatMap {
                    fileRepository.insertAudioInDB(audioFile)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    startActivity(
                        AudioConverterActivity.createIntent(
                            this,
                            ToolType.AUDIO_CONVERTER,
                            true
                        )
                    )
                }, {
                    Timber.e(it)
                })
        )
    }


    /**
     * The count is read first, and the file is inserted only while below toolType.maxFileSelect().
     * With a maximum of 5, a count of 4 inserts and emits 5. A count of 5 fails with "Max file
     * selected", which is shown as a toast.
     */
    private fun insertToDB(audioFile: AudioFile) {
        compositeDisposable.add(
            fileRepository.getCountAudioSelected()
                .flatMap { count ->
                    if (count < toolType.maxFileSelect()) fileRepository.insertAudioInDB(audioFile).map { count + 1 }
                    else
                        Single.error(Throwable("Max file selected"))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateButton(it)
                }, {
                    ToastUtil.showToast(this, it.message ?: "")
                    Timber.e(it)
                })
        )
    }

    /**
     * Single-select tools leave the bottom bar untouched. For multi-select tools the bar is shown
     * only when size is above zero.
     */
    fun updateButton(size: Int) {
        if (!toolType.isTypeMultipleSelect()) return
        binding.llBottomSelected.isVisible = size > 0
        binding.txtFileSelected.text = getString(R.string.txt_number_file_selected, size)
    }

    /*
    * Go to edit screen - merge, mix, convert
    * */
    private fun openNextScreen() {
        // Errors from reading the selection are swallowed, so Next then has no visible effect.
        compositeDisposable.add(
            fileRepository.getAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onNextToEditor(it)
                }, { })
        )
    }

    private fun onNextToEditor(audios: List<AudioFile>) {
        when (toolType) {
            ToolType.MERGER -> {
                checkDurationBeforeMixOrMerge(false, audios)
            }
            ToolType.MIXER -> {
                checkDurationBeforeMixOrMerge(true, audios)
            }
            ToolType.AUDIO_CONVERTER -> {
                startActivity(AudioConverterActivity.createIntent(this, ToolType.AUDIO_CONVERTER))
            }
            else -> {}
        }
    }

    private fun checkDurationBeforeMixOrMerge(isMixer: Boolean, audios: List<AudioFile>) {
        binding.containerState.showLoading()
        // concatMapSingle resolves the selected entries one at a time in list order, and toList
        // gathers them. doAfterTerminate hides the loading state on success or on error.
        compositeDisposable.add(Observable.fromIterable(audios).concatMapSingle {
            fileRepository.getAudioFileFromSelectAudio(it)
        }.toList().observeOn(AndroidSchedulers.mainThread()).doAfterTerminate {
            binding.containerState.showContent()
        }.subscribe({
            // Only the mixer intent receives the resolved list, and the merger intent is built
            // without it.
            val intent = if (isMixer) AudioMixerActivity.createIntent(this, it)
            else AudioMergerActivity.createIntent(this)
            startActivity(intent)
        }, {
            Timber.e(it)
        }))


    }

    private fun openDialogFileSelected() {
        // showOnce with this tag shows the dialog under a fixed tag. After an item is removed, the
        // dialog's callback makes the lists reload.
        supportFragmentManager.showOnce("NewSelectedAudioBottomDialog") {
            NewSelectedAudioBottomDialog.newInstance().apply {
                onRemoveItemSuccess = {
                    updateUIWhenRemoveSuccess()
                }
            }
        }
    }

    private fun updateUIWhenRemoveSuccess() {
        supportFragmentManager.fragments.forEach {
            if (it is SelectAudioFragment) {
                // Each SelectAudioFragment reloads its audio so its display matches the selection
                // table after a removal.
                it.loadAudio()
            }
        }
    }

    override fun onDestroy() {
        // The screen's ad is released and a new one is preloaded for the next visit.
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SELECT_AUDIO)
        CacheAd.getInstance().preloadSelectAudio(this)
        // Runs before super.onDestroy() so the selection table starts empty on the next visit.
        deleteAllDB()
        super.onDestroy()
    }

    private fun deleteAllDB() {
        // This subscription is not added to compositeDisposable, so the delete is not tracked by
        // it.
        fileRepository.deleteAllAudioFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {})
    }

    companion object {
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        /**
         * Builds the intent that carries the tool type read by toolType.
         */
        fun createIntent(context: Context, toolType: ToolType): Intent {
            return Intent(context, NewSelectAudioActivity::class.java).apply {
                putExtra(EXTRA_TOOL_TYPE, toolType)
            }
        }
    }
}
