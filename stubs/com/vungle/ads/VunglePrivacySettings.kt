// Stand-in for Vungle's privacy settings (com.vungle.ads; not served here): there is no ad network
// behind it, so the setter does nothing.
package com.vungle.ads

object VunglePrivacySettings {
    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String) {}
}
