/*
 * Wallpaper kinds whose rawValue strings WallpaperDetailEntity.mapToWallpaperType matches against
 * its type.
 */
package vn.kr.rington.maker.model.wallpaper

enum class WallPaperType(val rawValue: String) {
    TRENDING("downloadNumber:desc"),
    LIVE("3"),
    DOUBLE("9"),
    COOL("1")
}
