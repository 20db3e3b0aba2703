package vn.kr.rington.common.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

interface RxEvent

/**
 * App-wide event bus. Nothing is replayed: a subscriber sees only events sent after it subscribed.
 */
object RxBus {
    private val subject = PublishSubject.create<RxEvent>().toSerialized()

    fun send(event: RxEvent) = subject.onNext(event)

    fun <T : RxEvent> listen(type: Class<T>): Observable<T> = subject.ofType(type)
}

/**
 * Delivers events of type (and its subclasses) on the main thread. The caller owns the Disposable.
 */
fun <T : RxEvent> RxBus.receive(type: Class<T>, action: (T) -> Unit): Disposable =
    listen(type).observeOn(AndroidSchedulers.mainThread()).subscribe { action(it) }

inline fun <reified T : RxEvent> RxBus.receive(noinline action: (T) -> Unit): Disposable =
    receive(T::class.java, action)
