package vn.kr.rington.maker.model

data class ToolTypeModelHome(val icon: Int, val title: String, val toolType: ToolType) {
}
