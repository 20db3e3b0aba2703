/*
 * Turns typed text into speech, renders it to an audio file, lets the user try voice effects on
 * it, and hands the result to the processing screen. Preview speaks the text, then renders the
 * same text to a file. The file is resampled through audioRepository, and its path is stored in
 * speechPath and loaded into the player. A non-empty speechPath is what allows effect selection
 * and Save. Save applies the seek bar's speed and pitch, rescans the output and opens
 * AudioProcessingActivity. The speech locale comes from appPreference and is reapplied on create
 * and whenever the language screen returns.
 */
package vn.kr.rington.maker.ui.text_to_audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Locale

import net.gotev.speech.Speech
import net.gotev.speech.TextToSpeechCallback

import timber.log.Timber

import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.setHideKeyboardOnTouchOutside
import vn.kr.rington.common.extension.textToSpeechDirFile
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.databinding.ActivityTextToAudioFfmpegBinding
import vn.kr.rington.maker.model.VoiceChangeData
import vn.kr.rington.maker.model.VoiceChangeType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.widget.mediaplayer.MediaPlayerManager
import vn.kr.rington.maker.widget.view.VoiceChangeSeekBarListener

class TextToAudioFFMpegActivity : BaseActivity() {

    private lateinit var binding: ActivityTextToAudioFfmpegBinding
    private lateinit var mediaPlayerManager: MediaPlayerManager
    /**
     * Stays empty until checkSaveFile receives a rendered path. Once set, nothing in this class
     * clears it, so later Previews only replace it.
     */
    private var speechPath: String = ""
    private val myAdapter by lazy { MyAdapter() }

    /**
     * Both callbacks re-run setupLanguage, so the locale and the toolbar label are refreshed from
     * the stored preference whichever way the language screen returns.
     */
    private val openSpeechLanguage = startActivityForResult2({
        setupLanguage()
    }) {
        setupLanguage()
    }

    private fun getFileCreated(): Boolean {
        return speechPath.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextToAudioFfmpegBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Speech must be initialised here, before setupLanguage at the end of onCreate calls
        // Speech.getInstance(). initView also has to come first, because it creates
        // mediaPlayerManager, which the listeners and the seek bar callbacks use.
        Speech.init(this, this.packageName)
        initView()
        initRecycler()
        setupListener()
        setupLanguage()
    }

    private fun initRecycler() {
        val controlLinearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.apply {
            layoutManager = controlLinearLayoutManager
            adapter = myAdapter
            itemAnimator = null
        }
        loadData()
    }

    /**
     * Builds one item per VoiceChangeType with an empty pathChanged. Because convertToAdapter
     * marks NORMAL as selected, every call resets the effect list and the seek bar to NORMAL.
     */
    private fun loadData() {
        val listVoiceChangeData = ArrayList<VoiceChangeData>()
        listVoiceChangeData.addAll(VoiceChangeType.values().map {
            VoiceChangeData(
                voiceChangeType = it,
                pathChanged = ""
            )
        })
        convertToAdapter(listVoiceChangeData)
    }

