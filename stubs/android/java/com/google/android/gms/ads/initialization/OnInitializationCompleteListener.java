/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. No ad is ever served: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
