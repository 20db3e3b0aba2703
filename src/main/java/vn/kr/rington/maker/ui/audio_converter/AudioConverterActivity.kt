/*
 * Lists the audio files the repository marks as selected, lets the user pick an output format, and
 * opens the processing screen to convert them. onCreate builds the view, wires the clicks and
 * loads the selected files into the adapter. Removing a file deletes it from storage and reloads
 * the list. The chosen format is held in audioFormatType and is saved to preferences only when
 * Convert is pressed with at least one file selected, after an interstitial ad. The processing
 * screen's result is passed back to the caller, and going back reports RESULT_OK if any file was
 * removed.
 */
package vn.kr.rington.maker.ui.audio_converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.torsavia.videotomp3.VideoAction

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.Serializable

import timber.log.Timber

import vn.kr.rington.common.extension.call
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityAudioFormatConverterBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioFormatType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.video_editor.AudioFormatData
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.text_to_audio.saveAudioFormatData
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class AudioConverterActivity : BaseActivity() {
    private lateinit var binding: ActivityAudioFormatConverterBinding
    /**
     * Read once, on first access. When true, the add-file button is hidden, and the selected files
     * are cleared in onDestroy when the screen finishes.
     */
    private val isFromVocalRemover by lazy { intent?.getBooleanExtra(EXTRA_FROM_VOCAL_REMOVER, false) ?: false }
    private val fileAdapter by lazy { MyAdapter() }
    /**
     * API 33 and later use the typed getSerializableExtra, and older versions cast the result. A
     * missing or wrongly typed extra falls back to ToolType.ALL, which hides the format panel in
     * updateView.
     */
    private val toolType by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_TOOL_TYPE) as? ToolType
        } ?: ToolType.ALL
    }

    /**
     * Highlighted by updateStateButton during initView, so the buttons match this default before
     * any click.
     */
    private var audioFormatType = AudioFormatType.MP3

    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires. The first callback passes the intent it receives back as this screen's RESULT_OK
     * and finishes. The second callback does nothing.
     */
    private val openNextScreen = this.startActivityForResult2({ intent ->
        setResult(Activity.RESULT_OK, intent)
        finish()
    }, {})
    /**
     * Set on any removal. onBackPressed reads it so the caller learns that the selection changed.
     */
    private var isChangedDB: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioFormatConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.myAdView.showAdWithBackground(
            "YOUR_NATIVE_AD_UNIT_ID", CacheAd.SCREEN.AUDIO_CONVERTER, R.color.colorLayoutConfigConvert
        )
        initVideoLib()
        initView()
    }

    private fun initVideoLib() {
        VideoAction.getInstance()
            .initLib {}
    }

    private fun initView() {
        binding.btnAddFile.isVisible = !isFromVocalRemover
        setupListener()
        setupRecycler()
        updateView()
        updateStateButton(audioFormatType)
    }

    private fun updateView() {
        binding.llConfigConvert.root.isVisible = toolType == ToolType.AUDIO_CONVERTER

    }

    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = fileAdapter
            // Without an animator, the full clear-and-refill in loadFile redraws at once with no
            // change animations.
            itemAnimator = null
        }
        loadFile()
    }


    private fun setupListener() {
        // Every click subscription goes into compositeDisposable so they are all disposed
        // together. Add file behaves the same as back and returns to the calling screen.
        compositeDisposable.addAll(binding.btnBack.click {
            onBackPressed()
        }, binding.btnAddFile.click {
            onBackPressed()
        }, binding.llConfigConvert.btnMP3.click{
            convertWithFormat(AudioFormatType.MP3)
        }, binding.llConfigConvert.btnAAC.click {
            convertWithFormat(AudioFormatType.AAC)
        }, binding.llConfigConvert.btnWMA.click {
            convertWithFormat(AudioFormatType.WMA)
        }, binding.llConfigConvert.btnFLAC.click {
            convertWithFormat(AudioFormatType.FLAC)
        }, binding.llConfigConvert.btnWAV.click {
            convertWithFormat(AudioFormatType.WAV)
        }, binding.llConfigConvert.btnAC3.click {
            convertWithFormat(AudioFormatType.AC3)
        }, binding.llConfigConvert.btnOGG.click {
            convertWithFormat(AudioFormatType.OGG)
        },
            binding.llConfigConvert.btnConvert.click {
                onConvertAction()
            })
    }


    private fun loadFile() {
        // Each emission replaces the adapter's whole contents on the main thread, then requests
        // info for the first file.
        compositeDisposable.add(fileRepository.getAllAudioFileSelected().observeOn(AndroidSchedulers.mainThread())
            .map { it.convert() }.subscribe({ items ->
                fileAdapter.clearItems()
                fileAdapter.addItems(items)
                getAudioInfo()
            }, {
                Timber.e(it)

            }))
    }

    private fun getAudioInfo() {
        // Returns with no action when the list is empty. The cast holds because convert() produces
        // only AudioFileConvertType items.
        val items = (fileAdapter.items.firstOrNull() ?: return) as MyViewType.AudioFileConvertType
        compositeDisposable.add(Single.fromCallable {
            // Runs on the io scheduler. The !! turns a null result into an error that reaches
            // Timber.e. The info is only logged.
            VideoAction.getInstance().getAudioInfo(items.audioFile.path)!!
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Timber.e("AAAAA audio info = $it")
        }, {
            Timber.e(it)
        }))

    }

    /**
     * Wraps each file with a remove callback. The key argument is ignored.
     */
    private fun List<AudioFile>.convert() = this.map {
        MyViewType.AudioFileConvertType(audioFile = it, onRemoveFile = Fun2Callback { key,
                                                           audioFile
            ->
            removeFileInDB(audioFile)
        })

    }

    private fun removeFileInDB(audioFile: AudioFile) {
        // The flag is set before the deletion, and the reload runs in its completion callback to
        // refresh the list.
        isChangedDB = true
        deleteAudioInDB(audioFile) {
            loadFile()
        }
    }

    private fun convertWithFormat(audioFormatType: AudioFormatType) {
        this.audioFormatType = audioFormatType
        updateStateButton(audioFormatType)
    }

    /**
     * Exactly one button ends up selected, the one matching the given format.
     */
    private fun updateStateButton(audioFormatType: AudioFormatType) {
        binding.llConfigConvert.btnMP3.isSelected = audioFormatType == AudioFormatType.MP3
        binding.llConfigConvert.btnAAC.isSelected = audioFormatType == AudioFormatType.AAC
        binding.llConfigConvert.btnWMA.isSelected = audioFormatType == AudioFormatType.WMA
        binding.llConfigConvert.btnFLAC.isSelected = audioFormatType == AudioFormatType.FLAC
        binding.llConfigConvert.btnWAV.isSelected = audioFormatType == AudioFormatType.WAV
        binding.llConfigConvert.btnAC3.isSelected = audioFormatType == AudioFormatType.AC3
        binding.llConfigConvert.btnOGG.isSelected = audioFormatType == AudioFormatType.OGG
    }

    private fun onConvertAction() {
        checkCountBeforeConvert()

    }

    private fun checkCountBeforeConvert() {
        // The count comes from the repository at click time, not from the adapter. For example, a
        // count of 0 shows the alert, and a count of 3 shows the ad and then opens the converter.
        compositeDisposable.add(fileRepository.getCountAudioSelected().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val count = it
                if (count > 0) {
                    forceShowAd("YOUR_INTERSTITIAL_AD_UNIT_ID") {
                        openConvertScreen()
                    }
                } else {
                    showAlert2()
                }

            }, {
                Timber.e(it)

            }))
    }

    private fun openConvertScreen() {
        // Only the extension is set on a copy of EMPTY, so the other fields keep their EMPTY
        // values. The format reaches the next screen through preferences, because the intent
        // carries only the tool type and the flag.
        appPreference.saveAudioFormatData(
            AudioFormatData.EMPTY.copy(
                audioFormat = audioFormatType.extension
            )
        )
        openConvertingScreen()
    }

    private fun openConvertingScreen() {
        openNextScreen.launch(
            VideoProcessingActivity.createIntent(
                this,
                type = ToolType.AUDIO_CONVERTER,
                isFromVocalRemover
            )
        )
    }

    private fun showAlert2() {
        showAlert(
            getString(R.string.txt_alert),
            getString(R.string.txt_alert_config_convert_message)
        ) {}
    }

    override fun onBackPressed() {
        // Reports RESULT_OK with no data only when a file was removed. Otherwise the default
        // result stands.
        if (isChangedDB) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // isFinishing separates leaving the screen from a recreation, so a rotation keeps the
        // selection. The cleanup runs only for the vocal-remover flow.
        if (isFromVocalRemover && isFinishing) {
            fileRepository.deleteAllAudioFileSelected().call()
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        private const val EXTRA_FROM_VOCAL_REMOVER = "EXTRA_FROM_VOCAL_REMOVER"
        /**
         * fromVocalRemover defaults to false. The tool type is stored as Serializable to match how
         * toolType reads it back.
         */
        fun createIntent(
            context: Context, toolType: ToolType, fromVocalRemover: Boolean = false
        ): Intent {
            return Intent(context, AudioConverterActivity::class.java).apply {
                putExtra(EXTRA_TOOL_TYPE, toolType as Serializable)
                putExtra(EXTRA_FROM_VOCAL_REMOVER, fromVocalRemover)
            }
        }


    }
}
