/*
 * Shows the stored audio selection in a bottom sheet where entries can be removed or dragged into
 * a new order. When the view is created, the list and the done button are wired up and a first
 * load runs. Each successful removal or reorder reloads from the repository, so the adapter always
 * mirrors what is stored. A reorder rewrites the whole stored selection in the adapter's current
 * order. All subscriptions are collected in the inherited compositeDisposable.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.BottomDialogSelectedAudioBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.widget.view.RecyclerRowMoveCallback

class NewSelectedAudioBottomDialog : BaseBottomSheetDialogFragment() {

    private var _binding: BottomDialogSelectedAudioBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroy clears it.
     */
    private val binding
        get() = _binding!!

    private val fileRepository by inject<FileRepository>()
    /**
     * Invoked after each successful deletion, just before the list reloads.
     */
    var onRemoveItemSuccess: (() -> Unit)? = null
    private val audioAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogSelectedAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        setupRecycler()
        setupListener()
        load()
    }

    private fun setupRecycler() {
        val context = context ?: return
        val manager = LinearLayoutManager(context)
        binding.rcvSelectedAudios.apply {
            layoutManager = manager
            adapter = audioAdapter
            itemAnimator = null

        }

        // After a drag completes, the adapter calls this hook, which saves the new order.
        audioAdapter.onMoveSuccessForScreen = {
            onSwapItem()
        }
        val callback: ItemTouchHelper.Callback = RecyclerRowMoveCallback(audioAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rcvSelectedAudios)
    }

    /**
     * Maps the stored files to row types, then sets the title from the list size (three files give
     * a count of 3) and replaces the adapter's rows.
     */
    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    convert(it)
                }
                .subscribe({
                    binding.lblTitleSelect.text =
                        context?.getString(R.string.txt_number_file_selected, it.size)

                    // Clearing before adding keeps repeated reloads after removals and swaps from
                    // duplicating rows.
                    audioAdapter.clearItems()
                    audioAdapter.addItems(it)
                }, {
                    Timber.e(it)
                }))


    }

    private fun convert(list: List<AudioFile>): List<MyViewType> {
        return list.map {
            MyViewType.AudioFileSelectInDialogType(
                audioFile = it,
                onItemClick = Fun1Callback {},
                onRemoveItem = Fun1Callback { audioFile -> removeItem(audioFile) },
                onSwapItem = Fun1Callback {}
            )
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(*arrayOf(
            binding.btnDone.click { dismiss() }
        ))
    }

    private fun removeItem(audioFile: AudioFile) {
        compositeDisposable.add(
            fileRepository.deleteAudioInDB(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onRemoveItemSuccess?.invoke()
                    load()
                }, {
                    Timber.e(it)
                })
        )

    }

    private fun onSwapItem() {
        // The order is captured from the adapter before the asynchronous chain starts, so it
        // reflects the position after the move.
        val listItems = audioAdapter.items.filterIsInstance<MyViewType.AudioFileSelectInDialogType>()
            .map { it.audioFile }

        compositeDisposable.add(
            fileRepository.deleteAllAudioFileSelected()
                .flatMap {
                    fileRepository.insertListAudioInDB(listItems)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    load()
                }, {
                    Timber.e(it)
                })
        )
    }


    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }


    companion object {
        const val TAG = "NewSelectedAudioBottomDialog"
        fun newInstance() = NewSelectedAudioBottomDialog().apply { arguments = Bundle() }

    }
}
