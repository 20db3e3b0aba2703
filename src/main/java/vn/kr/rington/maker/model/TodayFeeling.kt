/*
 * Immutable record of an id, two int image fields and a title.
 */
package vn.kr.rington.maker.model

data class TodayFeeling (
    val id : Int,
    val icon : Int,
    val imgFeeling : Int,
    val title : String
)
