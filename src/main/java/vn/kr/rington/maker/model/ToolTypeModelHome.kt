/*
 * Pairs an icon resource id and label with a ToolType.
 */
package vn.kr.rington.maker.model

data class ToolTypeModelHome(val icon: Int, val name: String, val type: ToolType) {
}
