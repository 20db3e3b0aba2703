package vn.kr.rington.maker.google

/**
 * Result of a full-screen ad (interstitial, rewarded, app open): each show ends in exactly one of
 * the two calls, so the caller always moves on.
 */
interface OnShowAdListener {
    fun showCompleted()
    fun showFailed()
}
