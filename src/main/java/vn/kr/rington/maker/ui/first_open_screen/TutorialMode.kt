/*
 * Enumerates two modes, TUTORIAL and SETTING, with no extra state.
 */
package vn.kr.rington.maker.ui.first_open_screen

enum class TutorialMode {
    TUTORIAL,
    SETTING;
}
