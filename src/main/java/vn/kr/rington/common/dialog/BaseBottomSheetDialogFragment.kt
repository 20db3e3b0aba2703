/*
 * Base for bottom sheets: subclasses add their subscriptions to compositeDisposable, which is
 * cleared in onDestroy before the superclass runs. AppPreference is injected lazily through Koin
 * on first access.
 */
package vn.kr.rington.common.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import vn.kr.rington.common.helper.AppPreference

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    val compositeDisposable = CompositeDisposable()
    val appPreference: AppPreference by inject()

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
