/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. No ad is ever served: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String adUnitId;

    public LoadAdError(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "No fill for ad unit '" + adUnitId + "'";
    }
}
