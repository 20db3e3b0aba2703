/*
 * Pairs a language's icon resource and display text with its value string.
 */
package vn.kr.rington.maker.model

data class LanguageData(
    val icon: Int,
    val text: String,
    val value: String
)
