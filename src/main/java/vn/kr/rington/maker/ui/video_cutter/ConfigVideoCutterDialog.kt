/*
 * Lets the user pick a conversion mode, an output resolution and a file name for a video before
 * converting it. newInstance puts the path and VideoInfo into the arguments. onCreateDialog
 * inflates the layout, builds the resolution list from the video's own size and wires the clicks.
 * The mode and the public resolutionWidth and resolutionHeight fields live in the dialog, and each
 * change redraws the about text through buildAboutText. Convert passes these values and the
 * trimmed name to onOkConverter, which the caller sets.
 */
package vn.kr.rington.maker.ui.video_cutter

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.buildAboutText
import com.torsavia.videotomp3.stringToInt
import java.io.File
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.databinding.DialogConfigVideoCutterBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.ui.base.BaseDialogAdCacheFragment

class ConfigVideoCutterDialog : BaseDialogAdCacheFragment() {
    /**
     * Read from the arguments on first use. API 33 and later use the typed getParcelable, older
     * levels cast the untyped result, and a missing or wrong value falls back to VideoInfo.EMPTY.
     */
    private val videoInfo by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(EXTRA_VIDEO_INFO, VideoInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(EXTRA_VIDEO_INFO) as? VideoInfo
            }
        } ?: VideoInfo.EMPTY
    }

    private var _binding: DialogConfigVideoCutterBinding? = null
    /**
     * Called with the mode, the chosen size and the trimmed name when Convert passes the name
     * check. If it is null, Convert only dismisses.
     */
    var onOkConverter: ((isStable: Boolean, width: Int, height: Int, filename: String) -> Unit)? =
        null
    /**
     * Public so a caller can preset a size; 0 means unset, and initView then uses the video's own
     * size.
     */
    var resolutionHeight = 0
    var resolutionWidth = 0
    /**
     * Throws if read before setupView has inflated the layout.
     */
    private val binding get() = _binding!!
    private val path by lazy { arguments?.getString(EXTRA_PATH).orEmpty() }
    private var isStable = true
    /**
     * Targets for the video's shorter side, tried largest first; only values strictly below that
     * side are offered.
     */
    private val listResolution = intArrayOf(1080, 720, 640, 480, 320, 240)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(
            requireContext(),
            vn.kr.rington.maker.R.style.Transparent
        )
        // setupView runs here, so the view and its listeners exist before the dialog is created.
        dialog.setView(setupView())
        return dialog.create()
    }

    private fun setupView(): View? {
        val activity = activity ?: return null
        val layoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogConfigVideoCutterBinding.inflate(layoutInflater, null, false)

        setupListener()
        return binding.root
    }

    private fun setupListener() {
        // initView must run first, because it fills the resolution fields that the click handlers
        // read.
        initView()

        compositeDisposable.addAll(
            binding.llFast.click {
                updateState(false)
            },
            binding.llStable.click {
                updateState(true)
            },
            binding.btnCancel.click {
                dialog?.dismiss()
            },
            binding.btnConvert.click {
                onConvertEvent()
            }
        )
    }

    private fun onConvertEvent() {
        // A blank or spaces-only name keeps the dialog open and shows a toast instead of calling
        // onOkConverter.
        if (binding.edtFileName.text.toString().trim().isBlank()) {
            ToastUtil.showToast(context, "Please input file name")
        } else {
            onOkConverter?.invoke(
                isStable,
                resolutionWidth,
                resolutionHeight,
                binding.edtFileName.text.toString().trim()
            )
            dialog?.dismiss()
        }
    }

    private fun updateState(stable: Boolean) {
        isStable = stable
        // File.length gives the size in bytes, or 0 if the path does not exist, and is passed as
        // the bitrate argument.
        val bitrate = File(
            path
        ).length()
        binding.iconCheckFast.isSelected = !stable
        binding.iconCheckStable.isSelected = stable
        binding.about.text =
            buildAboutText(videoInfo, resolutionWidth, resolutionHeight, stable, bitrate)
    }

    private fun initView() {
        context?.apply {
            binding.myAdView.showAdWithCache(
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                CacheAd.SCREEN.SAVE_DIALOG
            )
            val width = stringToInt(videoInfo.width)
            val height = stringToInt(videoInfo.height)

            binding.iconCheckFast.isSelected = !isStable
            binding.iconCheckStable.isSelected = isStable

            // A size the caller preset is kept; only 0 falls back to the parsed video size.
            resolutionWidth = if (resolutionWidth == 0) width else resolutionWidth
            resolutionHeight = if (resolutionHeight == 0) height else resolutionHeight

            val bitrate = File(
                path
            ).length()

            val listSpinnerItem = arrayListOf<String>()
            // Entry 0 is always the original size.
            listSpinnerItem.add("${width}x$height")

            val aspectRatio = width.toFloat() / height.toFloat()

            for (i in listResolution.indices) {
                // Portrait or square video: width is set to each target and height is derived from
                // it. For 1080x1920 the ratio is 0.5625, so 720 gives 1280, and 640 gives 1137.78,
                // whose odd whole part becomes 1138. 1080 is skipped because it is not below the
                // width.
                if (width <= height) {
                    if (listResolution[i] < width) {
                        val videoHeight = listResolution[i] / aspectRatio
                        val resolutionHeightTemp =
                            if (videoHeight.toInt() % 2 == 1) videoHeight + 1 else videoHeight
                        val resolutionWithTemp = listResolution[i]
                        listSpinnerItem.add("${resolutionWithTemp}x${resolutionHeightTemp.toInt()}")
                    }
                } else {
                    // Landscape video: height is set to each target and width is scaled, so
                    // 1920x1080 offers 1280x720 and 1138x640.
                    if (listResolution[i] < height) {
                        val videoWidth = listResolution[i] * aspectRatio
                        val resolutionWidthTemp =
                            if (videoWidth.toInt() % 2 == 1) videoWidth + 1 else videoWidth
                        val resolutionHeightTemp = listResolution[i]
                        listSpinnerItem.add("${resolutionWidthTemp.toInt()}x${resolutionHeightTemp}")
                    }
                }
            }

            val adapter =
                ArrayAdapter(this, vn.kr.rington.maker.R.layout.spinner_item_cutter_video, listSpinnerItem)

            binding.spinner.adapter = adapter

            binding.spinner.setSelection(0)
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Each entry is built as WxH, so splitting on x gives the width, then the
                    // height. The about text is then redrawn with the current mode.
                    listSpinnerItem[position].let { spinnerItem ->
                        resolutionWidth = spinnerItem.split("x").first().toInt()
                        resolutionHeight = spinnerItem.split("x")[1].toInt()

                        binding.about.text =
                            buildAboutText(
                                videoInfo,
                                resolutionWidth,
                                resolutionHeight,
                                isStable,
                                bitrate
                            )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
            // Shows the about text for the starting size and mode without waiting for a spinner
            // callback.
            binding.about.text =
                buildAboutText(videoInfo, resolutionWidth, resolutionHeight, isStable, bitrate)
        }
    }

    companion object {
        private const val EXTRA_VIDEO_INFO = "EXTRA_VIDEO_INFO"
        private const val EXTRA_PATH = "EXTRA_PATH"
        const val TAG = "ConfigVideoCutterDialog"
        fun newInstance(path: String, videoInfo: VideoInfo): ConfigVideoCutterDialog {
            return ConfigVideoCutterDialog().apply {
                // The dialog is not cancelable, so only Cancel or a successful Convert closes it.
                isCancelable = false
                arguments = Bundle().apply {
                    putString(EXTRA_PATH, path)
                    putParcelable(EXTRA_VIDEO_INFO, videoInfo)
                }
            }
        }
    }
}
