/*
 * Fetches one result over Retrofit and displays it. The extras read in onCreate choose between
 * getTodayBumperResult and getTodayResult(slot). onCreate assigns every view field and hides the
 * found layout before calling getResult, because the callback only toggles visibility and reads
 * those fields. A successful answer without the error flag shows the found layout, loads an image
 * link through Glide, titles the toolbar with the draw's date and time, and arms the download
 * button with that same response. A non-2xx status, a null body or a failed request is routed to
 * onFailure, which shows the not-found layout.
 */
package com.obdatro.ecart.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.Api.RetrofitClass;
import com.obdatro.ecart.Model.SingleResultResponse;
import com.obdatro.ecart.R;
import com.obdatro.ecart.Utils.DownloadsImage;
import com.github.chrisbanes.photoview.PhotoView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows today's result for the slot passed in the intent, or today's bumper draw, plus a button
 * to download it.
 */
public class SingleResultActivity extends AppCompatActivity {
    PhotoView imageViewResult;
    LottieAnimationView progress;
    TextView title;
    /**
     * Both values are set once in onCreate and read by getResult. Only buttonType 2 is tested, so
     * any other value falls through to the slot request.
     */
    int slotValue, buttonType;
    Button btnDownload;
    LinearLayout resultNotFound, resultFound;
    AdHelper adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_result);
        title = findViewById(R.id.toolbar_text);
        ImageView backBtn = findViewById(R.id.toolbar_back_button);
        adHelper = new AdHelper(SingleResultActivity.this);
        // This listener does nothing but call showInterstitialAd; it does not finish the activity
        // itself.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adHelper.showInterstitialAd();
            }
        });

        imageViewResult = findViewById(R.id.img_result);
        progress = findViewById(R.id.progress_bar_result_view);

        btnDownload = findViewById(R.id.btn_downloaded);
        resultNotFound = findViewById(R.id.layoutOverlay_single_result);
        resultFound = findViewById(R.id.result_found_layout);
        // The found layout stays hidden until a response without the error flag arrives, so the
        // progress animation is what shows while the request runs.
        resultFound.setVisibility(View.GONE);
        Intent intent = getIntent();
        // buttonType 1 comes with "slot" (1 to 3); buttonType 2 is the bumper button, which sends
        // "bumper" and no slot.
        buttonType = intent.getIntExtra("buttonType", 1);
        // Both extras default to 1, so an intent without extras requests slot 1 of today's
        // results.
        slotValue = intent.getIntExtra("slot", 1);
        // Called last, after every view field is assigned, because the callback touches those
        // fields.
        getResult();

    }

    private void getResult() {
        Call<SingleResultResponse> call;
        // Only the value 2 selects the bumper call, and slotValue is ignored in that branch.
        if (buttonType == 2) {
            call = RetrofitClass.getRetrofitClint().getTodayBumperResult();
        } else {
            call = RetrofitClass.getRetrofitClint().getTodayResult(slotValue);
        }
        // On Android, Retrofit's enqueue runs the request off the main thread and delivers both
        // callbacks on the main thread, so the views can be changed directly.
        call.enqueue(new Callback<SingleResultResponse>() {
            @Override
            public void onResponse(Call<SingleResultResponse> call, Response<SingleResultResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    progress.setVisibility(View.GONE);
                    SingleResultResponse res = response.body();
                    if (res.isError() == false) {
                        resultFound.setVisibility(View.VISIBLE);
                        // Only link type 1 is loaded into the PhotoView; any other type just shows
                        // a toast.
                        if (res.getData().getLink_type() == 1) {
                            String result_link = res.getData().getResult_link();

                            // Minimum height is four fifths of the screen height, e.g. 2000 px
                            // gives 2000 - 400 = 1600.
                            int reqHeight = (getResources().getDisplayMetrics().heightPixels);
                            reqHeight = reqHeight - (getResources().getDisplayMetrics().heightPixels) / 5;

                            imageViewResult.setMinimumHeight(reqHeight);

                            // isDestroyed guards against a response that arrives after the screen
                            // has closed. Glide is given the application context, and override
                            // makes it decode at 2000 by 2000 pixels instead of the view's
                            // measured size.
                            if (!isDestroyed()) {
                                Glide.with(getApplicationContext()).load(result_link).placeholder(R.drawable.loading_image).override(2000, 2000).into(imageViewResult);
                            } else {
                                imageViewResult.setImageResource(R.drawable.error_page);
                            }
                            String time = res.getData().getTime();
                            String date = res.getData().getDate();
                            // With a time of "01:00 PM" the title reads "<date> : 01:00 PM
                            // Result".
                            title.setText(date + " : " + time + " Result");

                        } else {
                            Toast.makeText(SingleResultActivity.this, "PDF Reader Needed", Toast.LENGTH_SHORT).show();
                        }

                        // The listener captures res, so a tap always downloads the link of the
                        // response that armed it. It is armed for non-image links too.
                        btnDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String result_link = res.getData().getResult_link();

                                DownloadsImage downloadsImage = new DownloadsImage(SingleResultActivity.this);
                                // Android 10 (Q) and later use saveImage; older versions run the
                                // helper through execute.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    downloadsImage.saveImage(result_link);
                                } else {
                                    downloadsImage.execute(result_link);
                                }
                            }
                        });

                    } else {
                        // When the error flag is set, the found layout is swapped for the
                        // not-found layout.
                        resultFound.setVisibility(View.GONE);
                        resultNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx status and a null body are both wrapped in an HttpException and
                    // handed to onFailure, so one path hides the progress animation and shows the
                    // not-found layout.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<SingleResultResponse> call, Throwable t) {
                // A failed request shows the not-found layout, as the error flag does.
                progress.setVisibility(View.GONE);
                resultFound.setVisibility(View.GONE);
                resultNotFound.setVisibility(View.VISIBLE);
            }
        });
    }
}
