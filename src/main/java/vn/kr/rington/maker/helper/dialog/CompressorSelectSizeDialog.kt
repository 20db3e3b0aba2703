/*
 * A bottom sheet where the user picks one of four video compression presets (small, medium, large
 * or custom). Each preset row shows its output dimensions and an estimated file size, worked out
 * from the source width, height, bitrate and duration. newInstance packs these inputs into the
 * fragment arguments, and onViewCreated reads them back, wires the clicks, fills the rows and
 * highlights the starting preset. Row clicks go through updateState, which records the chosen
 * type, while the seek bar rewrites the custom percent and dimensions. The OK button resolves the
 * values for the recorded type, hands them to okOkClick and closes the sheet.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.torsavia.videotomp3.CompressVideoType
import com.torsavia.videotomp3.scaleToPercent
import com.torsavia.videotomp3.formatLargeOrCustomToNewSize
import com.torsavia.videotomp3.formatLength
import com.torsavia.videotomp3.formatMediumToNewSize
import com.torsavia.videotomp3.formatSmallToNewSize
import com.torsavia.videotomp3.formatVideoLength
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.databinding.DialogCompressorSelectSizeBinding

/**
 * The selection state lives in plain fields, so it lasts only as long as this fragment instance;
 * the source inputs are read from arguments.
 */
class CompressorSelectSizeDialog : BaseBottomSheetDialogFragment() {
    companion object {
        const val TAG = "CompressorSelectSizeDialog"
        private const val EXTRA_WIDTH = "EXTRA_WIDTH"
        private const val EXTRA_CUSTOM_WIDTH = "EXTRA_CUSTOM_WIDTH"
        private const val EXTRA_HEIGHT = "EXTRA_HEIGHT"
        private const val EXTRA_CUSTOM_HEIGHT = "EXTRA_CUSTOM_HEIGHT"
        private const val EXTRA_BITRATE = "EXTRA_BITRATE"
        private const val EXTRA_CUSTOM_PERCENT = "EXTRA_CUSTOM_PERCENT"
        private const val EXTRA_DURATION = "EXTRA_DURATION"
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        /**
         * Use this factory instead of the constructor, because the values must reach the fragment
         * through its arguments bundle.
         */
        fun newInstance(
            width: Int,
            height: Int,
            bitrate: Int,
            duration: Long,
            customWidth : Int,
            customHeight : Int,
            customPercent : Int,
            compressVideoType: CompressVideoType
        ) =
            CompressorSelectSizeDialog().apply {
                // Arguments are restored by the framework when the fragment is recreated; the
                // plain fields below and okOkClick are not.
                arguments = Bundle().apply {
                    putInt(EXTRA_WIDTH, width)
                    putInt(EXTRA_CUSTOM_WIDTH, customWidth)
                    putInt(EXTRA_HEIGHT, height)
                    putInt(EXTRA_CUSTOM_HEIGHT, customHeight)
                    putInt(EXTRA_BITRATE, bitrate)
                    putInt(EXTRA_CUSTOM_PERCENT, customPercent)
                    putLong(EXTRA_DURATION, duration)
                    // The enum is stored as a Serializable, and onViewCreated reads it back with
                    // an API-level check.
                    putSerializable(EXTRA_TYPE, compressVideoType)
                }
            }
    }

    private var _binding: DialogCompressorSelectSizeBinding? = null

    /**
     * Set by the caller after creation. It receives width, height, percent and type. If it is
     * unset, for example after recreation, OK only dismisses the sheet.
     */
    var okOkClick: ((Int, Int, Int, CompressVideoType) -> Unit)? = null

    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The source values are read lazily from arguments on first use, which happens in bindView or
     * when OK is pressed.
     */
    private val bitrate by lazy {
        arguments?.getInt(EXTRA_BITRATE).orDefault()
    }

    private val duration by lazy {
        // A missing bundle gives a duration of 0L, and that value goes straight into every size
        // estimate.
        arguments?.getLong(EXTRA_DURATION) ?: 0L
    }

    private val width by lazy {
        arguments?.getInt(EXTRA_WIDTH).orDefault()
    }

    private val height by lazy {
        arguments?.getInt(EXTRA_HEIGHT).orDefault()
    }

    /**
     * This starting value is a placeholder; onViewCreated replaces it with the argument value
     * before any UI reads it.
     */
    private var customPercent = CompressVideoType.MEDIUM.percentScale

