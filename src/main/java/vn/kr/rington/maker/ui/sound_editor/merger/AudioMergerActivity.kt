/*
 * Lets the user order, preview and merge the audio files currently selected in the file
 * repository. The selection is loaded into a draggable list and into colored segments on a custom
 * seek bar. One MediaPlayer plays one file at a time and moves on to the seek bar's next item when
 * a file ends, while a 600 ms timer moves the seek bar along. Removing or dragging rows rebuilds
 * the segments and restarts playback from the first file. Saving stores the adapter order if it
 * changed, reads each file's bitrate and frequency, builds an FFmpeg filter graph, stores it in
 * preferences and opens the processing screen, whose result is passed back to the caller.
 */
package vn.kr.rington.maker.ui.sound_editor.merger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavia.videotomp3.DataForMergeAudio
import com.torsavia.videotomp3.maxBitrateForMerge
import com.torsavia.videotomp3.maxFrequencyForMerge
import com.torsavia.videotomp3.stringToInt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.toTimeFormatLabel
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityAudioMergeBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.text_to_audio.saveDataForMerger
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity
import vn.kr.rington.maker.widget.view.ProgressItem
import vn.kr.rington.maker.widget.view.RecyclerRowMoveCallback

class AudioMergerActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, AudioMergerActivity::class.java)
    }

    lateinit var binding: ActivityAudioMergeBinding

    /**
     * Holds the rows; the private MyAdapter extensions at the end of the class read and change its
     * items directly.
     */
    private val audioAdapter by lazy { MyAdapter() }

    /**
     * Colors are picked by row index; any row beyond the array's length gets the fixed fallback
     * color used throughout this class.
     */
    private val colors by lazy {
        resources.getStringArray(R.array.colorMerger).toList()
    }

    private var isChangeDB: Boolean = false
    /**
     * Set after a drag reorder; swapItemInDBBeforeMerge rewrites the stored selection only when
     * this is true, so the merge follows the on-screen order.
     */
    private var isSwapped: Boolean = false

    /**
     * Only one player at a time: setPlayer releases the old one before creating the next, and
     * onDestroy releases the last.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Gives continuous playback: when a file ends, the seek bar's next item (if it reports one) is
     * started from offset 0.
     */
    private val completionListener = MediaPlayer.OnCompletionListener {
        binding.seekBar.nextItemUri?.run { setPlayer(this) }
    }

    /**
     * Registered as a field, so it exists before the activity starts; the processing screen's
     * result is handed back to this screen's caller before finishing.
     */
    private val openNextScreen: ActivityResultLauncher<Intent> = startActivityForResult2({
        setResult(Activity.RESULT_OK, it)
        finish()
    }) {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioMergeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        binding.myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.MERGER,
            R.color.colorBGBottom
        )
        CacheAd.getInstance().preloadSave(this)
        setupListener()

        // Called last, so the recycler, seek bar and listeners are ready before the data arrives.
        loadAudio()
    }

    private fun loadAudio() {
        compositeDisposable += fileRepository.getAllAudioFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // initData runs before bindAdapter, so on first load setPlayer finds no rows to
                // mark; convert then marks row 0 as playing, which matches the file initData just
                // started.
                initData(it)
                bindAdapter(it)
            }, Timber::e)
    }

    private fun bindAdapter(audios: List<AudioFile>) {
        with(audioAdapter) {
            clearItems()
            addItems(convert(audios))
        }
    }

    private fun convert(audios: List<AudioFile>): List<MyViewType> {
        // Example: for three files, rows get colors[0], colors[1] and colors[2], and only the
        // first row starts with isPlaying set.
        return audios.mapIndexed { index, audioFile ->
            MyViewType.AudioMergerType(
                audioFile = audioFile,
                colorBg = colors.getOrNull(index) ?: "#AD1457",
                isPlaying = index == 0,
                onClickPlayAudio = Fun2Callback { position: Int, item: AudioFile ->
                    binding.seekBar.updateCurrentPosition(position)
                    // The seek bar is moved to the tapped segment first, so the watcher maps
                    // player time onto the right part of the overall timeline.
                    setPlayer(item.contentUri)
                },
                onMoreClick = Fun3Callback { position: Int, _: android.view.View, item: AudioFile ->
                    onRemoveAudioFile(position, item)
                }
            )
        }
    }

    private fun onRemoveAudioFile(position: Int, item: AudioFile) {
        // The last row cannot be removed; the alert's callback closes the screen instead.
        if (audioAdapter.itemCount == 1) {
            showAlert(
                getString(R.string.txt_alert),
                getString(R.string.txt_alert_config_convert_message)
            ) {
                this@AudioMergerActivity.finish()
            }
            return
        }

        isChangeDB = true
        // The row is removed only inside the delete callback, so the list and the stored selection
        // stay in step; reInitData then rebuilds the segments and plays the first file again.
        deleteAudioInDB(item) {
            audioAdapter.removeItemMerger(position)
            reInitData()
        }
    }

    /**
     * duration is the start offset within this one file, not within the whole timeline; the seek
     * bar's change listener passes it in.
     */
    private fun setPlayer(uriPlay: Uri, duration: Int = 0) {
        audioAdapter.updateProgressPlaying(uriPlay)

        // Stopping and releasing the previous player before replacing it means its completion
        // listener can no longer fire for the old file.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, uriPlay)
        mediaPlayer?.setOnCompletionListener(completionListener)
        mediaPlayer?.isLooping = false

        // MediaPlayer.create returns null when the source cannot be opened; then nothing plays and
        // the play button keeps its old icon.
        mediaPlayer?.let {
            it.seekTo(duration)
            it.start()
            updateStateButtonPlay(true)
        }
        // The watcher is restarted on every track change, and onSetupWatcher clears the old timer
        // first.
        onSetupWatcher()
    }

    private fun updateStateButtonPlay(isPlaying: Boolean) {
        val res = if (isPlaying) R.drawable.ic_pause_media else R.drawable.ic_play_sound
        binding.btnPlay.setImageDrawable(ContextCompat.getDrawable(this, res))
    }

    /**
     * Rows are recolored in their new order first, and the seek bar is then rebuilt from that same
     * order, so the list and segment colors match.
     */
    private fun reInitData() {
        audioAdapter.updateColorMoveSuccess(colors)
        val audios = audioAdapter.getAudiosMerger()
        initData(audios)
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(this)
        with(binding.rcvMergers) {
            setLayoutManager(layoutManager)
            adapter = audioAdapter
            // Without an item animator, the full-range refresh after a move or removal redraws
            // rows without change animations.
            itemAnimator = null
        }
        audioAdapter.onMoveSuccessForScreen = {
            isSwapped = true
            reInitData()
        }

        // Drag to reorder is handled by RecyclerRowMoveCallback; it reports a finished move
        // through onMoveSuccessForScreen.
        val callback = RecyclerRowMoveCallback(audioAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rcvMergers)
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_merger)
        binding.toolbar.btnSave.visible()
        binding.toolbar.btnHelp.gone()
        setupRecycler()
    }

    /**
     * Places the files end to end on one timeline. Example: durations 3000, 5000 and 2000 give
     * ranges 0..3000, 3000..8000 and 8000..10000 with a total of 10000, all in AudioFile.duration
     * units. LongRange is inclusive, so neighbors share their boundary value.
     */
    private fun initData(listAudio: List<AudioFile>) {
        val duration = listAudio.sumOf { it.duration }
        var previous = 0L

        val list = listAudio.mapIndexed { index, it ->
            val color = colors.getOrNull(index) ?: "#AD1457"
            val range = LongRange(previous, previous + it.duration)
            ProgressItem(
                uriPlay = it.contentUri,
                duration = it.duration,
                color = color,
                durationRange = range
            ).apply {
                // previous is advanced only after the range has been built, so each range starts
                // where the one before it ends.
                previous += it.duration
            }
        }

        binding.seekBar.initData(duration, list)
        binding.seekBar.invalidate()

        binding.lblDuration.text = duration.toTimeFormatLabel()
        // Every rebuild starts the first file from 0; an empty list starts nothing.
        list.firstOrNull()?.uriPlay?.run { setPlayer(this) }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { onBackPressed() },
            binding.btnPlay.click { playPauseBtnClicked() },
            binding.btnNext.click { onNextAudio() },
            binding.btnPrevious.click { onPreviousAudio() },
            binding.toolbar.btnSave.click {
                // The merge starts only after the user has entered a name in the prompt.
                showInputNameBeforeAction(ToolType.MERGER) {
                    onStartMerger(it)
                }
            },
            binding.btnAddMore.click {
                finish()
            }
        )

        // Dragging the seek bar reports which file is under the thumb and the offset inside it,
        // and that file plays from there.
        binding.seekBar.onSetProgressChanged { uriPlay, duration ->
            setPlayer(uriPlay, duration)
        }
    }

    /**
     * The reordered list is stored first; the selection is then read back from the repository so
     * the merge uses the stored order.
     */
    fun onStartMerger(fileName: String) {
        swapItemInDBBeforeMerge {
            binding.containerState.showLoading()
            compositeDisposable += fileRepository.getAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getListAudioInfo(it, fileName) }, {
                    // On a read error the loading state is dropped again, so the screen does not
                    // stay stuck.
                    binding.containerState.showContent()
                    Timber.e(it)
                })

        }
    }

    /**
     * flatMapSingle may finish the lookups out of order, but only the maxima are used, so order
     * does not matter here. A value that does not parse counts as 0, and an empty result gives 0.
     * The paths passed on come from list, not from the info results.
     */
    fun getListAudioInfo(list: List<AudioFile>, fileName: String) {
        compositeDisposable +=
            Observable.fromIterable(list)
                .flatMapSingle { audioRepository.getAudioInfo(it.path) }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.containerState.showContent() }
                .subscribe({ audios ->
                    val newBitrate =
                        audios.maxOfOrNull { it.bitrate.stringToInt(0) } ?: 0
                    // Both maxima pass through the merge helpers before use, so the output format
                    // is chosen from the largest values found.
                    val newFrequency =
                        audios.maxOfOrNull { it.frequency.stringToInt(0) } ?: 0

                    getCommandBeforeMerge(
                        fileName = fileName,
                        bitrate = newBitrate.maxBitrateForMerge(),
                        frequency = newFrequency.maxFrequencyForMerge(),
                        listAudio = list
                    )
                }, Timber::e)
    }

    private fun getCommandBeforeMerge(
        fileName: String,
        bitrate: Int,
        frequency: Int,
        listAudio: List<AudioFile>
    ) {
        // Files with zero duration are dropped, so input indexes and labels count only playable
        // files and match the order of listPath.
        val playable = listAudio.filter { it.duration > 0L }
        val count = playable.size
        val path = mutableListOf<String>()
        val durationMarking = StringBuilder()
        val charIndex = StringBuilder()
        var durationTotal = 0L

        // Trim each input to its duration, then concatenate the labelled streams
        playable.forEachIndexed { index, audio ->
            durationTotal += audio.duration
            path.add(audio.path)
            val label = "[a${index + 1}]"
            charIndex.append(label)
            durationMarking.append("[$index:a]")
            durationMarking.append("atrim=duration=${audio.duration}$label")
            // Example with durations 3000 and 5000: the finished string is
            // [0:a]atrim=duration=3000[a1];[1:a]atrim=duration=5000[a2];[a1][a2]concat=n=2:v=0:a=1.
            if (index < count - 1) durationMarking.append(";")
        }
        durationMarking.append(";")
        durationMarking.append(charIndex.toString())
        durationMarking.append("concat=n=$count:v=0:a=1")

        val data = DataForMergeAudio(
            fileName = fileName,
            command = durationMarking.toString(),
            frequency = frequency,
            bitrate = bitrate,
            durationTotal = durationTotal,
            listPath = path
        )
        // The merge job is passed to the next screen through preferences, not through the intent.
        appPreference.saveDataForMerger(data)

        forceShowAd("ca-app-pub-0000000000000000/0000000000") {
            // The launch is wrapped in runOnUiThread so it runs on the main thread, whatever
            // thread the ad callback comes from.
            runOnUiThread {
                openNextScreen.launch(
                    VideoProcessingActivity.createIntent(
                        this@AudioMergerActivity,
                        ToolType.MERGER
                    )
                )
            }
        }
    }

    /**
     * After a reorder, the stored selection is cleared and inserted again in adapter order;
     * callback runs only after both steps succeed. On failure the error is only logged, and no
     * loading state was shown yet.
     */
    private fun swapItemInDBBeforeMerge(callback: () -> Unit) {
        if (!isSwapped) {
            callback()
        } else {
            val listAudio = audioAdapter.getAudiosMerger()
            compositeDisposable += fileRepository.deleteAllAudioFileSelected()
                .flatMap { fileRepository.insertListAudioInDB(listAudio) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback() }, Timber::e)
        }
    }

    private fun onNextAudio() {
        // The seek bar decides which item comes next or before; when it reports none, the buttons
        // do nothing.
        binding.seekBar.nextItemUri?.run { setPlayer(this) }
    }

    private fun onPreviousAudio() {
        binding.seekBar.previousItemUri?.run { setPlayer(this) }
    }

    /**
     * The icon is set to the opposite of the current state before toggling; with no player, clicks
     * are ignored.
     */
    private fun playPauseBtnClicked() {
        mediaPlayer?.let { player ->
            val isPlaying = player.isPlaying.orDefault()
            updateStateButtonPlay(!isPlaying)

            if (isPlaying) {
                player.pause()
            } else {
                player.start()
            }
        }
    }

    private fun onSetupWatcher() {
        // Clearing first keeps only one timer alive, because each setPlayer call starts a new one.
        compositeDisposableTime.clear()
        compositeDisposableTime +=
            Observable.interval(600L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { mediaPlayer?.currentPosition.orDefault() }
                .subscribe({
                    // The position inside the current file is turned into a position on the whole
                    // timeline through the playing row's index, and the label shows that overall
                    // time.
                    val index = audioAdapter.getPositionPlaying()
                    val duration = binding.seekBar.getDurationPlayer(index, it)
                    binding.seekBar.setProgressByDurationPlayer(duration)
                    binding.lblCurrentTime.text = duration.toTimeFormatLabel()
                }, Timber::e)
    }

    override fun onBackPressed() {
        showWarningExitEditing(
            onExit = {
                super.onBackPressed()
            }
        )
    }

    override fun onPause() {
        if (mediaPlayer?.isPlaying.orDefault()) {
            updateStateButtonPlay(false)
            mediaPlayer?.pause()
        }
        super.onPause()
    }

    /**
     * Separate from compositeDisposable, so the timer can be reset without dropping the click and
     * data subscriptions.
     */
    private val compositeDisposableTime = CompositeDisposable()

    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SAVE_DIALOG)
        // The player is stopped only while it is playing, then always released and set to null so
        // later timer ticks read null and fall back to the default.
        if (mediaPlayer?.isPlaying.orDefault()) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        compositeDisposableTime.clear()
        super.onDestroy()
    }

    /**
     * Keeps at most one row marked as playing; rows are matched by contentUri, so with duplicate
     * URIs the first match is marked.
     */
    private fun MyAdapter.updateProgressPlaying(uri: Uri) {
        val oldIndex = items.indexOfFirst { (it as? MyViewType.AudioMergerType)?.isPlaying == true }
        if (oldIndex >= 0) {
            (items[oldIndex] as? MyViewType.AudioMergerType)?.isPlaying = false
            notifyItemChanged(oldIndex)
        }
        val newIndex = items.indexOfFirst {
            (it as? MyViewType.AudioMergerType)?.audioFile?.contentUri == uri
        }
        if (newIndex >= 0) {
            (items[newIndex] as? MyViewType.AudioMergerType)?.isPlaying = true
            notifyItemChanged(newIndex)
        }
    }

    /**
     * Returns -1 when no row is marked as playing.
     */
    private fun MyAdapter.getPositionPlaying(): Int {
        return items.indexOfFirst { (it as? MyViewType.AudioMergerType)?.isPlaying == true }
    }

    private fun MyAdapter.getAudiosMerger(): List<AudioFile> {
        return items.filterIsInstance<MyViewType.AudioMergerType>().map { it.audioFile }
    }

    /**
     * notifyItemRemoved lets the rows below shift up instead of redrawing the whole list.
     */
    private fun MyAdapter.removeItemMerger(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Colors follow the current row order, using the same index-based rule and fallback as
     * convert, then every row is refreshed.
     */
    private fun MyAdapter.updateColorMoveSuccess(list: List<String>) {
        items.filterIsInstance<MyViewType.AudioMergerType>().forEachIndexed { index, item ->
            item.colorBg = list.getOrNull(index) ?: "#AD1457"
        }
        notifyItemRangeChanged(0, itemCount)
    }
}
