/*
 * Callbacks for zero to three arguments that lambdas can implement, called directly through
 * invoke.
 */
package vn.kr.rington.common.listener

fun interface VoidCallback {
    operator fun invoke()
}

fun interface Fun1Callback<T> {
    operator fun invoke(t: T)
}

fun interface Fun2Callback<A, B> {
    operator fun invoke(a: A, b: B)
}

fun interface Fun3Callback<A, B, C> {
    operator fun invoke(a: A, b: B, c: C)
}