    private var customWidth = 0
    private var customHeight = 0

    private var compressVideoType = CompressVideoType.MEDIUM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogCompressorSelectSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On TIRAMISU and later, the typed getSerializable overload is used. Older versions cast
        // instead, so a missing or wrong-typed value becomes null and falls back to MEDIUM.
        compressVideoType = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(EXTRA_TYPE, CompressVideoType::class.java)
            } else {
                getSerializable(EXTRA_TYPE) as? CompressVideoType
            }
        } ?: CompressVideoType.MEDIUM
        // The custom values must be loaded before bindView, which uses them to fill the custom row
        // and to position the seek bar.
        customWidth = arguments?.getInt(EXTRA_CUSTOM_WIDTH).orDefault()
        customHeight = arguments?.getInt(EXTRA_CUSTOM_HEIGHT).orDefault()
        customPercent = arguments?.getInt(EXTRA_CUSTOM_PERCENT).orDefault()
        // updateState runs last so the preset passed in is highlighted after the rows have their
        // text.
        initView()
        bindView()
        updateState(compressVideoType)
    }

    private fun initView() {
        // Each click subscription goes into the base class's compositeDisposable, so its lifetime
        // is tied to that container.
        compositeDisposable.addAll(
            binding.smallSize.root.click {
                updateState(CompressVideoType.SMALL)
            },
            binding.mediumSize.root.click {
                updateState(CompressVideoType.MEDIUM)
            },
            binding.largeSize.root.click {
                updateState(CompressVideoType.LARGE)
            },
            binding.customSize.root.click {
                updateState(CompressVideoType.CUSTOM)
            },
            binding.btnOK.click {
                onSelectSizeOK()
            }
        )
    }

    /**
     * Exactly one of the four rows gets isSelected true, which lets selector drawables style it.
     * The chosen type is stored for use by getCorrectCustomSize and getCorrectCustomPercent.
     */
    private fun updateState(compressVideoType: CompressVideoType) {
        binding.smallSize.title.isSelected = compressVideoType == CompressVideoType.SMALL
        binding.smallSize.iconCheck.isSelected = compressVideoType == CompressVideoType.SMALL
        binding.smallSize.size.isSelected = compressVideoType == CompressVideoType.SMALL

        binding.mediumSize.title.isSelected = compressVideoType == CompressVideoType.MEDIUM
        binding.mediumSize.iconCheck.isSelected = compressVideoType == CompressVideoType.MEDIUM
        binding.mediumSize.size.isSelected = compressVideoType == CompressVideoType.MEDIUM

        binding.largeSize.title.isSelected = compressVideoType == CompressVideoType.LARGE
        binding.largeSize.iconCheck.isSelected = compressVideoType == CompressVideoType.LARGE
        binding.largeSize.size.isSelected = compressVideoType == CompressVideoType.LARGE

        binding.customSize.title.isSelected = compressVideoType == CompressVideoType.CUSTOM
        binding.customSize.iconCheck.isSelected = compressVideoType == CompressVideoType.CUSTOM
        binding.customSize.size.isSelected = compressVideoType == CompressVideoType.CUSTOM

        // The percent label is styled as active only while the custom preset is chosen.
        binding.percentText.isSelected = compressVideoType == CompressVideoType.CUSTOM

        // Assign to the field explicitly, because the parameter shadows it.
        this.compressVideoType = compressVideoType
    }

    /**
     * The three fixed rows use the matching percentScale for the size estimate and a dedicated
     * format function for each dimension. The custom row uses customPercent and the custom
     * dimensions instead.
     */
    private fun bindView() {
        binding.smallSize.title.setText(CompressVideoType.SMALL.rawName)
        binding.smallSize.content.text = String.format(
            "%d x %d",
            formatSmallToNewSize(width),
            formatSmallToNewSize(height)
        )
        binding.smallSize.size.text = formatLength(
            formatVideoLength(
                percent = CompressVideoType.SMALL.percentScale,
                bitrate = bitrate,
                duration = duration
            )
        )

        binding.mediumSize.title.setText(CompressVideoType.MEDIUM.rawName)
        binding.mediumSize.content.text = String.format(
            "%d x %d",
            formatMediumToNewSize(width),
            formatMediumToNewSize(height)
        )
        binding.mediumSize.size.text = formatLength(
            formatVideoLength(
                percent = CompressVideoType.MEDIUM.percentScale,
                bitrate = bitrate,
                duration = duration
            )
        )

        binding.largeSize.title.setText(CompressVideoType.LARGE.rawName)
        binding.largeSize.content.text = String.format(
            "%d x %d",
            formatLargeOrCustomToNewSize(width),
            formatLargeOrCustomToNewSize(height)
        )
        binding.largeSize.size.text = formatLength(
            formatVideoLength(
                percent = CompressVideoType.LARGE.percentScale,
                bitrate = bitrate,
                duration = duration
            )
        )

        binding.customSize.title.setText(CompressVideoType.CUSTOM.rawName)
        // At bind time, the custom dimensions passed in go through formatLargeOrCustomToNewSize.
        // After a seek bar change, the row shows scaleToPercent results directly.
        binding.customSize.content.text = String.format(
            "%d x %d",
            formatLargeOrCustomToNewSize(customWidth),
            formatLargeOrCustomToNewSize(customHeight)
        )
        binding.customSize.size.text = formatLength(
            formatVideoLength(
                percent = customPercent,
                bitrate = bitrate,
                duration = duration
            )
        )

        // The bar is offset by 10. For example, a customPercent of 50 sets progress to 40, and
        // onProgressChanged turns 40 back into 50.
        binding.seekBar.progress = customPercent - 10
        binding.percentText.text = "${customPercent}%"
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progressInt: Int, fromUser: Boolean) {
                // The selected percent is the seek bar progress plus 10
                customPercent = progressInt + 10
                binding.percentText.text = "${customPercent}%"
                // Dragging rewrites customWidth and customHeight but does not change
                // compressVideoType; the custom row must still be clicked for these values to be
                // returned on OK.
                customWidth = scaleToPercent(customPercent, width)
                customHeight = scaleToPercent(customPercent, height)
                binding.customSize.content.text = String.format(
                    "%d x %d",
                    customWidth,
                    customHeight
                )
                // The size estimate is recomputed on every progress tick, using the same inputs
                // the fixed rows use but with the new percent.
                binding.customSize.size.text = formatLength(
                    formatVideoLength(
                        percent = customPercent,
                        bitrate = bitrate,
                        duration = duration
                    )
                )
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
    }

    /**
     * For the fixed presets, dimensions are derived fresh from the source width and height, the
     * same way bindView displays them.
     */
    private fun getCorrectCustomSize() : Pair<Int, Int>{
        return when (compressVideoType) {
            CompressVideoType.SMALL -> {
                Pair(
                    first = formatSmallToNewSize(width),
                    second = formatSmallToNewSize(height)
                )
            }

            CompressVideoType.MEDIUM -> {
                Pair(
                    first = formatMediumToNewSize(width),
                    second = formatMediumToNewSize(height)
                )
            }

            CompressVideoType.LARGE -> {
                Pair(
                    first = formatLargeOrCustomToNewSize(width),
                    second = formatLargeOrCustomToNewSize(height)
                )
            }

            else -> {
                // The custom preset returns the stored fields as they are: either the argument
                // values or the last seek bar result.
                Pair(
                    first = customWidth,
                    second = customHeight
                )
            }
        }
    }

    /**
     * Resolves the percent in parallel with getCorrectCustomSize, so the callback gets a size and
     * percent from the same preset.
     */
    private fun getCorrectCustomPercent() : Int{
        return when(compressVideoType) {
            CompressVideoType.SMALL -> {
                CompressVideoType.SMALL.percentScale
            }

            CompressVideoType.MEDIUM -> {
                CompressVideoType.MEDIUM.percentScale
            }

            CompressVideoType.LARGE -> {
                CompressVideoType.LARGE.percentScale
            }

            else -> {
                customPercent
            }
        }
    }

    /**
     * Reads compressVideoType as last set by updateState, so the reported values match the
     * highlighted row.
     */
    private fun onSelectSizeOK(){
        okOkClick?.invoke(
            getCorrectCustomSize().first,
            getCorrectCustomSize().second,
            getCorrectCustomPercent(),
            compressVideoType
        )
        // The sheet is dismissed whether or not a callback was set.
        dialog?.dismiss()
    }

    override fun onDestroy() {
        // Dropping the binding reference here keeps the destroyed view hierarchy from being held
        // by the fragment.
        _binding = null
        super.onDestroy()
    }

}
