/*
 * Shows one of four ranked lists of middle numbers in a RecyclerView fed by MiddleNumberAdapter,
 * with the list chosen by the "middleIntent" string extra. onCreate binds the views, gives the
 * adapter an empty list, picks the mode, starts the matching Retrofit request and sets the toolbar
 * title, then tells the adapter whether the mode is "yesterday" or "last7days". The four fetch
 * methods differ only in the API call: each asks for page 1 with 5 items, then either appends at
 * most 5 rows to the shared list and redraws, or hides the list and the progress view and opens a
 * dialog whose button closes the activity. Both back paths request an interstitial ad.
 */
package com.obdatro.ecart.Activity.lottery_middle_number;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdatro.ecart.Adapter.LotteryNumber.MiddleNumberAdapter;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.Api.RetrofitClient;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberModel;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberResponse;
import com.obdatro.ecart.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryMiddleActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    MiddleNumberAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Shared by the adapter and the fetch callbacks. It starts empty and is only ever added to,
     * and onCreate starts at most one fetch, so it never holds more than item_count rows.
     */
    List<LotteryNumberModel> list;
    /**
     * These are sent to the API as strings, asking for page "1" with "5" items. The responses are
     * also capped at item_count rows on the client.
     */
    private final int page_number = 1;
    private final int item_count = 5;
    AdHelper adHelper;
    LottieAnimationView animationView;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_middle);

        title = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);

        adHelper = new AdHelper(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar button only requests the ad; unlike onBackPressed, nothing on this
                // path closes the screen.
                adHelper.showInterstitialAd();
            }
        });

        recyclerView = findViewById(R.id.recyclerView_lottery_middle_number);
        animationView = findViewById(R.id.progress_lottery_middle_number);

        layoutManager = new LinearLayoutManager(this);
        list = new ArrayList<>();

        recyclerView.setLayoutManager(layoutManager);
        adapter = new MiddleNumberAdapter(this, list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // "more" and "less" select yesterday's data, "more7days" the most-played list of the last
        // seven days, and any other non-null value the least-played list of the last seven days.
        // For example, both "less7days" and "More" run getLessPlayedMiddleLast7Days, because
        // equals is case-sensitive.
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("middleIntent");

        // Stays empty when the extra is missing; in that case no request is made and the adapter
        // receives an empty type.
        String buttonType = "";

        if (stringExtra != null) {
            if (stringExtra.equals("more")) {
                buttonType = "yesterday";
                // This only enqueues the request; the callback runs later on the main thread, so
                // the title set below is in place before any rows arrive.
                getMorePlayedMiddle();

                title.setText("গতকাল যে সব মিডিল বেশি খেলেছে");

            } else if (stringExtra.equals("less")) {
                buttonType = "yesterday";
                getLessPlayedMiddle();

                title.setText("গতকাল যে সব মিডিল কম খেলেছে");
            } else if (stringExtra.equals("more7days")) {
                buttonType = "last7days";
                getMorePlayedMiddleLast7Days();

                title.setText("গত 7 দিন যে সব মিডিল বেশি খেলেছে");
            } else {
                buttonType = "last7days";
                getLessPlayedMiddleLast7Days();

                title.setText("গত 7 দিন যে সব মিডিল কম খেলেছে");
            }
        }

        // Setting the type after enqueuing still comes before any rows, since the callback cannot
        // run on the main thread until onCreate returns. This notify redraws with the new type
        // while the list is still empty.
        adapter.setButtonClickedType(buttonType);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        // The ad request comes before super.onBackPressed finishes the activity.
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    /**
     * Fetches the most-played list of the last seven days; page_number and item_count are
     * converted to strings because the API method takes strings.
     */
    private void getMorePlayedMiddleLast7Days() {
        String pageToStr = String.valueOf(page_number);
        String itemToStr = String.valueOf(item_count);

        Call<LotteryNumberResponse> call = RetrofitClient.getApiClient().
                getMiddlePlaysMoreLast7Days(pageToStr, itemToStr);

        call.enqueue(new Callback<LotteryNumberResponse>() {
            @Override
            public void onResponse(Call<LotteryNumberResponse> call, Response<LotteryNumberResponse> response) {
                // Only a 2xx response with a parsed body goes on to the data checks.
                if (response.isSuccessful() && response.body() != null) {
                    LotteryNumberResponse responseBody = response.body();

                    // Null or empty data, an unsuccessful response, a null body and a failed
                    // request all hide the list and the progress view and show the not-found
                    // dialog.
                    if (responseBody.getData() != null && !responseBody.getData().isEmpty()) {
                        List<LotteryNumberModel> items = responseBody.getData();

                        if (items != null && !items.isEmpty()) {
                            // Caps the rows at item_count. For example, 8 returned items give 5
                            // rows, and 3 returned items give 3 rows.
                            int itemsToShow = Math.min(item_count, items.size());
                            for (int i = 0; i < itemsToShow; i++) {
                                list.add(items.get(i));
                            }

                            // The list is made visible and the progress view hidden only after the
                            // rows are in the list.
                            recyclerView.setVisibility(View.VISIBLE);
                            animationView.setVisibility(View.GONE);

                            adapter.notifyDataSetChanged();

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            animationView.setVisibility(View.GONE);
                            notFoundDialog();
                        }

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        notFoundDialog();
                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    animationView.setVisibility(View.GONE);
                    notFoundDialog();
                }
            }

            // Called for network errors and for failures while building the request or reading the
            // response; it runs the same three steps as the other failure branches.
            @Override
            public void onFailure(Call<LotteryNumberResponse> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                animationView.setVisibility(View.GONE);
                notFoundDialog();
            }
        });
    }

    /**
     * Same flow as getMorePlayedMiddleLast7Days, but against the least-played seven-day endpoint.
     */
    private void getLessPlayedMiddleLast7Days() {
        String pageToStr = String.valueOf(page_number);
        String itemToStr = String.valueOf(item_count);

        Call<LotteryNumberResponse> call = RetrofitClient.getApiClient().
                getMiddlePlaysLessLast7Days(pageToStr, itemToStr);

        call.enqueue(new Callback<LotteryNumberResponse>() {
            @Override
            public void onResponse(Call<LotteryNumberResponse> call, Response<LotteryNumberResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LotteryNumberResponse responseBody = response.body();

                    if (responseBody.getData() != null && !responseBody.getData().isEmpty()) {
                        List<LotteryNumberModel> items = responseBody.getData();

                        if (items != null && !items.isEmpty()) {
                            // A reply of exactly 5 items adds all 5 rows; a 12-item reply adds
                            // only the first 5.
                            int itemsToShow = Math.min(item_count, items.size());
                            for (int i = 0; i < itemsToShow; i++) {
                                list.add(items.get(i));
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            animationView.setVisibility(View.GONE);

                            adapter.notifyDataSetChanged();

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            animationView.setVisibility(View.GONE);
                            notFoundDialog();
                        }

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        notFoundDialog();
                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    animationView.setVisibility(View.GONE);
                    notFoundDialog();
                }
            }

            @Override
            public void onFailure(Call<LotteryNumberResponse> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                animationView.setVisibility(View.GONE);
                notFoundDialog();
            }
        });
    }

    /**
     * Yesterday's least-played list; the handling below matches the seven-day methods step for
     * step.
     */
    private void getLessPlayedMiddle() {
        String pageToStr = String.valueOf(page_number);
        String itemToStr = String.valueOf(item_count);

        Call<LotteryNumberResponse> call = RetrofitClient.getApiClient().getMiddlePlaysLessNumberList(pageToStr, itemToStr);
        call.enqueue(new Callback<LotteryNumberResponse>() {
            @Override
            public void onResponse(Call<LotteryNumberResponse> call, Response<LotteryNumberResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LotteryNumberResponse responseBody = response.body();

                    if (responseBody.getData() != null && !responseBody.getData().isEmpty()) {
                        List<LotteryNumberModel> items = responseBody.getData();

                        if (items != null && !items.isEmpty()) {
                            // Same cap as the seven-day methods: min(5, size) rows are copied, in
                            // server order.
                            int itemsToShow = Math.min(item_count, items.size());
                            for (int i = 0; i < itemsToShow; i++) {
                                list.add(items.get(i));
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            animationView.setVisibility(View.GONE);

                            adapter.notifyDataSetChanged();

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            animationView.setVisibility(View.GONE);
                            notFoundDialog();
                        }

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        notFoundDialog();
                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    animationView.setVisibility(View.GONE);
                    notFoundDialog();
                }
            }

            @Override
            public void onFailure(Call<LotteryNumberResponse> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                animationView.setVisibility(View.GONE);
                notFoundDialog();
            }
        });

    }

    /**
     * Yesterday's most-played list, with the same page, size, cap and failure handling as the
     * other three fetches.
     */
    private void getMorePlayedMiddle() {
        String pageToStr = String.valueOf(page_number);
        String itemToStr = String.valueOf(item_count);

        Call<LotteryNumberResponse> call = RetrofitClient.getApiClient().getMiddlePlaysMoreNumberList(pageToStr, itemToStr);
        call.enqueue(new Callback<LotteryNumberResponse>() {
            @Override
            public void onResponse(Call<LotteryNumberResponse> call, Response<LotteryNumberResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LotteryNumberResponse responseBody = response.body();

                    if (responseBody.getData() != null && !responseBody.getData().isEmpty()) {
                        List<LotteryNumberModel> items = responseBody.getData();

                        if (items != null && !items.isEmpty()) {
                            int itemsToShow = Math.min(item_count, items.size());
                            for (int i = 0; i < itemsToShow; i++) {
                                list.add(items.get(i));
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            animationView.setVisibility(View.GONE);

                            // A full redraw is enough here, because the list is filled only once
                            // per activity.
                            adapter.notifyDataSetChanged();

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            animationView.setVisibility(View.GONE);
                            notFoundDialog();
                        }

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        notFoundDialog();
                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    animationView.setVisibility(View.GONE);
                    notFoundDialog();
                }
            }

            @Override
            public void onFailure(Call<LotteryNumberResponse> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                animationView.setVisibility(View.GONE);
                notFoundDialog();
            }
        });

    }

    /**
     * Builds a new dialog from number_not_found_dialog each time it is called; every failure
     * branch above calls it once per fetch. The transparent window background means only the
     * shapes drawn by the inflated layout show.
     */
    private void notFoundDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Inflating with a null parent means the layout parameters of the root are not applied,
        // and the dialog sizes the view instead.
        View view = getLayoutInflater().inflate(R.layout.number_not_found_dialog, null);
        alertDialog.setView(view);

        final AlertDialog exitDialog = alertDialog.create();
        // getWindow is called after create(), when the dialog already has its window.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.show();

        // The button is looked up after show(), because the dialog installs its content view while
        // it is being shown; looked up earlier, findViewById could return null.
        TextView tryAgainBtn = exitDialog.findViewById(R.id.tryAgainBtn);

        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before finish keeps the dialog from outliving the activity's window.
                // The button closes the screen rather than repeating the request.
                exitDialog.dismiss();
                finish();
            }
        });

    }


}
