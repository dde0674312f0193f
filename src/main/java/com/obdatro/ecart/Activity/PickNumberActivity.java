/*
 * Lets the user type part of a ticket number and fetches matching lottery numbers from
 * RetrofitClient into a RecyclerView. The search button checks the input length, clears the shown
 * results, hides the keyboard and calls checkNumber. checkNumber sends a fixed page and page size
 * along with the typed text, and its callback either fills the list or opens a "not found" dialog
 * that closes the activity. The loading overlay is hidden two seconds after each onStart, and the
 * toolbar arrow and the back key request an interstitial ad.
 */
package com.obdatro.ecart.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdatro.ecart.Adapter.LotteryNumber.LotteryNumberAdapter;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.Ads.NativeAdHelper;
import com.obdatro.ecart.Api.RetrofitClient;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberModel;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberResponse;
import com.obdatro.ecart.R;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;

public class PickNumberActivity extends AppCompatActivity {
    EditText inputNumber;
    NeumorphCardView btnSearch;
    RecyclerView recyclerView;
    LottieAnimationView animationView;
    LotteryNumberAdapter adapter;
    LinearLayoutManager layoutManager;
    List<LotteryNumberModel> list;
    TemplateView nativeAdContainer;
    NativeAdHelper nativeAdHelper;
    /**
     * Both values are sent as strings; page 1 is always requested, and item_count also caps how
     * many results are kept.
     */
    private final int page_number = 1;
    private final int item_count = 30;
    private LinearLayout loadingLayout;
    AdHelper adHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_number);
        TextView toolbarText = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        toolbarText.setText("Pick A Ticket");
        adHelper = new AdHelper(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adHelper.showInterstitialAd();
            }
        });
        recyclerView = findViewById(R.id.recyclerView_lottery_number);
        animationView = findViewById(R.id.progress_lottery_number);
        btnSearch = findViewById(R.id.search_button);
        inputNumber = findViewById(R.id.txt_input_number);
        nativeAdContainer = findViewById(R.id.nativeTemplateView);
        nativeAdHelper = new NativeAdHelper(PickNumberActivity.this);
        nativeAdHelper.showNative(nativeAdContainer);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches need at least two characters; shorter input only shows a toast, and no
                // request is made.
                if (inputNumber.getText().toString().length() >= 2) {
                    list.clear();
                    recyclerView.setVisibility(View.GONE);
                    hideKeyBoard();
                    // Retrofit delivers the callback on the main thread after this handler
                    // returns, so the spinner made visible on the next line is always shown before
                    // the callback can hide it.
                    checkNumber();
                    animationView.setVisibility(View.VISIBLE);
                } else
                    Toast.makeText(PickNumberActivity.this, "Give at least 2 digits", Toast.LENGTH_SHORT).show();
            }
        });
        // list is created after the click listener is set, but no click can be dispatched before
        // onCreate returns, so the handler never sees it as null.
        layoutManager = new LinearLayoutManager(this);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LotteryNumberAdapter(PickNumberActivity.this, list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadingLayout = findViewById(R.id.loadingLayout);
        // Reposted on every onStart, so the overlay is hidden again two seconds after each return
        // to this screen.
        loadingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
            }
        }, 2000); // 2 seconds delay
    }

    @Override
    public void onBackPressed() {
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    private void checkNumber() {
        String inputText = inputNumber.getText().toString();
        String page_no = String.valueOf(page_number);
        String item_no = String.valueOf(item_count);
        RetrofitClient.getApiClient().getSimilarLotteryNumber(page_no,item_no,inputText)
                .enqueue(new Callback<LotteryNumberResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LotteryNumberResponse> call, @NonNull Response<LotteryNumberResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            LotteryNumberResponse lotteryNumberResponse = response.body();
                            if (lotteryNumberResponse.getData() != null && !lotteryNumberResponse.getData().isEmpty()) {
                                List<LotteryNumberModel> numberModels = lotteryNumberResponse.getData();

                                if (numberModels != null && !numberModels.isEmpty()) {
                                    // Worked example: if the server returns 45 numbers, itemCount
                                    // = min(30, 45) = 30 and only the first 30 are shown; if it
                                    // returns 12, all 12 are shown.
                                    int itemCount = Math.min(item_count, numberModels.size());
                                    // A second search may have answered into the list already.
                                    list.clear();

                                    // Load at most item_count items
                                    for (int i = 0; i < itemCount; i++) {
                                        list.add(numberModels.get(i));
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
                                // A successful response with null or empty data takes the same
                                // path as a failure: list hidden, spinner hidden, dialog shown.
                                recyclerView.setVisibility(View.GONE);
                                animationView.setVisibility(View.GONE);
                                notFoundDialog();
                            }
                        } else {
                            // Non-2xx status or a null body.
                            recyclerView.setVisibility(View.GONE);
                            animationView.setVisibility(View.GONE);
                            notFoundDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LotteryNumberResponse> call, @NonNull Throwable t) {
                        // Network or conversion failure; the user sees the same dialog as for "no
                        // match".
                        recyclerView.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        notFoundDialog();
                    }
                });
    }

    /**
     * Builds a custom dialog from number_not_found_dialog; the only way out it offers is its
     * try-again button.
     */
    private void notFoundDialog( ){
        AlertDialog.Builder exitDialog  = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.number_not_found_dialog,null);
        exitDialog.setView(view);
        AlertDialog dialog = exitDialog.create();
        // With a transparent window background, only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Looked up after show(), when the dialog's content view is in place.
        TextView btnTryAgain = dialog.findViewById(R.id.tryAgainBtn);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Besides dismissing, "try again" finishes the activity, returning the user to the
                // previous screen instead of clearing the input.
                finish();
            }
        });
    }
    private void hideKeyBoard() {
        // The window token comes from whichever view has focus; with no focused view there is
        // nothing to hide and the call is skipped.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
