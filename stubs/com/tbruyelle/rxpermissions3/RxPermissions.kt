// Stand-in for com.tbruyelle.rxpermissions3 (not served by any registry here): asks the system for
// the permissions through a headless fragment and emits whether all of them were granted.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {
    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })
    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        Handler(Looper.getMainLooper()).post {
            val manager = fragmentManager()
            val host = RequestFragment()
            host.permissions = arrayOf(*permissions)
            host.onResult = { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
            manager.beginTransaction().add(host, null).commitNowAllowingStateLoss()
        }
    }

    class RequestFragment : Fragment() {
        var permissions: Array<String>? = null
        var onResult: ((Boolean) -> Unit)? = null
        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                finish(result.values.all { it })
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val asked = permissions ?: return finish(false)
            // An empty permission list passes this check and emits true, whereas RxPermissions
            // throws IllegalArgumentException for it.
            if (asked.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
                finish(true)
            } else {
                launcher.launch(asked)
            }
        }

        private fun finish(granted: Boolean) {
            onResult?.invoke(granted)
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
