package vn.kr.rington.maker.model

/**
 * rawValue is separate from the ordinal, so reordering entries keeps 1, 2 and 3.
 */
enum class MergeType(val rawValue: Int) {
    SEQUENCE(1),
    LEFT_RIGHT(2), // trái phải
    TOP_BOTTOM(3); // trên dưới
}
