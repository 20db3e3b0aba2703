@file:JvmName("ForceUpdateRemoteKt")

package vn.kr.rington.maker.model

// Entry for version code 72, or the default one when the list has none.
fun List<ForceUpdateData>.getForceUpdateData() =
    find { it.versionCode == 72 } ?: ForceUpdateData.DEFAULT
