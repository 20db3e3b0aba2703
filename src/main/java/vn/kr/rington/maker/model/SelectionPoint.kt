/*
 * Integer x and y positions with start and end seconds; only endSec is mutable.
 */
package vn.kr.rington.maker.model

data class SelectionPoint(
    val xPosition : Int,
    val yPosition : Int,
    val startSec : Double,
    var endSec : Double
)
