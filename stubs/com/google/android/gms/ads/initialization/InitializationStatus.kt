// Stand-in for Google Mobile Ads' initialization types (not resolvable here): MobileAds.initialize
// completes at once with an empty status.
package com.google.android.gms.ads.initialization

class InitializationStatus internal constructor()

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
