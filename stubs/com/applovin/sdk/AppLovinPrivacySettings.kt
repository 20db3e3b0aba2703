// Stand-in for AppLovin's privacy settings (com.applovin.sdk; not resolvable here): there is no ad
// network behind it, so the setter does nothing.
package com.applovin.sdk

import android.content.Context

object AppLovinPrivacySettings {
    @JvmStatic
    fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {}
}
