/*
 * Shows and edits the recorder settings held in RecorderPreference: bitrate, audio source and
 * output format. onCreateDialog inflates the binding through setupView, and initView registers the
 * click handlers in compositeDisposable and calls updateView to show the stored values. The
 * bitrate and audio-source buttons open a RadioGroupDialog built from RadioData items that mark
 * the current value; its onSelect writes the chosen value back to the preference and refreshes the
 * labels. The three format buttons write extension codes 0, 1 or 2 straight to the preference.
 */
package vn.kr.rington.maker.ui.main.recorder.dialog

import android.app.Activity
import android.app.Dialog
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import org.koin.android.ext.android.inject
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogSettingRecorderBinding
import vn.kr.rington.maker.helper.RecorderPreference
import vn.kr.rington.maker.model.RadioData
import vn.kr.rington.maker.services.isNougatPlus
import vn.kr.rington.maker.services.isQPlus
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class SettingRecorderDialog : BaseDialogFragment() {
    private lateinit var binding: DialogSettingRecorderBinding
    internal val recorderPreference: RecorderPreference by inject()
    /**
     * Values are in bits per second; getBitrateText divides by 1000 for display.
     */
    private val listBitrate =
        arrayListOf(32000, 64000, 96000, 128000, 160000, 192000, 256000, 320000)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        dialogBuilder.setView(setupView())
        return dialogBuilder.create()
    }

    private fun setupView(): View? {
        // Returns null when the fragment has no activity, so binding is only assigned after this
        // check and updateView depends on it having run.
        val activity = activity ?: return null
        val inflater =
            activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogSettingRecorderBinding.inflate(inflater, null, false)
        initView()
        return binding.root
    }

    private fun initView() {
        updateView()

        compositeDisposable.addAll(
            // Close
            binding.btnClose.click {
                dialog?.dismiss()
            },
            binding.btnSelectBitrate.click {
                selectBitrate()
            },
            binding.btnSelectAudioSource.click {
                selectAudioSource()
            },
            binding.btnM4a.click {
                // Extension codes 0, 1 and 2 stand for M4A, MP3 and OGG, the same mapping
                // updateView uses to check a button.
                recorderPreference.extension = 0
            },
            binding.btnMp3.click {
                recorderPreference.extension = 1
            },
            binding.btnOgg.click {
                recorderPreference.extension = 2
            }
        )
    }

    private fun selectBitrate() {
        // Both pickers are shown with the same tag, "RadioGroupDialog".
        childFragmentManager.showOnce("RadioGroupDialog") {
            RadioGroupDialog.getInstance(getListBitrate()).apply {
                onSelect = {
                    recorderPreference.bitrate = it.value
                    updateView()
                }
            }
        }
    }

    private fun selectAudioSource() {
        childFragmentManager.showOnce("RadioGroupDialog") {
            RadioGroupDialog.getInstance(listAudioSource).apply {
                onSelect = {
                    recorderPreference.audioSource = it.value
                    updateView()
                }
            }
        }
    }

    internal fun updateView() {
        binding.btnOgg.isVisible = isQPlus()

        // Quality
        binding.currentBitrate.text = getBitrateText(bitrate = recorderPreference.bitrate)

        // Audio source
        binding.currentAudioSource.text =
            getAudioSourceText(audioSource = recorderPreference.audioSource)

        // Any extension code other than 0, 1 or 2 checks the MP3 button, e.g. 7 selects btnMp3.
        binding.groupTypeFormat.check(
            when (recorderPreference.extension) {
                0 -> R.id.btnM4a
                1 -> R.id.btnMp3
                2 -> R.id.btnOgg
                else -> R.id.btnMp3
            }
        )
    }

    private val listAudioSource: MutableList<RadioData>
        get() {
            val list = mutableListOf<RadioData>()

            // Each source becomes one item, and only the one equal to the stored preference is
            // marked selected; if the stored value is not in the list, no item is selected.
            list.addAll(getAudioSources().map {
                // getAudioSourceText can return null when there is no context, so orEmpty turns
                // that into an empty label.
                RadioData(
                    isSelected = recorderPreference.audioSource == it,
                    textDisplay = getAudioSourceText(audioSource = it).orEmpty(),
                    value = it
                )
            })

            return list
        }

    private fun getAudioSources(): ArrayList<Int> {
        val listResult = arrayListOf(
            MediaRecorder.AudioSource.CAMCORDER,
            MediaRecorder.AudioSource.DEFAULT,
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            MediaRecorder.AudioSource.VOICE_COMMUNICATION
        )

        // The five base sources are always offered; UNPROCESSED is added on Nougat and later and
        // VOICE_PERFORMANCE on Q and later, giving up to seven entries.
        if (isNougatPlus()) {
            listResult.add(MediaRecorder.AudioSource.UNPROCESSED)
        }
        if (isQPlus()) {
            listResult.add(MediaRecorder.AudioSource.VOICE_PERFORMANCE)
        }

        return listResult
    }

    private fun getListBitrate(): MutableList<RadioData> {
        val list = mutableListOf<RadioData>()

        list.addAll(listBitrate.map {
            RadioData(
                isSelected = recorderPreference.bitrate == it,
                textDisplay = getBitrateText(it),
                value = it
            )
        })

        return list
    }

    /**
     * Integer division gives whole kilobits, e.g. 96000 becomes 96 in the bitrate_value format
     * string.
     */
    private fun getBitrateText(bitrate: Int) = getString(R.string.bitrate_value).format(bitrate / 1000)

    /**
     * Yields null when the fragment has no context; a source not listed below gets the camcorder
     * label.
     */
    private fun getAudioSourceText(audioSource: Int) = context?.getString(
        when (audioSource) {
            MediaRecorder.AudioSource.CAMCORDER -> R.string.audio_source_camcorder
            MediaRecorder.AudioSource.DEFAULT -> R.string.audio_source_default
            MediaRecorder.AudioSource.MIC -> R.string.audio_source_microphone
            MediaRecorder.AudioSource.VOICE_COMMUNICATION -> R.string.audio_source_voice_communication
            MediaRecorder.AudioSource.VOICE_RECOGNITION -> R.string.audio_source_voice_recognition
            MediaRecorder.AudioSource.UNPROCESSED -> R.string.audio_source_unprocessed
            MediaRecorder.AudioSource.VOICE_PERFORMANCE -> R.string.audio_source_voice_performance
            else -> R.string.audio_source_camcorder
        }
    )

    companion object {
        const val TAG = "SettingRecorderDialog"

        fun getInstance(): SettingRecorderDialog {
            val fragment = SettingRecorderDialog()
            // Gives the fragment an empty argument bundle.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
