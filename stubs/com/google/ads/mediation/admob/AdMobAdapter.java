// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it only names the
// AdMob mediation adapter that the app passes to AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
