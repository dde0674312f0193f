/*
 * Shows the bumper result list. onCreate wires the toolbar and binds a RecyclerView to an adapter
 * over an initially empty list. It then fills the fallback news panel from the "cars_and_bikes"
 * asset and calls initViews. initViews starts one asynchronous Retrofit request. A usable response
 * appends its rows to the shared list and hides the Lottie loader. An error flag in the body, an
 * unsuccessful status, a null body or a network failure all end in the same not-found overlay.
 */
package com.obdatro.ecart.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.obdatro.ecart.Adapter.BumperResultAdapter;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.Api.RetrofitClass;
import com.obdatro.ecart.Model.ResultModel;
import com.obdatro.ecart.Model.ResultModelResponse;
import com.obdatro.ecart.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BumperResultActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    BumperResultAdapter adapter;
    /**
     * Backing rows for the adapter; it starts empty and is appended to only when the request
     * returns data without its error flag set.
     */
    List<ResultModel> list;
    LottieAnimationView animationView;
    LinearLayout resultNotFound;
    TextView  txtFullDetails, noResultTitle, noResultFullText;
    ImageView noResultImage;
    LinearLayout fullNewsLayout;
    AdHelper adHelper;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bumper_result);
        TextView title =  findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        title.setText("Bumper Result");
        adHelper = new AdHelper(this);
        // The toolbar back button only asks AdHelper for an interstitial and does not call finish
        // itself, unlike onBackPressed, which also runs the default back handling.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adHelper.showInterstitialAd();
            }
        });

        recyclerView = findViewById(R.id.yesterday_all_result_bumper);
        animationView = findViewById(R.id.progress_result_bumper);
        resultNotFound = findViewById(R.id.layoutOverlay_result_bumper);
        txtFullDetails =findViewById(R.id.txt_full_details);
        noResultImage = findViewById(R.id.img_for_news);
        noResultTitle = findViewById(R.id.txt_title_news);
        noResultFullText = findViewById(R.id.txt_full_details_no_result);
        fullNewsLayout = findViewById(R.id.full_news_layout);
        layoutManager = new LinearLayoutManager(this);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BumperResultAdapter(this, list);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so item
        // updates need not re-measure the parent layout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The image starts hidden; Glide still loads the drawable into it.
        noResultImage.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.ai).into(noResultImage);
        noResultTitle.setText("  Cars and Bikes ");
        String text;
        try {
            // The same asset text fills both the full-details view and the not-found panel; if the
            // asset cannot be opened or read, both keep their earlier text and initViews still
            // runs.
            InputStream is = getAssets().open("cars_and_bikes");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer);
            txtFullDetails.setText(text);
            noResultFullText.setText(text);
        } catch (IOException ex) {
        }
        // Started last, so every view the callbacks touch has already been looked up.
        initViews();

    }

    public void onBackPressed() {
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    private void initViews() {
        // Retrofit delivers these callbacks on the Android main thread, so they can change views
        // directly.
        RetrofitClass.getRetrofitClint().getBumperResult().enqueue(new Callback<ResultModelResponse>() {
            @Override
            public void onResponse(Call<ResultModelResponse> call, Response<ResultModelResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ResultModelResponse resultModelResponse = response.body();
                    // The body carries its own error flag, and a 2xx response with isError true
                    // gets the same visibility changes as a failed request.
                    if (!resultModelResponse.isError()) {
                        // Rows are appended to the list the adapter was created with, then
                        // notifyDataSetChanged makes it redraw; only the loader is hidden here,
                        // and the not-found overlay keeps its layout visibility.
                        list.addAll(resultModelResponse.getData());
                        animationView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();

                    } else {
                        animationView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        resultNotFound.setVisibility(View.VISIBLE);
                        fullNewsLayout.setVisibility(View.GONE);
                    }

                } else {
                    // A non-2xx status or a null body is wrapped in HttpException and routed to
                    // onFailure, so every failure path ends in one set of visibility changes.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ResultModelResponse> call, Throwable t) {
                // A failed request shows the same overlay as a response without results.
                animationView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                resultNotFound.setVisibility(View.VISIBLE);
                fullNewsLayout.setVisibility(View.GONE);
            }
        });
    }
}
