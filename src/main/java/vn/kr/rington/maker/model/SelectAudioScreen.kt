/*
 * Two constants, ALL and FOLDER, naming the audio selection screen.
 */
package vn.kr.rington.maker.model

enum class SelectAudioScreen {
    ALL,
    FOLDER
}
