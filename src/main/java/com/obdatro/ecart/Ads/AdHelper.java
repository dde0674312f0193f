/*
 * Loads and shows a full-screen interstitial ad, gated on AD_DATA_STATUS being 1 and on the app's
 * first install being more than two days old. The constructor starts the Mobile Ads SDK and, when
 * both gates pass, requests an ad whose result arrives asynchronously in mInterstitialAd.
 * showInterstitialAd checks both gates again and shows the ad only if one has arrived. It finishes
 * the Activity in every branch, so the context must be an Activity when it is called.
 */
package com.obdatro.ecart.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdHelper {

    /**
     * Null until a load succeeds and set back to null on failure; a show call made before the load
     * callback fires just finishes the Activity.
     */
    private InterstitialAd mInterstitialAd;
    private final String adUnitId = Constants.AD_DATA_FULL_SCREEN;
    /**
     * 2*24*60*60*1000 = 172,800,000 ms; the product fits in an int before it is widened to long.
     */
    private static final long TWO_DAYS_IN_MILLIS = 2 * 24 * 60 * 60 * 1000;
    public Context context;

    // Constructor to initialize the helper with the context
    public AdHelper(Context context) {
        this.context = context;

        // Initialize Mobile Ads SDK
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The status is read only once here, so the ad is requested only if it is already 1 when
        // the helper is constructed.
        if (Constants.AD_DATA_STATUS == 1) {
            // Check if the app was installed more than 2 days ago
            long installTime = getInstallTime();
            if (installTime > 0 && isMoreThanTwoDaysAgo(installTime)) {
                loadInterstitialAd();
            }
        }
    }

    // Method to load the interstitial ad
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                mInterstitialAd = null;
            }
        });
    }

    // Method to show the interstitial ad
    public void showInterstitialAd() {
        long installTime = getInstallTime();
        if (installTime > 0 && isMoreThanTwoDaysAgo(installTime)) {
            if (Constants.AD_DATA_STATUS == 1) {

                if (mInterstitialAd != null) {
                    // finish() runs immediately after show(), without waiting for the ad to be
                    // dismissed.
                    mInterstitialAd.show((Activity) context);
                    ((Activity) context).finish();
                } else {
                    ((Activity) context).finish();
                }

            } else {
                ((Activity) context).finish();
            }

        } else {
            ((Activity) context).finish();
        }
    }

    /**
     * Reads firstInstallTime from the package manager; the -1 returned on lookup failure makes
     * both gates fail, so no ad loads or shows.
     */
    private long getInstallTime() {
        try {
            String packageName = context.getPackageName();
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1; // Return -1 if unable to get install time
        }
    }

    private boolean isMoreThanTwoDaysAgo(long installTime) {
        // Example: an install three days ago gives 259,200,000 ms elapsed, which is above
        // 172,800,000, so the result is true; exactly two days gives false because the comparison
        // is strict.
        return installTime > 0 && System.currentTimeMillis() - installTime > TWO_DAYS_IN_MILLIS;
    }
}
