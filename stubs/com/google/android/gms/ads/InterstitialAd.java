/*
 * Stand-in for the Google Mobile Ads interstitial, which no registry here serves. No ad ever
 * loads, so isLoaded() is false, show() shows nothing and no listener callback fires.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
