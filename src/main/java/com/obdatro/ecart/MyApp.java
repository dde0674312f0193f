/*
 * Runs once at application start to force the light theme and start the Mobile Ads SDK.
 */
package com.obdatro.ecart;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so every AppCompat activity uses the day theme
        // whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            // Ignores the status, so nothing here waits for ad setup to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
}
