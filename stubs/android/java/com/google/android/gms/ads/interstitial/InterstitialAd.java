/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. No ad is ever served: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(adUnitId));
    }

    public abstract void show(Activity activity);
}
