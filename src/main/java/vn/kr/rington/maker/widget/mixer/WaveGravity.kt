/*
 * Three vertical alignment choices: top, center or bottom.
 */
package vn.kr.rington.maker.widget.mixer

enum class WaveGravity {
    TOP,
    CENTER,
    BOTTOM
}