    private fun initView() {
        binding.myAdView.showAdTextToAudio()
        binding.root.setHideKeyboardOnTouchOutside()
        mediaPlayerManager = MediaPlayerManager(this)
        // Each seek bar change is pushed straight to the player, so the effect is heard on the
        // current playback without rendering a new file.
        binding.voiceChangeSeekBar.setOnVoiceChangeSeekBarListener(object :
                VoiceChangeSeekBarListener {
            override fun onVolumeProgressChanged(value: Int, fromUser: Boolean) {
                mediaPlayerManager.setVolume(value)
            }

            override fun onPitchProgressChanged(value: Int, fromUser: Boolean) {
                mediaPlayerManager.setPitch(value)
            }

            override fun onSpeedProgressChanged(value: Int, fromUser: Boolean) {
                mediaPlayerManager.setSpeed(value)
            }

            override fun onBassProgressChanged(value: Int, fromUser: Boolean) {
                mediaPlayerManager.setBass(value)
            }
        })

    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                finish()
            },
            binding.btnPreview.click {
                // Preview resets effects to NORMAL and stops playback before speaking again, so
                // the new render that replaces speechPath starts without an old effect applied.
                loadData()
                mediaPlayerManager.stop()
                playText()
            },
            binding.btnSave.click {
                // Save needs a file from Preview first; otherwise there is no speechPath to
                // process.
                if (getFileCreated()) {
                    saveFile()
                } else {
                    ToastUtil.showToast(this, "Please play text")
                }
            },
            binding.toolbar.btnAction.click {
                onSetSpeechToTextLanguage()
            }
        )

        binding.inputText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Counts the trimmed length, so "  hi " shows 2/4000. The counter only
                    // displays the count and does not stop longer input.
                    binding.numberText.text =
                        String.format("%d/4000", s.toString().trim().length)
                }
            }
        )
    }

    /**
     * The seek bar's integer speed and pitch are converted to Float for the repository, with
     * saveToCache false, and render progress is only logged. The flatMap turns the rescanPath
     * callback into a Single, so the next screen opens only after the scan reports back. Results
     * are observed on the main thread because startActivity runs there.
     */
    private fun saveFile() {
        val seekBarVoiceChangeData = binding.voiceChangeSeekBar.seekBarVoiceChangeData
        mediaPlayerManager.stop()
        compositeDisposable.add(
            audioRepository.changeSpeedAndPitch(
                inputAudioPath = speechPath,
                speed = seekBarVoiceChangeData.dataChanged.speed.toFloat(),
                pitch = seekBarVoiceChangeData.dataChanged.pitch.toFloat(),
                saveToCache = false,
            ) { _, progress ->
                Timber.e("AAAAA progress = $progress")
            }
                .flatMap { saveAudioPath ->
                    Single.create<String> {
                        this.rescanPath(saveAudioPath) {
                            // Emits the same output path once the rescan callback fires, and that
                            // path is passed to the processing screen.
                            it.onSuccess(saveAudioPath)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        startActivity(
                            AudioProcessingActivity.createIntentByTextToAudio(
                                this,
                                it
                            )
                        )
                    },
                    {
                        // Failures are logged and the user is told the save did not finish.
                        Timber.e(it)
                        ToastUtil.showToast(this, "Save file error. Please try again!")
                    }
                ))
    }

    /**
     * Re-initialises Speech and reapplies the preferred locale on every Preview. The text is
     * spoken aloud first, and the file render starts only in onCompleted, with nextScreen false so
     * the result goes to the player. A speech error only shows a toast and leaves speechPath
     * unchanged.
     */
    private fun playText() {
        val textToSpeech = binding.inputText.text.toString().trim()
        if (textToSpeech.isEmpty()) {
            ToastUtil.showToast(this, getString(vn.kr.rington.common.R.string.txt_not_empty))
            return
        }
        Speech.init(this, this.packageName)
        Speech.getInstance().setLocale(Locale.forLanguageTag(appPreference.getSpeechLanguage().code))

        // once spoken, the same text is rendered to a file for playback
        Speech.getInstance().say(textToSpeech, object : TextToSpeechCallback {
            override fun onStart() {}

            override fun onCompleted() {
                saveTextToAudioFile(false)
            }

            override fun onError() {
                ToastUtil.showToast(this@TextToAudioFFMpegActivity, "Text to speech error. Please try again!")
            }
        })
    }

    private fun saveTextToAudioFile(nextScreen: Boolean) {
        // Reads the input again rather than reusing the spoken string, so the file reflects the
        // field's contents at the moment speech completes.
        val textToSpeech = binding.inputText.text.toString().trim()
        if (textToSpeech.isEmpty()) {
            ToastUtil.showToast(this, "Text can't empty!")
            return
        }
        val fileSave = textToSpeechDirFile()
        binding.containerState.showLoading()
        compositeDisposable.add(
            Single.create<Boolean> {
                Speech.getInstance().saveTextToAudioFile(
                    textToSpeech,
                    fileSave,
                    object : TextToSpeechCallback {
                        override fun onStart() {
                        }

                        override fun onCompleted() {
                            it.onSuccess(true)
                        }

                        override fun onError() {
                            it.onError(Throwable("Save file error!"))
                        }
                    })
            }
                .flatMap {
                    audioRepository.addSampleRateAudio(inputAudioPath = fileSave.absolutePath) { _, _ ->
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }.subscribe(
                    {
                        checkSaveFile(it, nextScreen)
                    },
                    {
                        Timber.e(it)
                        ToastUtil.showToast(this, "Save file error. Please try again!")
                    },
                ))


    }

    /**
     * Stores the path first, so both branches and later calls to getFileCreated see it. In this
     * class the only caller passes false, so the file is loaded into the player instead of opening
     * voice change processing.
     */
    private fun checkSaveFile(pathAudio: String, nextScreen: Boolean) {
        speechPath = pathAudio
        if (nextScreen) {
            startActivity(
                AudioProcessingActivity.createIntentByVoiceChange(
                    this,
                    speechPath,
                    false
                )
            )
        } else {
            mediaPlayerManager.setPlayer(this, speechPath)
        }
    }

    private fun onSetSpeechToTextLanguage() {
        openSpeechLanguage.launch(SpeechLanguageActivity.createIntent(this))
    }

    private fun setupLanguage() {
        val speechLanguage = appPreference.getSpeechLanguage()
        Speech.getInstance().setLocale(Locale.forLanguageTag(speechLanguage.code))
        binding.toolbar.btnAction.text = speechLanguage.name
    }

    /**
     * Creates one selectable item per entry, with only NORMAL pre-selected. Each click is routed
     * to handleVoiceChangeData, and the seek bar is then set from the selected item.
     */
    private fun convertToAdapter(result: MutableList<VoiceChangeData>) {
        myAdapter.clearItems()
        val listItem = result.map {
            MyViewType.VoiceChangeType(
                isSelected = it.voiceChangeType == VoiceChangeType.NORMAL,
                voiceChangeData = it,
                onItemClick = Fun1Callback<VoiceChangeData> {
                    handleVoiceChangeData(it)
                }
            )
        }
        myAdapter.addItems(listItem)
        binding.voiceChangeSeekBar.setSeekBarVoiceChange(getVoiceChangeDataSelected())
    }

    /**
     * Effects need a rendered file. A valid pick moves the highlight, loads that effect's values
     * into the seek bar and applies its type to the player.
     */
    private fun handleVoiceChangeData(voiceChangeData: VoiceChangeData) {
        if (!getFileCreated()) {
            ToastUtil.showToast(this, "Please play text")
            return
        }
        updateVoiceChangeData(myAdapter, voiceChangeData)
        binding.voiceChangeSeekBar.setSeekBarVoiceChange(voiceChangeData)
        mediaPlayerManager.setParams(voiceChangeData.voiceChangeType)
    }

    private fun updateVoiceChangeData(adapter: MyAdapter, voiceChangeData: VoiceChangeData) {
        // toMutableList copies only the list and not the items, so changing isSelected here
        // changes the adapter's own items. That is why the full notifyDataSetChanged is enough to
        // redraw them.
        val listData = adapter.items.toMutableList()
        listData.filterIsInstance<MyViewType.VoiceChangeType>().forEach {
            it.isSelected = false
        }
        val index =
            listData.indexOfFirst {
                (it as? MyViewType.VoiceChangeType)?.voiceChangeData?.voiceChangeType == voiceChangeData.voiceChangeType
            }
        // If no item matches the type, every item stays unselected, and getVoiceChangeDataSelected
        // then falls back to NORMAL.
        if (index != -1) {
            (listData[index] as MyViewType.VoiceChangeType).isSelected = true
        }
        adapter.notifyDataSetChanged()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the screen leaves the foreground. It is not resumed
        // automatically.
        mediaPlayerManager.pause()
    }

    override fun onDestroy() {
        // The player is released and speech is shut down before super.onDestroy.
        mediaPlayerManager.release()
        shutDownSpeech()
        super.onDestroy()
    }

    private fun shutDownSpeech() {
        try {
            // An IllegalStateException from the speech library is logged instead of thrown, so
            // onDestroy still reaches super.onDestroy.
            Speech.getInstance().shutdown()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    private fun getVoiceChangeDataSelected(): VoiceChangeData {
        // Returns the first selected item's data, or VoiceChangeData.NORMAL when the list is empty
        // or nothing is selected.
        val item = myAdapter.items.filterIsInstance<MyViewType.VoiceChangeType>().firstOrNull { it.isSelected }
        return item?.voiceChangeData ?: VoiceChangeData.NORMAL
    }

    companion object {

        fun createIntent(context: Context) =
            Intent(context, TextToAudioFFMpegActivity::class.java)
    }
}
