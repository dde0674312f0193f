/*
 * Fetches one published result for the date and slot passed in the launching intent and shows it
 * as a zoomable image. onCreate reads those extras, hides the found layout and calls getResult.
 * The Retrofit callback of getResult switches between the found and not-found layouts. When the
 * response has no error flag and link type 1, Glide loads the link and the toolbar title is built
 * from the result's date and time. For any non-error response, the download button hands the same
 * link to DownloadsImage.
 */
package com.obdatro.ecart.Activity.lottery_number_check;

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

public class SingleResultViewActivity extends AppCompatActivity {
PhotoView imageViewResult;
LottieAnimationView progress;
String resultDate;
TextView title;
int slotValue;
Button btnDownload;
LinearLayout resultNotFound,resultFound;
    AdHelper adHelper;
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_single_result_view);
    title=findViewById(R.id.toolbar_text);
    ImageView backBtn=findViewById(R.id.toolbar_back_button);
    adHelper = new AdHelper(SingleResultViewActivity.this);
    backBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This listener only shows the interstitial ad; the activity is not finished here.
            adHelper.showInterstitialAd();
        }
    });

    imageViewResult=findViewById(R.id.img_result_view);
    progress=findViewById(R.id.progress_bar_result_view);

    btnDownload=findViewById(R.id.btn_downloaded_view);
    resultNotFound=findViewById(R.id.result_not_found_layout_view);
    resultFound=findViewById(R.id.result_found_layout_view);
    resultFound.setVisibility(View.GONE);
    Intent intent=getIntent();
    // A missing slot extra falls back to slot 1.
    slotValue=intent.getIntExtra("slotValue",1);
    resultDate=intent.getStringExtra("resultDate");
    getResult(resultDate,slotValue);

}

private void getResult(String resultDate, int slotValue) {
    Call<SingleResultResponse> call= RetrofitClass.getRetrofitClint().getResultByDateAndSlot(
        resultDate,slotValue);
    call.enqueue(new Callback<SingleResultResponse>() {
        @Override
        public void onResponse(Call<SingleResultResponse> call, Response<SingleResultResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                progress.setVisibility(View.GONE);
                SingleResultResponse res = response.body();
                // A false error flag is the only case treated as a found result. Both the found
                // layout and the download button depend on it.
                if(res.isError()==false)
                {
                    progress.setVisibility(View.GONE);
                    resultFound.setVisibility(View.VISIBLE);
                    // Only link type 1 is rendered as an image. Other types show a toast, leaving
                    // the found layout visible with no image and the title unchanged.
                    if (res.getData().getLink_type()==1)
                    {
                        String result_link =res.getData().getResult_link();

                        int reqHeight = (getResources().getDisplayMetrics().heightPixels);
                        // The minimum height is four fifths of the screen height. For example, a
                        // 2000 px screen gives 2000 - 400 = 1600 px.
                        reqHeight = reqHeight - (getResources().getDisplayMetrics().heightPixels)/5;

                        imageViewResult.setMinimumHeight(reqHeight);

                        if (!isDestroyed()) {
                            // Glide is bound to the application context, so the load is not tied
                            // to this activity's lifecycle. override caps the decoded bitmap at
                            // 2000 by 2000 px, and the placeholder shows while loading.
                            Glide.with(getApplicationContext()).load(result_link).placeholder(R.drawable.loading_image).override(2000,2000).into(imageViewResult);
                        }else{
                            imageViewResult.setImageResource(R.drawable.error_page);
                        }
                    String time= res.getData().getTime();
                        String date=res.getData().getDate();
                    title.setText(date+" : " + time+" Result");


                }else {
                        Toast.makeText(SingleResultViewActivity.this, "PDF Reader Needed", Toast.LENGTH_SHORT).show();
                    }


                    // The listener is installed for every non-error response, including link types
                    // that were not displayed.
                    btnDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link is read from the captured response when the button is
                            // tapped, not when the listener is created.
                            String result_link =res.getData().getResult_link();

                            DownloadsImage downloadsImage = new DownloadsImage(SingleResultViewActivity.this);
                            // On Android 10 (API 29) and above the image is saved with saveImage;
                            // older versions use execute instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    downloadsImage.saveImage(result_link);
                            }else {
                             downloadsImage.execute(result_link);
                            }
                        }
                    });




                }else
                {
                    progress.setVisibility(View.GONE);
                    resultFound.setVisibility(View.GONE);
                    resultNotFound.setVisibility(View.VISIBLE);


                }
            } else {
                // A non-2xx status or an empty body reuses the failure path, so both show the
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
