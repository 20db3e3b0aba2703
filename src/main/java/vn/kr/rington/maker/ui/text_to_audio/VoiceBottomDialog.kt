/*
 * Shows the text-to-speech voices passed in through the arguments bundle as a list in a bottom
 * sheet. The row whose voice name matches the stored current voice is marked, and taps are
 * reported to a callback the caller supplies. newInstance packs the list into the arguments.
 * onViewCreated then builds one adapter row per voice, wires up the RecyclerView, and subscribes
 * the Done button through compositeDisposable.
 */
package vn.kr.rington.maker.ui.text_to_audio

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.speech.tts.Voice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.databinding.BottomDialogVoiceBinding
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VoiceBottomDialog : BaseBottomSheetDialogFragment() {

    private var _binding: BottomDialogVoiceBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    /**
     * List selected audio
     */
    private val listAudioSelected by lazy {
        // Lazy, so the bundle is read once on first use. Missing arguments or a missing key yield
        // an empty list and no rows.
        arguments?.let {
            // API 33 and later use the typed getter; older versions fall back to the deprecated
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(EXTRA_LIST_AUDIO, Voice::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelableArrayList<Voice>(EXTRA_LIST_AUDIO)
            }
        } ?: listOf()
    }

    private val audioAdapter by lazy {
        MyAdapter()
    }

    /**
     * When null, a tap only updates the stored current voice.
     */
    var onSelected: ((Int, Voice) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomDialogVoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        setupRecycler()
        setupListener()
    }

    private fun convert(context: Context): List<MyViewType> {
        // Selection is computed once here by comparing names, so it reflects the preference as it
        // was when the rows were built.
        return listAudioSelected.map {
            MyViewType.VoiceType(
                isSelected = it.name == this.appPreference.currentVoice,
                voice = it,
                onVoiceClick = Fun2Callback { position: Int, voice: Voice ->
                    this.appPreference.currentVoice = it.name
                    // The preference takes this row's voice name before the callback receives the
                    // tapped position and voice.
                    onSelected?.invoke(position, voice)
                }
            )
        }
    }

    private fun setupRecycler() {
        context?.let {
            audioAdapter.addItems(convert(it))
            val linearLayoutManager = LinearLayoutManager(it)
            binding.rcvVoices.layoutManager = linearLayoutManager
            binding.rcvVoices.adapter = audioAdapter
            // A null animator turns off item change animations in this list.
            binding.rcvVoices.itemAnimator = null
        }
    }
    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnDone.click {
                dismiss()
            }
        )
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "SelectedAudioBottomDialog"
        private const val EXTRA_LIST_AUDIO = "EXTRA_LIST_AUDIO"
        fun newInstance(listVoice: ArrayList<Voice>): VoiceBottomDialog {
            return VoiceBottomDialog().apply {
                arguments = Bundle().apply {
                    // Fragment arguments are kept across recreation, so the voice list is restored
                    // with the dialog.
                    putParcelableArrayList(EXTRA_LIST_AUDIO, listVoice)
                }
            }
        }
    }
}
