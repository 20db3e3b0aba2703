/*
 * Icon id, name and path; showIconNext is the only mutable field.
 */
package vn.kr.rington.maker.model

data class StoragePath(
    val icon : Int,
    val name : String,
    val path : String,
    var showIconNext : Boolean
)
