/*
 * Runs two result views on one screen. onCreate binds a paged RecyclerView to MainAdapter and
 * immediately requests every old result. It then sets up a second RecyclerView for a single chosen
 * date and fills the fallback news text from the "insurance" asset before initViews wires the date
 * controls. Picking a date in the DatePickerDialog stores it in resultDate. The view card then
 * requests that date's results, hides the picker and the all-results section, and shows the
 * per-date scroll view. Both requests hide the shared fullNewsLayout when they fail or report an
 * error.
 */
package com.obdatro.ecart.Activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.obdatro.ecart.Adapter.OldResult.MainAdapter;
import com.obdatro.ecart.Adapter.OldResultAdapter;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.Api.RetrofitClass;
import com.obdatro.ecart.Model.MainResultModel;
import com.obdatro.ecart.Model.MainResultModelResponse;
import com.obdatro.ecart.Model.ResultModel;
import com.obdatro.ecart.Model.ResultModelResponse;
import com.obdatro.ecart.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;

public class OldResultActivity extends AppCompatActivity {
    ImageView btnSelectionDate;
    TextView txtDateSelect;
    LottieAnimationView animationView, mainProgress;
    NestedScrollView scrollView;
    LinearLayout linearLayoutDatePicker, resultNotFound, allResult, allResultNotFound;
    NeumorphCardView viewResult;
    /**
     * Empty until a date is picked in the dialog; the view card checks for empty before
     * requesting, and once set it holds the dd/MM/yyyy text sent to getOldResult.
     */
    String resultDate = "";
    /**
     * Holds the last picked day and seeds the dialog, so reopening it starts at the previous
     * choice; before any pick it holds the moment onCreate ran.
     */
    private Calendar calendar;
    private int mYear, mMonth, mDay;
    OldResultAdapter adapter;
    RecyclerView recyclerView, allResultRv;
    LinearLayoutManager layoutManager;
    List<ResultModel> list;
    TextView title, txtFullDetails, noResultTitle, noResultFullText;
    ImageView noResultImage;
    LinearLayout fullNewsLayout;
    /**
     * Rows for the paged all-results list, filled only by getAllOldResults and passed to
     * MainAdapter at creation.
     */
    List<MainResultModel> allResultList;
    MainAdapter allResultAdapter;
    NestedScrollView mainLayoutView;
    private Button btnNext, btnPrevious;
    AdHelper adHelper;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_result);
        title = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        title.setText("Old Result");
        adHelper = new AdHelper(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adHelper.showInterstitialAd();
            }
        });

        recyclerView = findViewById(R.id.yesterday_all_result_old);
        animationView = findViewById(R.id.progress_result_old);
        btnSelectionDate = findViewById(R.id.btn_pick_date);
        txtDateSelect = findViewById(R.id.txt_date_select);
        scrollView = findViewById(R.id.resultView);
        linearLayoutDatePicker = findViewById(R.id.date_picker_layout);
        viewResult = findViewById(R.id.btnView);
        resultNotFound = findViewById(R.id.layoutOverlay_result_old);
        txtFullDetails = findViewById(R.id.txt_full_details);
        noResultImage = findViewById(R.id.img_for_news);
        noResultTitle = findViewById(R.id.txt_title_news);
        noResultFullText = findViewById(R.id.txt_full_details_no_result);
        fullNewsLayout = findViewById(R.id.full_news_layout);
        allResult = findViewById(R.id.allResultView);
        mainProgress = findViewById(R.id.progress_result_old2);
        allResultRv = findViewById(R.id.show_all_result_old);
        allResultNotFound = findViewById(R.id.layoutOverlay_result_old2);
        mainLayoutView = findViewById(R.id.main_layout_view);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        allResultList = new ArrayList<>();
        allResultRv.setLayoutManager(layoutManager1);
        allResultAdapter = new MainAdapter(this, allResultList);
        allResultRv.setHasFixedSize(true);
        allResultRv.setAdapter(allResultAdapter);
        // Requested before the paging buttons get their listeners, and the buttons can be tapped
        // while this request is still pending.
        getAllOldResults();

        // Next pages forward through MainAdapter and enables Previous. Both buttons then scroll
        // the inner list and the outer NestedScrollView back to the top, so the new page starts in
        // view.
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                allResultAdapter.showNextData();
                btnPrevious.setEnabled(true);
                allResultRv.smoothScrollToPosition(0);
                mainLayoutView.smoothScrollTo(0,0);
            }
        });
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                allResultAdapter.showPreviousData();
                allResultRv.smoothScrollToPosition(0);
                mainLayoutView.smoothScrollTo(0,0);
            }
        });

        layoutManager = new LinearLayoutManager(this);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OldResultAdapter(this, list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        calendar = Calendar.getInstance();
        // The insurance asset text fills both the details view and the not-found panel; an
        // unreadable asset leaves both unchanged and setup continues to initViews.
        Glide.with(this).load(R.drawable.insurance).into(noResultImage);
        noResultTitle.setText("Insurance");
        String text;
        try {
            InputStream is = getAssets().open("insurance");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer);
            txtFullDetails.setText(text);
            noResultFullText.setText(text);
        } catch (IOException ex) {
        }
        initViews();
    }

    private void getAllOldResults() {
        RetrofitClass.getRetrofitClint().getAllOldResultData().enqueue(new Callback<MainResultModelResponse>() {
            @Override
            public void onResponse(Call<MainResultModelResponse> call, Response<MainResultModelResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    MainResultModelResponse resultModelResponse = response.body();
                    // A body with isError set shows allResultNotFound just like a failed request,
                    // and either case also hides fullNewsLayout, which the per-date view uses as
                    // well.
                    if (!resultModelResponse.isError()) {
                        allResultList.addAll(resultModelResponse.getData());
                        mainProgress.setVisibility(View.GONE);
                        allResultAdapter.notifyDataSetChanged();

                    } else {
                        allResultNotFound.setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        fullNewsLayout.setVisibility(View.GONE);
                    }

                } else {
                    // An unsuccessful status or a null body is wrapped in HttpException and handed
                    // to onFailure, so every failure shows the same overlay.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<MainResultModelResponse> call, Throwable t) {
                allResultNotFound.setVisibility(View.VISIBLE);
                mainProgress.setVisibility(View.GONE);
                fullNewsLayout.setVisibility(View.GONE);
            }
        });
    }

    public void onBackPressed() {
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    private void initViews() {
        // The label starts with today's date in yyyy/MM/dd, but resultDate stays empty, so the
        // view card only shows a toast until a date is actually picked.
        String currentDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());
        txtDateSelect.setText("Old Date : " + currentDate);
        viewResult.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // After a request, the card, the picker and the all-results section are hidden,
                // and nothing in this class shows them again, so one date is fetched per visit to
                // the screen.
                if (resultDate.isEmpty()) {
                    Toast.makeText(OldResultActivity.this, "Please Input Your Date", Toast.LENGTH_SHORT).show();
                } else {
                    getAllResult(resultDate);
                    scrollView.setVisibility(View.VISIBLE);
                    linearLayoutDatePicker.setVisibility(View.GONE);
                    viewResult.setVisibility(View.GONE);
                    title.setText("DATE : " + resultDate);
                    allResult.setVisibility(View.GONE);

                }
            }
        });
        linearLayoutDatePicker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog opens on the date held in calendar, which is the current date at
                // first and the last picked date afterwards.
                DatePickerDialog dialog = new DatePickerDialog(OldResultActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the value
                        // passes straight through. Choosing day 5 of the third month gives month
                        // 2, which formats as 05/03 followed by the year.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
                        txtDateSelect.setText("Old Date" + date);
                        resultDate = date;
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();

            }
        });
    }


    private void getAllResult(String resultDate) {
        // resultDate goes to getOldResult exactly as formatted in onDateSet, day first.
        RetrofitClass.getRetrofitClint().getOldResult(resultDate).enqueue(new Callback<ResultModelResponse>() {
            @Override
            public void onResponse(Call<ResultModelResponse> call, Response<ResultModelResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ResultModelResponse resultModelResponse = response.body();
                    if (!resultModelResponse.isError()) {
                        // Rows are appended to the list handed to OldResultAdapter. It starts
                        // empty and this request runs once per visit, so it holds only the chosen
                        // date's rows.
                        list.addAll(resultModelResponse.getData());
                        animationView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();

                    } else {
                        resultNotFound.setVisibility(View.VISIBLE);
                        animationView.setVisibility(View.GONE);
                        fullNewsLayout.setVisibility(View.GONE);
                    }

                } else {
                    // An unsuccessful status or a null body is wrapped and passed to onFailure, so
                    // all failure paths share one set of visibility changes.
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
