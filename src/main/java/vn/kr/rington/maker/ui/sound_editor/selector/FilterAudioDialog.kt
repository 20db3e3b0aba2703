/*
 * Lets the user pick a sort key and a sort order for an audio list, then reports the choice
 * through a callback. getInstance stores the starting choice and a folder flag in the fragment
 * arguments. When the dialog is created, setupView inflates the layout, initData checks the
 * matching radio buttons, and setupListener binds OK and Cancel. OK maps the checked buttons back
 * to enum values, invokes onSortEvent, then dismisses. The third button stands for duration, or
 * for file count when the folder flag is set.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogFilterAudioBinding
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class FilterAudioDialog : BaseDialogFragment() {

    enum class FilterSortedByType(val rawValue: String) {
        DATE("Date"),
        NAME("Name"),
        DURATION("Duration"),
        COUNT_FILE("File count"),
    }

    enum class FilterSortOrderType {
        DESCENDING,
        ASCENDING
    }

    private lateinit var binding: DialogFilterAudioBinding
    /**
     * Not stored in the arguments, so it exists only on this instance; while it is null, OK just
     * dismisses.
     */
    var onSortEvent: ((FilterSortedByType, FilterSortOrderType) -> Unit)? = null


    private val isFromFolder: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_FROM_FOLDER, false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
            .setView(setupView())

        return builder.create()
    }

    private fun setupView(): View? {
        // Returns null when not attached to an activity, so the dialog is then built with no view.
        val context = activity ?: return null
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogFilterAudioBinding.inflate(inflater)
        initData()
        setupListener()
        return binding.root
    }

    private fun initData() {
        if (isFromFolder) {
            binding.btnDuration.setText("Number of files");
        }

        // API 33 adds the typed getSerializable, while older versions use a safe cast, so a
        // missing or wrong-typed value falls back to DATE.
        val filterSortedByType = arguments?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(EXTRA_FILTER_SORTED_BY, FilterSortedByType::class.java)
            } else {
                getSerializable(EXTRA_FILTER_SORTED_BY) as? FilterSortedByType
            }
        } ?: FilterSortedByType.DATE

        val filterSortOrderType = arguments?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(EXTRA_FILTER_SORT_ORDER, FilterSortOrderType::class.java)
            } else {
                getSerializable(EXTRA_FILTER_SORT_ORDER) as? FilterSortOrderType
            }
        } ?: FilterSortOrderType.DESCENDING

        binding.btnDate.isChecked = filterSortedByType == FilterSortedByType.DATE
        binding.btnName.isChecked = filterSortedByType == FilterSortedByType.NAME
        // One button covers both DURATION and COUNT_FILE, so either stored value checks it.
        binding.btnDuration.isChecked =
            filterSortedByType == FilterSortedByType.DURATION || filterSortedByType == FilterSortedByType.COUNT_FILE

        binding.btnDescending.isChecked = filterSortOrderType == FilterSortOrderType.DESCENDING
        binding.btnAscending.isChecked = filterSortOrderType == FilterSortOrderType.ASCENDING

    }

    private fun setupListener() {

        compositeDisposable.addAll(
            binding.btnOK.click {
                // The choice is reported before the dialog is dismissed.
                onSelectFilter()
                dialog?.dismiss()
            },

            binding.btnCancel.click {
                dialog?.dismiss()
            },

            )
    }

    private fun onSelectFilter() {
        // Any other id, including none checked, falls back to DATE, the same default initData
        // uses.
        val sortedByType = when (binding.groupSortedBy.checkedRadioButtonId) {
            R.id.btnDate -> FilterSortedByType.DATE
            R.id.btnName -> FilterSortedByType.NAME
            // For example, opened from a folder list, the third button yields COUNT_FILE;
            // otherwise it yields DURATION.
            R.id.btnDuration -> if (isFromFolder) FilterSortedByType.COUNT_FILE else FilterSortedByType.DURATION
            else -> FilterSortedByType.DATE
        }

        // Falls back to DESCENDING, matching initData's default.
        val sortOrderType = when (binding.groupSortOrder.checkedRadioButtonId) {
            R.id.btnAscending -> FilterSortOrderType.ASCENDING
            R.id.btnDescending -> FilterSortOrderType.DESCENDING
            else -> FilterSortOrderType.DESCENDING
        }

        onSortEvent?.invoke(sortedByType, sortOrderType)
    }


    companion object {
        const val TAG = "FilterAudioDialog"

        private const val EXTRA_IS_FROM_FOLDER = "EXTRA_IS_FROM_FOLDER"
        private const val EXTRA_FILTER_SORTED_BY = "EXTRA_FILTER_SORTED_BY"
        private const val EXTRA_FILTER_SORT_ORDER = "EXTRA_FILTER_SORT_ORDER"

        /**
         * Puts the starting state in the arguments so that initData can read it back; Kotlin enums
         * are Serializable, so putSerializable accepts them.
         */
        fun getInstance(
            isFromFolder: Boolean,
            filterSortedByType: FilterSortedByType,
            filterSortOrderType: FilterSortOrderType
        ) = FilterAudioDialog().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_IS_FROM_FOLDER, isFromFolder)
                putSerializable(EXTRA_FILTER_SORTED_BY, filterSortedByType)
                putSerializable(EXTRA_FILTER_SORT_ORDER, filterSortOrderType)
            }
        }
    }
}
