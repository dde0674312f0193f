/*
 * Shows a fixed block of text read from the "mortgages" asset above a list of target entries
 * fetched once from the server through RetrofitClass. onCreate wires the views, fills the text,
 * gives an empty list to AllOldTargetAdapter and then starts getAllTargetNumber. The network
 * callback fills that list and switches which of the spinner, the pager buttons and the noResult
 * overlay are visible. The Next and Previous buttons leave paging to the adapter and scroll the
 * page back to the top.
 */
package com.obdatro.ecart.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdatro.ecart.Adapter.AllOldTargetAdapter;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.Api.RetrofitClass;
import com.obdatro.ecart.Model.OldTargetNumber.OldTargetResponse;
import com.obdatro.ecart.Model.OldTargetNumber.ParentTargetModel;
import com.obdatro.ecart.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OldTargetNumberActivity extends AppCompatActivity {
    TextView title;
    RecyclerView recyclerView;
    LottieAnimationView animationView;
    LinearLayout resultLayout, noResult;
    LinearLayoutManager layoutManager;
    /**
     * Passed to the adapter while still empty; getAllTargetNumber adds the fetched rows to it and
     * then calls notifyDataSetChanged.
     */
    List<ParentTargetModel> list;
    AllOldTargetAdapter adapter;
    TextView txtMainTitle, txtFullDetails;
    private Button btnPrevious;
    private Button btnNext;
    NestedScrollView mainView;
    AdHelper adHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_target_number);
        title = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        title.setText("Online Shopping Guide");
        adHelper = new AdHelper(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow only calls adHelper.showInterstitialAd; unlike onBackPressed,
                // it does not call super or finish here.
                adHelper.showInterstitialAd();
            }
        });
        recyclerView = findViewById(R.id.recycler_view_today_target);
        resultLayout = findViewById(R.id.target_number_layout);
        noResult = findViewById(R.id.layoutOverlay_result_target_number);
        animationView = findViewById(R.id.progress_result_target);
        txtMainTitle = findViewById(R.id.txt_title);
        txtFullDetails = findViewById(R.id.txt_full_details);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);
        mainView = findViewById(R.id.main_layout_view_target);
        // The whole asset is read in one go into a buffer sized by available(). On IOException the
        // text view keeps whatever the layout gave it.
        try {
            final InputStream file = getAssets().open("mortgages");
            byte[] bytes = new byte[file.available()];
            file.read(bytes);
            String textFromFile = new String(bytes);
            file.close();
            txtFullDetails.setText(textFromFile);
        } catch (IOException e) {
        }
        layoutManager = new LinearLayoutManager(this);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AllOldTargetAdapter(OldTargetNumberActivity.this,list);
        recyclerView.setAdapter(adapter);
        // Started only after the adapter is attached, so the notifyDataSetChanged in the callback
        // has an adapter to refresh.
        getAllTargetNumber();
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.showNextData();
                // Previous is enabled on the first Next press; the Previous handler never disables
                // either button.
                btnPrevious.setEnabled(true);
                // Both the RecyclerView and the enclosing NestedScrollView are scrolled, so the
                // new page is shown from its top.
                recyclerView.smoothScrollToPosition(0);
                mainView.smoothScrollTo(0,0);
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.showPreviousData();
                recyclerView.smoothScrollToPosition(0);
                mainView.smoothScrollTo(0,0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed closes the activity.
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    private void getAllTargetNumber() {
        // The pager buttons stay hidden until a non-empty result arrives.
        btnNext.setVisibility(View.GONE);
        btnPrevious.setVisibility(View.GONE);
        RetrofitClass.getRetrofitClint().getAllTargetNumber()
                .enqueue(new Callback<OldTargetResponse>() {
                    @Override
                    public void onResponse(Call<OldTargetResponse> call, Response<OldTargetResponse> response) {
                        // A non-2xx status, a null body or a failed request shows the noResult
                        // overlay, as the server's error flag does.
                        if (response.isSuccessful() && response.body()!=null){
                            OldTargetResponse oldTargetResponse = response.body();
                            if (!oldTargetResponse.isError()){
                                // An empty data list hides the spinner and both buttons but does
                                // not show the noResult overlay, so only the text block remains.
                                if (oldTargetResponse.getData().size()>0){
                                    list.addAll(oldTargetResponse.getData());
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnPrevious.setVisibility(View.VISIBLE);
                                    animationView.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    animationView.setVisibility(View.GONE);
                                    btnNext.setVisibility(View.GONE);
                                    btnPrevious.setVisibility(View.GONE);
                                }
                            }else {
                                // A body whose error flag is set is handled like a failed request:
                                // overlay shown, spinner hidden.
                                noResult.setVisibility(View.VISIBLE);
                                animationView.setVisibility(View.GONE);
                            }
                        } else {
                            // Routing HTTP errors through onFailure keeps a single handler for
                            // every failure path.
                            onFailure(call, new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<OldTargetResponse> call, Throwable t) {
                        noResult.setVisibility(View.VISIBLE);
                        animationView.setVisibility(View.GONE);
                    }
                });
    }
}
