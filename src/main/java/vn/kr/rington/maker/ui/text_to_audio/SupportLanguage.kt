/*
 * Holds a speech language's name, code and a sort timestamp, plus the en-US entry.
 */
package vn.kr.rington.maker.ui.text_to_audio

data class SupportLanguage(val name: String, val code: String, var saveAt: Long) {
    companion object {
        val EMPTY_US = getSupportLanguageList().first {
            it.code == "en-US"
        }
    }
}
