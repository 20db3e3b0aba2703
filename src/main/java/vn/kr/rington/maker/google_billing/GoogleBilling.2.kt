package vn.kr.rington.maker.google_billing

import vn.kr.rington.common.helper.AppPreference

fun AppPreference.toProductOneTimeType(): GoogleBilling.ProductOneTimeType {
    return if (isFlashSale()) GoogleBilling.ProductOneTimeType.SALE_OFF else GoogleBilling.ProductOneTimeType.PRO
}

/**
 * Unrecognised types fall back to "week"; the regular and sale-off yearly products both read
 * "year".
 */
fun String.toTextTime(): String {
    return when(this) {
        GoogleBilling.ProductSubType.WEEK.type -> "week"
        GoogleBilling.ProductSubType.MONTH.type -> "month"
        GoogleBilling.ProductSubType.YEAR.type -> "year"
        GoogleBilling.ProductSubType.YEAR_SALE_OFF.type -> "year"
        else -> "week"
    }
}
