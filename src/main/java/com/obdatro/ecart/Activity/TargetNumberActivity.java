/*
 * Builds the toolbar, reads the slot from the intent, loads the details text and binds an empty
 * list to a TargetAdapter in onCreate, and only then sends the request, so that its callback can
 * fill that same list. The Retrofit call runs asynchronously; its callback either hides the
 * progress animation and refreshes the adapter, or shows the no-result overlay. The toolbar back
 * button and the system back press both call AdHelper.showInterstitialAd, and only the system back
 * press then goes on to super.onBackPressed.
 */
package com.obdatro.ecart.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdatro.ecart.Adapter.TargetAdapter;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.Api.RetrofitClass;
import com.obdatro.ecart.Model.TargetNumber;
import com.obdatro.ecart.Model.TargetNumberResponse;
import com.obdatro.ecart.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists today's target numbers of the slot named in the launching intent, from
 * getTodayTargetNumberBySlot, above body text read from the "mortgages" asset.
 */
public class TargetNumberActivity extends AppCompatActivity {
    TextView title;
    RecyclerView recyclerView;
    LottieAnimationView animationView;
    LinearLayout resultLayout, noResult;
    LinearLayoutManager layoutManager;
    List<TargetNumber> list;
    TargetAdapter adapter;
    TextView txtMainTitle, txtFullDetails;
    AdHelper adHelper;
    /**
     * Slot number sent to the server; it is set in onCreate before getTargetNumber reads it.
     */
    int slot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_number);
        title = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        title.setText("Target Number");
        adHelper = new AdHelper(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adHelper.showInterstitialAd();
            }
        });
        // ShowTargetActivity puts slot 1, 2 or 3.
        Intent intent = getIntent();
        // A launch without the extra falls back to slot 1.
        slot = intent.getIntExtra("slot", 1);
        recyclerView = findViewById(R.id.recycler_view_today_target);
        resultLayout = findViewById(R.id.target_number_layout);
        noResult = findViewById(R.id.layoutOverlay_result_target_number);
        animationView = findViewById(R.id.progress_result_target);
        txtMainTitle = findViewById(R.id.txt_title);
        txtFullDetails = findViewById(R.id.txt_full_details);
        try {
            // The asset's whole content becomes the details text, decoded with the platform
            // default charset.
            final InputStream file = getAssets().open("mortgages");
            byte[] bytes = new byte[file.available()];
            file.read(bytes);
            String textFromFile = new String(bytes);
            file.close();
            txtFullDetails.setText(textFromFile);
        } catch (IOException e) {
        }
        layoutManager = new LinearLayoutManager(this);
        // This list object is handed to the adapter and later filled in place by the request
        // callback, so it must not be replaced by a new list.
        list = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TargetAdapter(TargetNumberActivity.this, list);
        recyclerView.setAdapter(adapter);
        // Called last because the callback touches recyclerView, the adapter, animationView and
        // noResult, which must all exist by then.
        getTargetNumber();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed runs the default back handling.
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    private void getTargetNumber() {
        RetrofitClass.getRetrofitClint().getTodayTargetNumberBySlot(slot)
                .enqueue(new Callback<TargetNumberResponse>() {
                    @Override
                    public void onResponse(Call<TargetNumberResponse> call, Response<TargetNumberResponse> response) {
                        // A non-2xx status, a null body or a failed request shows the noResult
                        // overlay, as the server's error flag does.
                        if (response.isSuccessful() && response.body()!=null){
                            TargetNumberResponse targetNumberResponse = response.body();
                            if (!targetNumberResponse.isError()){
                                // New items are appended to the list the adapter already shows,
                                // and notifyDataSetChanged below redraws it. One request is made
                                // per onCreate, so a single response fills the empty list once.
                                list.addAll(targetNumberResponse.getData());
                                animationView.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            }else {
                                noResult.setVisibility(View.VISIBLE);
                                animationView.setVisibility(View.GONE);
                            }
                        } else {
                            // Passing the response to onFailure reuses its overlay handling for
                            // bad statuses and null bodies. The HttpException is built only to
                            // satisfy the signature, and onFailure does not inspect it.
                            onFailure(call, new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<TargetNumberResponse> call, Throwable t) {
                        noResult.setVisibility(View.VISIBLE);
                        animationView.setVisibility(View.GONE);
                    }
                });
    }
}
