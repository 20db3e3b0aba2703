// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob; not resolvable here):
// only its class is named, as the key of network extras on an ad request.
package com.google.ads.mediation.admob

class AdMobAdapter
