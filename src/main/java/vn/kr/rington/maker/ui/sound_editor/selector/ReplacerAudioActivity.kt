/*
 * Shows the device's audio files as single-select rows and lets the user pick one for the caller.
 * onCreate sets up the toolbar and list, then the back listener, then starts loading through
 * fileRepository. Loading runs on the io scheduler, and each emission is converted and then
 * replaces the adapter's items on the main thread. A row's preview action opens the player. A
 * row's cutter action returns that file as the activity result and finishes. Rx subscriptions are
 * kept in compositeDisposable.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivitySelectAudioBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.SelectViewHolderType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.play_audio.PlayAudioActivity

class ReplacerAudioActivity : BaseActivity() {
    companion object {
        const val EXTRA_IS_REPLACE = "EXTRA_IS_REPLACE"
        /**
         * The flag is read back through isReplaceAudio and echoed in the result, so the caller can
         * tell which mode it launched.
         */
        fun createIntent(context: Context, isReplace: Boolean): Intent {
            return Intent(context, ReplacerAudioActivity::class.java).apply {
                putExtra(EXTRA_IS_REPLACE, isReplace)
            }
        }
    }

    private lateinit var binding: ActivitySelectAudioBinding

    private val myAdapter by lazy { MyAdapter() }

    /**
     * This is lazy so the intent is read on first use; it is false when the extra is absent.
     */
    private val isReplaceAudio by lazy {
        intent.getBooleanExtra(EXTRA_IS_REPLACE, false).orDefault()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        setupListener()
        loadAudio()
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_select_audio)
        // The bottom bar stays hidden because the choice is returned from a row action.
        binding.lnlBottom.visibility = View.GONE
        setupRecycler()
    }

    private fun setupRecycler() {
        val layout = LinearLayoutManager(this)
        with(binding.rcvAudios) {
            layoutManager = layout
            adapter = myAdapter
            itemAnimator = null
        }
    }

    /**
     * Builds one SINGLE-select row per file, in input order. Only the preview and cutter callbacks
     * do anything; the others are empty.
     */
    private fun convert(list: List<AudioFile>): List<MyViewType> {
        val result = arrayListOf<MyViewType>()
        list.forEach {
            result.add(
                MyViewType.SelectAudioType(
                    selectType = SelectViewHolderType.SINGLE,
                    onSelectAudio = Fun2Callback { mode, audioFile ->

                    },
                    onPreview = Fun1Callback {
                        startActivity(
                            PlayAudioActivity.createIntent(
                                this,
                                it.getCorrectPath(this)
                            )
                        )
                    },
                    onSoundCutter = Fun1Callback {
                        // The cutter action does not open a cutter here; it hands the file back to
                        // the caller.
                        onResultDataReplace(it)
                    },
                    onDeleteSelect = Fun2Callback { position, audioFile ->

                    },
                    onPlayAudio = Fun3Callback { position, audioFile, isSelect ->

                    },
                    audioFile = it
                )
            )
        }
        return result
    }

    /**
     * The result carries the file under "RESULT_REPLACE" plus the replace flag. setResult must
     * come before finish so the caller receives RESULT_OK.
     */
    private fun onResultDataReplace(audioFile: AudioFile) {
        val intent = Intent().apply {
            putExtra("RESULT_REPLACE", audioFile)
            putExtra(EXTRA_IS_REPLACE, isReplaceAudio)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun loadAudio() {
        binding.myAdView.showNewAdSelectAudio()
        compositeDisposable.addAll(
            fileRepository.loadAllAudio(
                audioType = AudioType.AUDIO, toolType = ToolType.ALL
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
                // The map follows observeOn, so convert runs on the main thread and only the load
                // runs on io.
                convert(it)
            }.subscribe({
                Timber.e("AAAA list size = ${it.size}")
                // Clearing first makes each emission replace the list instead of appending to it.
                myAdapter.clearItems()
                myAdapter.addItems(it)
            }, {
                Timber.e(it)
            })
        )
    }

    private fun setupListener() {
        // Back leaves without calling setResult, so the caller gets the default cancelled result.
        compositeDisposable.addAll(binding.toolbar.btnBack.click { onBackPressed() })
    }
}
