/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. No ad is ever served: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
