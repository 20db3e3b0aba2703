/*
 * Read-only extension properties that report the layout's state, each comparing currentState with
 * one State value; the JvmName sets the Java class name that holds them.
 */
@file:JvmName("StateFrameLayoutKt")

package vn.kr.rington.maker.widget.view

val StateFrameLayout.isLoading: Boolean
    get() {
        return currentState == StateLayout.State.LOADING
    }


val StateFrameLayout.isContent: Boolean
    get() {
        return currentState == StateLayout.State.CONTENT
    }


val StateFrameLayout.isEmpty: Boolean
    get() {
        return currentState == StateLayout.State.EMPTY
    }


val StateFrameLayout.isError: Boolean
    get() {
        return currentState == StateLayout.State.ERROR
    }
