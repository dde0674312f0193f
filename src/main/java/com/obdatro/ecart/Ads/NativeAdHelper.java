/*
 * Loads native ads into a TemplateView using the unit id from Constants.AD_DATA_NATIVE_BANNER,
 * only when AD_DATA_STATUS is 1 and the app was first installed more than two days ago.
 * showNativeAppExit drives an exit screen: it shows a progress view while loading, then the
 * template on success or a fallback image on failure, and reveals the exit text in both outcomes.
 * showNative only toggles the template's visibility. If either gate fails, neither method changes
 * any view.
 */
package com.obdatro.ecart.Ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdHelper extends AdListener {
    private static final long TWO_DAYS_IN_MILLIS = 2 * 24 * 60 * 60 * 1000;
    /**
     * Copied from Constants when the helper is constructed, so later changes to the constant do
     * not reach this instance.
     */
    private final String adUnitId = Constants.AD_DATA_NATIVE_BANNER;
    private final Context context;

    public NativeAdHelper(Context context) {
        this.context = context;
    }

    // Show a native ad
    public void showNativeAppExit(TemplateView my_template, ImageView img_banner, LottieAnimationView progressBar, TextView exitApp) {
        long installTime = getInstallTime();
        if (Constants.AD_DATA_STATUS == 1) {
            if (installTime > 0 && isMoreThanTwoDaysAgo(installTime)) {
                // Only the progress view is visible until one of the callbacks below runs.
                progressBar.setVisibility(View.VISIBLE);
                my_template.setVisibility(View.GONE);
                img_banner.setVisibility(View.GONE);
                exitApp.setVisibility(View.GONE);

                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                // Runs on a successful load: applies default template styles before binding the
                // ad, then swaps the progress view for the template and the exit text.
                builder.forNativeAd(nativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    my_template.setStyles(styles);
                    my_template.setNativeAd(nativeAd);

                    progressBar.setVisibility(View.GONE);
                    my_template.setVisibility(View.VISIBLE);
                    img_banner.setVisibility(View.GONE);
                    exitApp.setVisibility(View.VISIBLE);
                });
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        progressBar.setVisibility(View.GONE);
                        my_template.setVisibility(View.GONE);
                        // On failure the static banner image takes the template's place, so the
                        // screen does not stay on the progress view.
                        img_banner.setVisibility(View.VISIBLE);
                        exitApp.setVisibility(View.VISIBLE);
                    }
                });
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Checks only the install-age gate and not AD_DATA_STATUS, so it can return true while both
     * show methods still do nothing.
     */
    public boolean viewAdOnThisDevice() {
        long installTime = getInstallTime();
        return installTime > 0 && isMoreThanTwoDaysAgo(installTime);
    }

    // Show a native ad
    public void showNative(TemplateView my_template) {
        long installTime = getInstallTime();
        // Unlike showNativeAppExit, this leaves the template's current visibility unchanged until
        // a callback runs.
        if (Constants.AD_DATA_STATUS == 1) {
            if (installTime > 0 && isMoreThanTwoDaysAgo(installTime)) {

                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                builder.forNativeAd(nativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    my_template.setStyles(styles);
                    my_template.setNativeAd(nativeAd);
                    my_template.setVisibility(View.VISIBLE);
                });
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("nativeAds", "onAdFailedToLoad");
                        // Hides the template so no empty ad space remains after a failed load.
                        my_template.setVisibility(View.GONE);
                    }
                });
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Same lookup as in AdHelper: returns firstInstallTime, or -1 when the package is not found,
     * which fails every gate.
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

    /**
     * Strict comparison against 172,800,000 ms; a non-positive installTime is rejected even
     * without the callers' own check.
     */
    private boolean isMoreThanTwoDaysAgo(long installTime) {
        return installTime > 0 && System.currentTimeMillis() - installTime > TWO_DAYS_IN_MILLIS;
    }
}
