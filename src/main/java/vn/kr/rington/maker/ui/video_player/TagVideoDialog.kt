/*
 * Bottom sheet for editing a VideoEditorTag's title, artist, album, track number, year and genre.
 * newInstance puts the tag into the arguments as a Parcelable, and videoEditorTagData reads it
 * back lazily. bindView then fills the inputs. On OK, getVideoEditorTag builds a new tag from the
 * current input text and passes it to onOkClick before the dismiss. The genre is held in a
 * button's text and is changed through a popup.
 */
package vn.kr.rington.maker.ui.video_player

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torsavia.videotomp3.VideoEditorTag

import unnamed.showPopupGenre

import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.DialogTagVideoBinding

class TagVideoDialog : BaseBottomSheetDialogFragment() {

    /**
     * From API 33 the typed getParcelable is used. Older versions use the deprecated untyped call
     * with a safe cast, so a value of another type gives null. A null result or missing arguments
     * fall back to VideoEditorTag.EMPTY.
     */
    private val videoEditorTagData: VideoEditorTag by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(EXTRA_VIDEO_EDITOR_TAG, VideoEditorTag::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(EXTRA_VIDEO_EDITOR_TAG) as? VideoEditorTag
            }
        } ?: VideoEditorTag.EMPTY
    }

    private var _binding: DialogTagVideoBinding? = null
    private val binding get() = _binding!!

    var onOkClick: ((VideoEditorTag) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogTagVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        initView()
    }

    private fun initView() {
        bindView(videoEditorTagData)
        setupListener()
    }

    private fun bindView(videoEditorTag: VideoEditorTag) {
        binding.editTitle.setText(videoEditorTag.title)
        binding.editAlbum.setText(videoEditorTag.album)
        binding.editArtist.setText(videoEditorTag.artist)
        binding.editTrackNo.setText(videoEditorTag.trackNo)
        binding.editYear.setText(videoEditorTag.year)
        // An empty genre is shown as "Unknown". Because getVideoEditorTag reads the button text,
        // such a tag comes back with genre "Unknown" rather than empty.
        binding.btnGenre.text = videoEditorTag.genre.ifEmpty { "Unknown" }
    }

    private fun setupListener() {
        compositeDisposable.addAll(binding.btnOk.click {
            onOkClick?.invoke(getVideoEditorTag())
            dialog?.dismiss()
        }, binding.btnGenre.click { showGenre() }, binding.btnClose.click {
            dialog?.dismiss()
        })
    }

    /**
     * Every field is trimmed, so "  Rock " returns as "Rock". The result is a new object built
     * from the inputs.
     */
    private fun getVideoEditorTag(): VideoEditorTag = VideoEditorTag(
        title = binding.editTitle.text.toString().trim(),
        artist = binding.editArtist.text.toString().trim(),
        album = binding.editAlbum.text.toString().trim(),
        trackNo = binding.editTrackNo.text.toString().trim(),
        genre = binding.btnGenre.text.toString().trim(),
        year = binding.editYear.text.toString().trim()
    )

    private fun showGenre() {
        // Whatever value the popup passes to this callback becomes the button text, which OK later
        // reads as the genre.
        showPopupGenre(binding.btnGenre) {
            binding.btnGenre.text = it
        }
    }

    override fun onDestroy() {
        // After this, reading binding throws, because _binding is null.
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_VIDEO_EDITOR_TAG = "EXTRA_VIDEO_EDITOR_TAG"

        const val TAG = "TagVideoDialog"

        /**
         * The arguments are set before the fragment is shown, so the lazy videoEditorTagData finds
         * the tag on first access.
         */
        fun newInstance(videoEditorTag: VideoEditorTag) = TagVideoDialog().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_VIDEO_EDITOR_TAG, videoEditorTag)
            }
        }
    }
}
