/*
 * Shows a configuration dialog for cutting audio. The user types an output file name and picks an
 * output format and a bitrate from two spinners. On Convert, the trimmed name and the two chosen
 * values go to onOkConverter. The audio info and path arrive through the arguments bundle written
 * by newInstance, and the audio info decides whether the bitrate list starts with a copy entry.
 * The layout is inflated when the dialog is created, and the spinners, ad banner and button clicks
 * are wired up at that point.
 */
package vn.kr.rington.maker.helper.dialog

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
import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.stringToLong
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogConfigAudioCutterBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.video_editor.listAudioFormatTextCutter
import vn.kr.rington.maker.model.video_editor.listBitrateTextVideo
import vn.kr.rington.maker.ui.base.BaseDialogAdCacheFragment
import vn.kr.rington.common.R as CommonR

class ConfigAudioCutterDialog : BaseDialogAdCacheFragment() {

    /**
     * Wraps the inflated content in an AlertDialog; when the fragment has no activity, setupView
     * yields null and the dialog gets no custom view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.Transparent).apply {
            setView(setupView())
        }.create()
    }

    private var _binding: DialogConfigAudioCutterBinding? = null
    /**
     * Throws if read before setupView has inflated the layout, so every use sits after that point.
     */
    private val binding: DialogConfigAudioCutterBinding get() = _binding!!

    /**
     * Receives the trimmed file name, the format position and positionBitrate (-1 for copy); it is
     * called only after the name passes the blank check, and it may be left unset.
     */
    var onOkConverter: ((String, Int, Int) -> Unit)? = null

    /**
     * These hold the last positions reported by the spinner listeners and stay 0 until a listener
     * fires.
     */
    private var positionFormat = 0
    private var positionBitrate = 0

    /**
     * Uses the typed getParcelable on API 33 and up and a cast below it; missing arguments or a
     * missing or wrongly typed entry give AudioInfo.EMPTY.
     */
    private val audioInfo: AudioInfo by lazy {
        val info = arguments?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(EXTRA_VIDEO_INFO, AudioInfo::class.java) else it.getParcelable<Parcelable>(EXTRA_VIDEO_INFO) as? AudioInfo }
        if (info == null) AudioInfo.EMPTY
        else info
    }

    private val path: String by lazy { arguments?.getString(EXTRA_PATH) ?: "" }

    private fun setupView(): View? {
        val activity = activity ?: return null
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogConfigAudioCutterBinding.inflate(layoutInflater, null, false)
        setupListener()
        return binding.root
    }

    /**
     * initView fills both spinners before the ad and click handlers are set up, and each click
     * subscription is added to compositeDisposable.
     */
    private fun setupListener() {
        initView()
        binding.myAdView.showAdWithBackground("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", CacheAd.SCREEN.SAVE_DIALOG, CommonR.color.colorBgApp2Light, true)

        compositeDisposable.addAll(
            binding.btnCancel.click {
                dialog?.dismiss()
            },
            binding.btnConvert.click {
                onConvertEvent()
            }
        )
    }

    private fun onConvertEvent() {
        val fileName = binding.edtFileName.text.toString().trim()
        // A blank or whitespace-only name stops here with a toast and leaves the dialog open.
        if (fileName.isBlank()) {
            ToastUtil.showToast(context, "Please input file name")
            return
        }

        onOkConverter?.invoke(fileName, positionFormat, positionBitrate)

        dialog?.dismiss()
    }

    private fun initView() {
        initSpinnerFormat()
        initSpinnerBitrate()
    }

    private fun initSpinnerFormat() {
        // Setup is skipped when no context is attached, because requireContext below would throw.
        context ?: return
        val listDataSpinnerFormat = ArrayList<String>()
        // The entries are copied so the adapter gets its own list rather than the shared one.
        listDataSpinnerFormat.addAll(listAudioFormatTextCutter)

        val adapterSpinnerFormat =
            ArrayAdapter(requireContext(), R.layout.spinner_item_cutter_video, listDataSpinnerFormat)

        binding.spinnerFormat.adapter = adapterSpinnerFormat
        binding.spinnerFormat.setSelection(0)
        binding.spinnerFormat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                positionFormat = position
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    private fun initSpinnerBitrate() {
        context ?: return

        val listDataSpinnerBitrate = ArrayList<String>()
        // The source bitrate counts as usable only when it parses to a value from 1 to 999999; -1L
        // is passed as the fallback, which lies outside that range.
        val intAudioBitrate = stringToLong(audioInfo.bitrate, -1L)
        val haveAudioBitrate = intAudioBitrate in 1..999999

        if (haveAudioBitrate) {
            // With a usable bitrate, a copy entry takes index 0 and every preset from
            // listBitrateTextVideo moves down by one.
            listDataSpinnerBitrate.add("copy(${audioInfo.audioBitrateText})")
        }

        listDataSpinnerBitrate.addAll(listBitrateTextVideo)

        val adapterSpinnerSize =
            ArrayAdapter(requireContext(), R.layout.spinner_item_cutter_video, listDataSpinnerBitrate)

        binding.spinnerBitrate.adapter = adapterSpinnerSize
        binding.spinnerBitrate.setSelection(0)
        binding.spinnerBitrate.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // The value reported is a spinner position, not a preset index. For example, with
                // a copy entry, position 2 reports 2 and means the second preset; without one,
                // position 2 means the third preset.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The leading "copy" entry keeps the source bitrate and is reported as -1
                    positionBitrate = if (position == 0 && haveAudioBitrate)
                        -1
                    else {
                        position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
    }

    companion object {
        const val TAG = "ConfigAudioCutterDialog"
        private const val EXTRA_VIDEO_INFO = "EXTRA_VIDEO_INFO"
        private const val EXTRA_PATH = "EXTRA_PATH"

        /**
         * The dialog is built non-cancelable, so only Cancel or a valid Convert closes it. Path
         * and audio info are stored in the arguments so they come back when the fragment is
         * recreated.
         */
        fun newInstance(path: String, audioInfo: AudioInfo): ConfigAudioCutterDialog {
            val dialog = ConfigAudioCutterDialog()
            dialog.isCancelable = false
            val bundle = Bundle().apply {
                putString(EXTRA_PATH, path)
                putParcelable(EXTRA_VIDEO_INFO, audioInfo)
            }
            dialog.arguments = bundle

            return dialog
        }
    }
}
