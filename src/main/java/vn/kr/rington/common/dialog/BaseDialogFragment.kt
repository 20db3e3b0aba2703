package vn.kr.rington.common.dialog

import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseDialogFragment : DialogFragment() {

    val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // clear() keeps the container usable if the fragment is shown again.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
