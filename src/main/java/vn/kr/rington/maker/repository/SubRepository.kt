/*
 * Declares purchase and subscription calls, each returning a Single<Boolean>. Only the three
 * launch calls take an Activity; connection, state checks and product queries need no arguments.
 */
package vn.kr.rington.maker.repository

import android.app.Activity
import io.reactivex.rxjava3.core.Single

interface SubRepository {
    fun connect(): Single<Boolean>
    fun checkStateInApp(): Single<Boolean>
    fun checkStateSubscription(): Single<Boolean>
    fun followOneTimeLaunchPurchase(activity: Activity): Single<Boolean>
    fun followStateSubscription(): Single<Boolean>
    fun followLaunchPurchase(activity: Activity): Single<Boolean>
    fun onLaunchPurchase(activity: Activity): Single<Boolean>
    fun followQueryOneTimeProductDetails(): Single<Boolean>
    fun followQueryProductDetail(): Single<Boolean>
    fun queryProductDetails(): Single<Boolean>
}
