/*
 * Names the four kinds of ringtone source used by this screen.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone

enum class SourceType {
    LOCAL, DOWNLOADED, FAVORITES, SYSTEMS
}
