package vn.kr.rington.common.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.rxjava3.core.Single

/**
 * True when the active network has internet capability. A null context counts as offline.
 */
fun Context?.isNetworkConnected(): Boolean {
    val manager = this?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

object RxNetwork {
    /**
     * Emits true when online, otherwise fails with NoNetworkException.
     */
    fun checkNetwork(context: Context): Single<Boolean> = Single.fromCallable {
        if (!context.isNetworkConnected()) throw NoNetworkException()
        true
    }
}
