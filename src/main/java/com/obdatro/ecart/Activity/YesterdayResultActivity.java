/*
 * Lists yesterday's results from the server in a RecyclerView, with a full-screen overlay shown
 * when nothing can be loaded. onCreate binds the views, hands ResultAdapter an empty list, fills
 * two text views from the "insurance" asset and an image through Glide, then starts one
 * asynchronous Retrofit request. The callback either appends the server data to that list and
 * notifies the adapter, or shows the overlay while hiding the progress animation and the full-news
 * layout. Both the toolbar button and the system back key request an interstitial ad.
 */
package com.obdatro.ecart.Activity;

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
import com.obdatro.ecart.Adapter.ResultAdapter;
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

public class YesterdayResultActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ResultAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Passed to ResultAdapter at construction and appended to only by the response callback, which
     * then notifies the adapter.
     */
    List<ResultModel> list;
    AdHelper adHelper;
    LottieAnimationView animationView;
    LinearLayout resultNotFound, fullNewsLayout;
    TextView txtFullDetails, noResultTitle, noResultFullText;
    ImageView noResultImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yesterday_result);

        TextView title = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        title.setText("Yesterday Result");

        recyclerView = findViewById(R.id.yesterday_all_result_rv);
        animationView = findViewById(R.id.progress_result_yesterday);
        resultNotFound = findViewById(R.id.layoutOverlay_result_yesterday);
        txtFullDetails = findViewById(R.id.txt_full_details);
        noResultImage = findViewById(R.id.img_for_news);
        noResultTitle = findViewById(R.id.txt_title_news);
        noResultFullText = findViewById(R.id.txt_full_details_no_result);
        fullNewsLayout = findViewById(R.id.full_news_layout);

        layoutManager = new LinearLayoutManager(this);
        list = new ArrayList<>();

        recyclerView.setLayoutManager(layoutManager);
        adapter = new ResultAdapter(this, list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The list is still empty at this point, so the adapter draws no rows until the response
        // arrives.
        adapter.notifyDataSetChanged();

        Glide.with(this)
                .load(R.drawable.insurance)
                .into(noResultImage);

        noResultTitle.setText(" Insurance ");

        // The asset text goes into both txtFullDetails and noResultFullText, so the same text
        // appears whether or not the overlay is shown. If opening or reading fails, the exception
        // is dropped and both views keep the text from the layout.
        try {
            InputStream inputStream = getAssets().open("insurance");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            // The bytes are decoded with the platform default charset, which on Android is UTF-8.
            String text = new String(buffer);
            inputStream.close();
            txtFullDetails.setText(text);
            noResultFullText.setText(text);
        } catch (IOException exception) { }


        adHelper = new AdHelper(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adHelper.showInterstitialAd();
            }
        });
        // Runs last, after every view and the adapter exist, because the callback touches them.
        getAllResult();
    }

    @Override
    public void onBackPressed() {
        // The ad request comes before super.onBackPressed, which finishes the activity.
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    private void getAllResult() {

        Call<ResultModelResponse> call = RetrofitClass.getRetrofitClint().getYesterdayAllResult();
        call.enqueue(new Callback<ResultModelResponse>() {
            @Override
            public void onResponse(Call<ResultModelResponse> call, Response<ResultModelResponse> response) {
                // An unsuccessful response, a null body or a network failure shows the not-found
                // overlay, as the server's error flag does.
                if (response.isSuccessful() && response.body()!= null) {
                    ResultModelResponse responseBody = response.body();
                    if (!responseBody.isError()) {
                        // Rows are appended in server order; the progress animation is then hidden
                        // and the adapter redraws from the list.
                        list.addAll(responseBody.getData());
                        animationView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        resultNotFound.setVisibility(View.VISIBLE);
                        animationView.setVisibility(View.GONE);
                        fullNewsLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Passing the response to onFailure as an HttpException keeps all the
                    // not-found handling in one place.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ResultModelResponse> call, Throwable t) {
                resultNotFound.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.GONE);
                fullNewsLayout.setVisibility(View.GONE);
            }
        });
    }
}
