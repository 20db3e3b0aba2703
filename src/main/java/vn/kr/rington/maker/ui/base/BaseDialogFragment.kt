/*
 * Gives dialog subclasses a Koin-injected file repository and preferences, resolved lazily on
 * first access, and one CompositeDisposable whose subscriptions are disposed by clear in
 * onDestroy, leaving the container reusable.
 */
package vn.kr.rington.maker.ui.base

import androidx.fragment.app.DialogFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.repository.FileRepository

open class BaseDialogFragment : DialogFragment() {

    val compositeDisposable = CompositeDisposable()

    val fileRepository: FileRepository by inject()
    val appPreference: AppPreference by inject()

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

}
