package unnamed

import com.torsavia.videotomp3.VideoSize

/**
 * Preview sizes of the merger's clips inside a finalW x finalH box: [sideBySide] side by side, [stacked] one
 * above the other, [fit] one clip alone. Each clip keeps its aspect ratio.
 */
object MergePreviewSize {
    fun sideBySide(w1: Int, h1: Int, w2: Int, h2: Int, finalW: Int, finalH: Int): List<VideoSize> =
        listOf(fit(w1, h1, finalW / 2, finalH), fit(w2, h2, finalW / 2, finalH))

    fun stacked(w1: Int, h1: Int, w2: Int, h2: Int, finalW: Int, finalH: Int): List<VideoSize> =
        listOf(fit(w1, h1, finalW, finalH / 2), fit(w2, h2, finalW, finalH / 2))

    fun fit(w: Int, h: Int, finalW: Int, finalH: Int): VideoSize {
        if (w <= 0 || h <= 0) return VideoSize(finalW, finalH)
        val scale = minOf(finalW.toFloat() / w, finalH.toFloat() / h)
        return VideoSize((w * scale).toInt(), (h * scale).toInt())
    }
}
