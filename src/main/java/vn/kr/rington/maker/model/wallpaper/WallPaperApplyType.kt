/*
 * Targets for applying a wallpaper, each with an integer rawValue; BOTH is 0.
 */
package vn.kr.rington.maker.model.wallpaper

enum class WallPaperApplyType(val rawValue: Int) {
    SYSTEM(1),
    LOCK(2),
    BOTH(0)
}
