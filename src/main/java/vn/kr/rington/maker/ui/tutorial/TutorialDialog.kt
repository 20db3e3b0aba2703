/*
 * Shows a fixed, non-cancelable bottom sheet of tutorial pages in a horizontal ViewPager2 with a
 * page indicator and an ad view. The pages come from getCutterTutorial, and each triple is mapped
 * into a MyViewType.TutorialType item for MyAdapter. A page-change callback stores a flag in the
 * next button's tag, and the click handler reads it to either advance a page or dismiss. Every
 * dismissal turns off the preference that asks for the cutter tutorial.
 */
package vn.kr.rington.maker.ui.tutorial

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.BottomDialogTutorialBinding
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class TutorialDialog : BaseBottomSheetDialogFragment() {

    companion object {

        const val TAG = "TutorialDialog"

        fun newInstance(): TutorialDialog {
            val frag = TutorialDialog()
            // Back presses and outside taps do not dismiss, so the sheet closes only through the
            // next or close buttons.
            frag.isCancelable = false
            frag.arguments = Bundle()
            return frag
        }
    }

    private var _binding: BottomDialogTutorialBinding? = null
    private val binding get() = _binding!!

    private val myAdapter by lazy {
        MyAdapter()
    }

    private val tutorialList by lazy {
        // This is resolved lazily on first use in initView, once the fragment is attached; with no
        // context it falls back to an empty list.
        context?.getCutterTutorial() ?: emptyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // The sheet is forced fully open and made non-draggable, so it cannot be swiped down
            // or collapsed.
            d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).run {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.isDraggable = false
                }
            }
        }
        return bottomSheetDialog
    }

    private fun initView() {
        binding.myAdView.showAdTutorial()

        binding.vpgTutorial.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        binding.vpgTutorial.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three pages, position 2 gives 2 + 1 == 3, so the button reads Got It and
                // its tag becomes true.
                if (position + 1 == tutorialList.size) {
                    binding.btnNext.tag = true
                    binding.btnNext.text = context?.getString(R.string.txt_got_it) ?: "Got It"
                } else {
                    binding.btnNext.text = context?.getString(R.string.txt_next) ?: "Next"
                    binding.btnNext.tag = false
                }
            }
        })
        binding.vpgTutorial.adapter = myAdapter
        binding.indicator.setViewPager(binding.vpgTutorial)
        // The indicator's observer is registered before the items are added, so it sees the insert
        // and sizes its dots to the page count.
        myAdapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        myAdapter.run {
            // Clearing the items first keeps a recreated view from holding the pages twice.
            clearItems()
            addItems(tutorialList.map {
                MyViewType.TutorialType(
                    idImage = it.first,
                    title = it.second,
                    content = it.third
                )
            })
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnNext.click {
                handleModeSetting()
            },
            binding.btnClose.click {
                dismiss()
            }
        )
    }

    // The next button's tag is true once the last page is shown
    private fun handleModeSetting() {
        if (binding.btnNext.tag as? Boolean == true) {
            dismiss()
        } else {
            // Moving the pager fires onPageSelected, which updates the tag and text for the new
            // page.
            binding.vpgTutorial.currentItem += 1
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The flag is cleared on every dismissal, whether through close or Got It.
        appPreference.isShowCutterTutorial = false
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
