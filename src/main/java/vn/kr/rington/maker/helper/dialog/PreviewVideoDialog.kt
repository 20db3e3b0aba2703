/*
 * Shows a non-cancelable, non-draggable bottom sheet that previews one AudioFile's video and lets
 * the user confirm or unselect it. newInstance packs the file and a single-select flag into the
 * arguments, and audioFile and isSingle read them lazily on first use. onCreateView inflates the
 * binding. onViewCreated then wires the checkbox and buttons, loads a cached banner ad and starts
 * the player on the file's path. Stop and pause are forwarded to the video view, and onDestroy
 * releases the player before dropping the binding.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogPreviewVideoBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.AudioFile

class PreviewVideoDialog : BaseBottomSheetDialogFragment() {
    companion object {
        const val TAG = "PreviewVideoDialog"
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val EXTRA_SINGLE_SELECT = "EXTRA_SINGLE_SELECT"
        fun newInstance(
            data: AudioFile,
            isSingleSelect: Boolean
        ): PreviewVideoDialog {
            return PreviewVideoDialog().apply {
                isCancelable = false
                arguments = Bundle().also {
                    it.putParcelable(EXTRA_DATA, data)
                    it.putBoolean(EXTRA_SINGLE_SELECT, isSingleSelect)
                }
            }
        }
    }


    private var _binding: DialogPreviewVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, which clears _binding; any access outside
     * that window throws.
     */
    private val binding get() = _binding!!
    /**
     * On API 33 and above this uses the typed getParcelable, and on older versions it uses the
     * deprecated call with a safe cast. A missing Bundle, a missing key or a wrong type falls back
     * to AudioFile.EMPTY.
     */
    private val audioFile: AudioFile by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(EXTRA_DATA, AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(EXTRA_DATA) as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }
    private val isSingle: Boolean by lazy {
        arguments?.getBoolean(EXTRA_SINGLE_SELECT) ?: false
    }

    var okClick: (() -> Unit)? = null
    var unSelectClick: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPreviewVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        setupRecycler()
        binding.myAdView.showAdWithCache(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.SELECT_VIDEO
        )
        initializePlayer()
    }

    private fun initializePlayer() {
        binding.btnUnSelect.text =
            if (isSingle) getString(R.string.cancel) else getString(R.string.txt_unselect)
        binding.videoName.text = audioFile.name
        binding.videoInfo.text = audioFile.contentInPLayVideo
        binding.videoView.initializePlayer()
        binding.videoView.setVideoPath(audioFile.path)
    }

    private fun setupRecycler() {
        binding.checkBox.visibility = if (isSingle) View.INVISIBLE else View.VISIBLE
        // The checkbox is checked when showPreviewVideo is false. The OK and unselect buttons
        // write its negation back to the preference, while the close button leaves the preference
        // unchanged.
        binding.checkBox.isChecked = !appPreference.showPreviewVideo
        compositeDisposable.addAll(
            binding.btnClose.click {
                dialog?.dismiss()
            },
            binding.btnOk.click {
                appPreference.showPreviewVideo = !binding.checkBox.isChecked
                okClick?.invoke()
                dialog?.dismiss()
            },
            binding.btnUnSelect.click {
                appPreference.showPreviewVideo = !binding.checkBox.isChecked
                // In single-select mode this button reads Cancel and only saves the preference and
                // dismisses; unSelectClick runs only in multi-select mode.
                if (!isSingle) unSelectClick?.invoke()
                dialog?.dismiss()
            },
        )
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.onStop()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.onPause()
    }

    /**
     * The player is released before _binding is cleared, because the binding getter would throw
     * after that.
     */
    override fun onDestroy() {
        binding.videoView.releasePlayer()
        _binding = null
        super.onDestroy()
    }
}
