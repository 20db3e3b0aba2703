/*
 * Lists the five menu actions as constants with no data or behaviour.
 */
package vn.kr.rington.common.helper

enum class MenuAction {
    EDIT_NAME,
    DELETE,
    SHARE_FILE,
    TRIM,
    VOICE_CHANGER
}
