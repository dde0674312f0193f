package com.obdatro.ecart.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatro.ecart.Ads.Constants;
import com.obdatro.ecart.Api.RetrofitClass;
import com.obdatro.ecart.Model.AdModel;
import com.obdatro.ecart.Model.AdModelResponse;
import com.obdatro.ecart.R;
import com.obdatro.ecart.notification.NotificationUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher screen. Fetches the ad settings into Ads.Constants, then opens MainActivity, or the
 * activity a notification names, and closes itself.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getAdInfo();
    }

    private void getAdInfo() {

        Call<AdModelResponse> call = RetrofitClass.getRetrofitClint().getAdInfo("android");
        call.enqueue(new Callback<AdModelResponse>() {
            @Override
            public void onResponse(Call<AdModelResponse> call, Response<AdModelResponse> response) {
                // Without an answer Constants keep their values, so ads stay off.
                if (response.isSuccessful() && response.body() != null) {
                    AdModelResponse responseBody = response.body();
                    if (!responseBody.isError()) {
                        AdModel adModel = responseBody.getData();
                        Constants.AD_DATA_STATUS = adModel.getStatus();
                        Constants.AD_DATA_APP_ID = adModel.getApp_id();
                        Constants.AD_DATA_PLATFORM = adModel.getPlatform();
                        Constants.AD_DATA_BANNER = adModel.getBanner();
                        Constants.AD_DATA_NATIVE_BANNER = adModel.getNative_banner();
                        Constants.AD_DATA_FULL_SCREEN = adModel.getFull_screen();
                    }
                }
                openNextActivity();
            }

            @Override
            public void onFailure(Call<AdModelResponse> call, Throwable t) {
                openNextActivity();
            }
        });
    }

    /**
     * Opened from a notification, the ACTIVITY extra names a class of this package, for example
     * "BumperResultActivity". An unknown name falls back to MainActivity.
     */
    private void openNextActivity() {
        Class<?> nextActivity = MainActivity.class;
        if (getIntent().getBooleanExtra(NotificationUtil.ACTIVITY_CREATED_BY_NOTI, false)) {
            try {
                nextActivity = Class.forName("com.obdatro.ecart.Activity." + getIntent().getStringExtra(NotificationUtil.ACTIVITY));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        startActivity(new Intent(SplashActivity.this, nextActivity));
        finish();
    }
}
