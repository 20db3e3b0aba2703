/*
 * Holds two permission flags and answers checks about them; granting either flag, full or
 * select-only, is enough for the general checks.
 */
package vn.kr.rington.common.helper

data class VideoPermission(val isFullPermission: Boolean, val isSelectOnlyPermission: Boolean) {
    fun isPermissionOK(): Boolean {
        return isFullPermission || isSelectOnlyPermission
    }

    /**
     * Gives the same result as isPermissionOK for every flag combination.
     */
    fun permissionVideoAllowed(): Boolean {
        return isFullPermission || isSelectOnlyPermission
    }

    /**
     * True only with full permission; select-only alone fails here.
     */
    fun isFullPermissionOK(): Boolean {
        return isFullPermission
    }
}
