/*
 * Stand-in for Google Mobile Ads' InterstitialAd. An ad service is not rebuilt: no ad network is
 * reached here, so no ad is ever loaded and isLoaded() is always false.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
