package vn.kr.rington.maker.ui.sound_editor

import io.reactivex.rxjava3.functions.Function

/** Wraps the combined argument array as the single element of a list. */
internal object ArgsToListFunction : Function<Array<Any>, List<Array<Any>>> {
    /**
     * The result always holds exactly one element, the array itself.
     */
    override fun apply(it: Array<Any>): List<Array<Any>> {
        return listOf(it)
    }
}
