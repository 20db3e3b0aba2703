/*
 * Shows a bottom sheet listing the audio files passed to newInstance, which stores them in the
 * arguments Bundle that listAudioSelected reads back lazily. onViewCreated calls initView, which
 * sets the count title, then setupRecycler turns each file into a row with drag support, then
 * setupListener wires the done button. Preview and play both open PlayAudioActivity. Deleting a
 * row tells the host through onDeleteSelect, removes the row from the adapter and refreshes the
 * title count.
 */
package vn.kr.rington.maker.ui.sound_editor

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.BottomDialogSelectedAudioBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.SelectViewHolderType
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.play_audio.PlayAudioActivity
import vn.kr.rington.maker.widget.view.RecyclerRowMoveCallback

class SelectedAudioBottomDialog : BaseBottomSheetDialogFragment() {
    /**
     * Assigned by the host. It receives the deleted file before its row is removed, and when it is
     * null the host is not told.
     */
    var onDeleteSelect: ((audio: AudioFile) -> Unit)? = null

    private var _binding: BottomDialogSelectedAudioBinding? = null

    /**
     * Valid only while _binding is set, between onCreateView and onDestroy; reading it at any
     * other time throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Read once, on first use. API 33 and above use the typed getter and older versions use the
     * deprecated one; missing arguments or a missing key give an empty list.
     */
    private val listAudioSelected: List<AudioFile> by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(EXTRA_LIST_AUDIO, AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<AudioFile>(EXTRA_LIST_AUDIO)
            }
        } ?: listOf()
    }

    private val audioAdapter by lazy {
        MyAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomDialogSelectedAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.lblTitleSelect.text =
            context?.getString(R.string.txt_count_selected, listAudioSelected.size)
        setupRecycler()
        setupListener()
    }

    /**
     * Each file becomes one SELECTED row with zero progress that is neither playing nor selected.
     * The select and sound-cutter callbacks do nothing.
     */
    private fun convert(context: Context): List<MyViewType> {
        val result = mutableListOf<MyViewType>()

        listAudioSelected.forEach { file ->
            result.add(
                MyViewType.SelectAudioType(
                    progress = 0f,
                    isPlayAudio = false,
                    isSelected = false,
                    selectType = SelectViewHolderType.SELECTED,
                    onSelectAudio = Fun2Callback { _, _ -> },
                    onPreview = Fun1Callback { audio ->
                        this.startActivity(
                            PlayAudioActivity.createIntent(
                                context,
                                audio.getCorrectPath(context)
                            )
                        )
                    },
                    onPlayAudio = Fun3Callback { position, audio, _ ->
                        this.startActivity(
                            PlayAudioActivity.createIntent(
                                context,
                                audio.getCorrectPath(context)
                            )
                        )
                    },
                    onSoundCutter = Fun1Callback {},
                    onDeleteSelect = Fun2Callback { position, audio ->
                        onDeleteSelect?.invoke(audio)
                        // The title then shows the adapter's current item count, not
                        // listAudioSelected.size, because the source list itself never changes.
                        // With three files and one delete, the title count comes from the adapter
                        // rather than the original three.
                        audioAdapter.removeSelectedAudio(position)
                        // The callback can run after onDestroy has cleared _binding, so the title
                        // is only touched while the binding still exists.
                        if (_binding != null) {
                            binding.lblTitleSelect.text = context.getString(
                                R.string.txt_count_selected,
                                audioAdapter.itemCount
                            )
                        }
                    },
                    audioFile = file
                )
            )
        }
        return result
    }

    private fun setupRecycler() {
        // Without an attached context, no rows are added and no layout manager is set.
        val context = context ?: return
        audioAdapter.addItems(convert(context))
        val llh = LinearLayoutManager(context)
        binding.rcvSelectedAudios.apply {
            layoutManager = llh
            adapter = audioAdapter
            itemAnimator = null
        }

        // RecyclerRowMoveCallback wraps the same adapter instance, so rows can be dragged through
        // the ItemTouchHelper.
        val callback = RecyclerRowMoveCallback(audioAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rcvSelectedAudios)
    }

    private fun setupListener() {
        // The click subscription goes into the base class's compositeDisposable.
        compositeDisposable.addAll(
            binding.btnDone.click {
                this.dismiss()
            }
        )
    }

    override fun onDestroy() {
        // The binding is cleared here rather than in onDestroyView, which is the state the null
        // check in the delete callback tests.
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "SelectedAudioBottomDialog"
        private const val EXTRA_LIST_AUDIO = "EXTRA_LIST_AUDIO"
        /**
         * The list is copied into an ArrayList because putParcelableArrayList only accepts an
         * ArrayList.
         */
        fun newInstance(listData: List<AudioFile>): SelectedAudioBottomDialog {
            return SelectedAudioBottomDialog().also {
                val bundle = Bundle()
                bundle.putParcelableArrayList(EXTRA_LIST_AUDIO, ArrayList(listData))
                it.arguments = bundle
            }
        }
    }
}
