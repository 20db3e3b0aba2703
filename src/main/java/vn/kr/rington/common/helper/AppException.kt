package vn.kr.rington.common.helper

/**
 * An error whose message is meant to be shown to the user.
 */
open class AppException(message: String? = null) : Exception(message)

class NoNetworkException : AppException("No network connection")
