package android.app.wallpaper

/**
 * Test shim: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method
 * signatures, so under SDK 35 (which lacks it) WallpaperManager can't even initialise. This empty
 * class lets the shadow load; its API 36 methods are never called.
 */
class WallpaperDescription
