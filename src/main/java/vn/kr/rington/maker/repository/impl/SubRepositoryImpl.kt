/*
 * Wraps callback-based GoogleBilling calls in RxJava Singles so callers can chain billing
 * connection, product queries, purchases and subscription checks. Plain methods turn one billing
 * callback into one Boolean emission. The follow-prefixed methods run connect first and flatMap
 * into the next step only when it succeeds, so a failed connection ends the chain with connect's
 * error. Purchase results come back through the onLaunchPurchaseCompleted property, which each
 * launch assigns before it starts the purchase flow.
 */
package vn.kr.rington.maker.repository.impl

import android.app.Activity
import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.kr.rington.maker.google_billing.GoogleBilling
import vn.kr.rington.maker.repository.SubRepository

class SubRepositoryImpl(
    private val context: Context
) : SubRepository {

    /**
     * Emits true from the connected callback and an error from connectFailed; the create block
     * runs on the io scheduler.
     */
    override fun connect(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            GoogleBilling.getInstance(context).connectBilling(
                connected = { emitter.onSuccess(true) },
                connectFailed = { emitter.onError(Throwable("Connect google fail!")) }
            )
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The Single completes only when the queryProductDetails callback runs; no error path is wired
     * here.
     */
    override fun queryProductDetails(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            GoogleBilling.getInstance(context)
                .queryProductDetails {
                    emitter.onSuccess(true)
                }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The inner create has no subscribeOn of its own, so it is subscribed on whichever thread
     * connect emits on.
     */
    override fun followQueryOneTimeProductDetails(): Single<Boolean> {
        return connect().flatMap {
            Single.create<Boolean> { emitter ->
                GoogleBilling.getInstance(context)
                    .queryOneTimeProductDetails {
                        emitter.onSuccess(true)
                    }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun followQueryProductDetail(): Single<Boolean> {
        return connect().flatMap {
            queryProductDetails()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The completion callback is set before the purchase flow starts, so an early result still
     * reaches the emitter; the weekly subscription type is fixed.
     */
    override fun onLaunchPurchase(activity: Activity): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            GoogleBilling.getInstance(activity).let {
                it.onLaunchPurchaseCompleted = { isCompleted -> emitter.onSuccess(isCompleted) }
                it.onLaunchPurchase(
                    productSubType = GoogleBilling.ProductSubType.WEEK,
                    activity = activity
                )
            }

        }.subscribeOn(Schedulers.io())
    }

    /**
     * onLaunchPurchase applies its own subscribeOn(io), so that scheduler, not the mainThread one
     * set here, decides where the purchase block runs.
     */
    override fun followLaunchPurchase(activity: Activity): Single<Boolean> {
        return connect().flatMap {
            onLaunchPurchase(activity)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same callback wiring as onLaunchPurchase but for the one-time product; the block
     * runs on the thread connect emits on.
     */
    override fun followOneTimeLaunchPurchase(activity: Activity): Single<Boolean> {
        return connect().flatMap {
            Single.create<Boolean> { emitter ->
                val google = GoogleBilling.getInstance(activity)
                google.onLaunchPurchaseCompleted = { isCompleted -> emitter.onSuccess(isCompleted) }
                google.onLaunchPurchaseOneTime(activity = activity)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passes the callback's Boolean through unchanged as the subscription state.
     */
    override fun checkStateSubscription(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            GoogleBilling.getInstance(context)
                .checkStateSubscriptions { isSub -> emitter.onSuccess(isSub) }
        }.subscribeOn(Schedulers.io())
    }

    override fun followStateSubscription(): Single<Boolean> {
        return connect().flatMap {
            checkStateSubscription()
        }.subscribeOn(Schedulers.io())
    }

    override fun checkStateInApp(): Single<Boolean> {
        return Single.fromCallable {
            GoogleBilling.getInstance(context)
                .onRestoreForInApp { isSub -> }
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
    }
}
