/*
 * Stand-in for Google Mobile Ads' InitializationStatus. An ad service is not rebuilt; the app
 * reads nothing from it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
