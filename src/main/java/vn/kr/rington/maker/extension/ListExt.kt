/*
 * Reports whether two lists, or two comma-separated strings, share at least one element.
 */
package vn.kr.rington.maker.extension

/**
 * Splits without trimming, so "a, b" yields " b", which does not match "b".
 */
fun String.isSameElement(string2: String): Boolean = split(",").toList().isSameElement(string2.split(","))

fun List<String>.isSameElement(list2: List<String>): Boolean {
    if (this.isNotEmpty()) {
        return find { t: String -> list2.contains(t) } != null
    }
    return false
}
