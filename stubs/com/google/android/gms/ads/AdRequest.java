/*
 * Stand-in for Google Mobile Ads' AdRequest. An ad service is not rebuilt: no ad network is
 * reached here, so a request carries nothing and no ad is ever loaded.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
