/*
 * True only for exactly 26 characters; the entities' URL selectors then fall back.
 */
package vn.kr.rington.maker.model.wallpaper

fun String.isMaxLength(): Boolean {
    return length == 26
}
