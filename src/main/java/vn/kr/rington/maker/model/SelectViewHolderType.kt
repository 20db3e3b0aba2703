/*
 * Three constants, SINGLE, MULTIPLE and SELECTED, naming view holder variants.
 */
package vn.kr.rington.maker.model

enum class SelectViewHolderType{
    SINGLE,
    MULTIPLE,
    SELECTED
}
