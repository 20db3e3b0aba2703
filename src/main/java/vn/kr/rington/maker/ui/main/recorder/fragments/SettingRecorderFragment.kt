/*
 * Shows an empty recorder settings screen that only inflates its layout and releases the binding
 * when the view is destroyed.
 */
package vn.kr.rington.maker.ui.main.recorder.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.kr.rington.maker.databinding.FragmentSettingRecorderBinding
import vn.kr.rington.maker.ui.base.BaseFragment

class SettingRecorderFragment : BaseFragment() {
    private var _binding: FragmentSettingRecorderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG: String = SettingRecorderFragment::class.java.simpleName
        /**
         * Attaches an empty arguments bundle; nothing in the fragment reads it.
         */
        fun newInstance(): SettingRecorderFragment {
            val args = Bundle()
            val fragment = SettingRecorderFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        _binding = FragmentSettingRecorderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * No view setup is done beyond what the base class performs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        // Cleared so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
