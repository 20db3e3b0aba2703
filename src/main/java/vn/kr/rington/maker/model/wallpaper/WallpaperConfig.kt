/*
 * Wallpaper version numbers and a show flag; DEFAULT gives versions 1 and 1 with showWallpaper
 * true.
 */
package vn.kr.rington.maker.model.wallpaper

data class WallpaperConfig(
    val wallpaperDetailVersion: Int,
    val categoryWallpaperVersion: Int,
    val showWallpaper: Boolean
) {
    companion object {
        val DEFAULT: WallpaperConfig = WallpaperConfig(1, 1, true)
    }
}
