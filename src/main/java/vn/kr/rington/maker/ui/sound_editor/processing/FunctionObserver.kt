/*
 * Adapts a Kotlin function to a LiveData Observer whose equality follows the wrapped function.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Exposing the function through FunctionAdapter lets two observers that wrap the same function
 * compare equal.
 */
class FunctionObserver(private val f: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        f(p0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Observer<*>) return false

        if (other !is FunctionAdapter) return false

        // Matching needs an Observer that is also a FunctionAdapter with an equal delegate, so
        // wrappers with different functions stay distinct.
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = f

    /**
     * Built from the same delegate as equals, so observers that are equal also share a hash.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
