package unnamed

import com.torsavia.videotomp3.fq1

/**
 * Preview sizes of the merger's clips inside a finalW x finalH box: [d1] side by side, [e] one
 * above the other, [a] one clip alone. Each clip keeps its aspect ratio.
 */
object s62 {
    fun d1(w1: Int, h1: Int, w2: Int, h2: Int, finalW: Int, finalH: Int): List<fq1> =
        listOf(a(w1, h1, finalW / 2, finalH), a(w2, h2, finalW / 2, finalH))

    fun e(w1: Int, h1: Int, w2: Int, h2: Int, finalW: Int, finalH: Int): List<fq1> =
        listOf(a(w1, h1, finalW, finalH / 2), a(w2, h2, finalW, finalH / 2))

    fun a(w: Int, h: Int, finalW: Int, finalH: Int): fq1 {
        if (w <= 0 || h <= 0) return fq1(finalW, finalH)
        val scale = minOf(finalW.toFloat() / w, finalH.toFloat() / h)
        return fq1((w * scale).toInt(), (h * scale).toInt())
    }
}
