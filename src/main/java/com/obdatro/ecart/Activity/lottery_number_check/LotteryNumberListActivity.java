/*
 * Shows the lottery entries for one lottery number, either for yesterday or for the last seven
 * days, depending on the "clickedType" intent extra. onCreate binds an empty list to the adapter,
 * keeps the list hidden behind a Lottie progress view and calls one of the two fetch methods. Each
 * fetch method enqueues a Retrofit call. When the response message is "success", the callback
 * filters the returned rows by win date into the shared list, reveals the list and notifies the
 * adapter. Any other outcome hides the progress view and opens notFoundDialog, whose button closes
 * the activity.
 */
package com.obdatro.ecart.Activity.lottery_number_check;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdatro.ecart.Adapter.LotteryNumber.LotteryNumberAdapter;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.Api.RetrofitClient;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberModel;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberResponse;
import com.obdatro.ecart.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LotteryNumberListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LottieAnimationView animationView;
    LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list instance, so rows added later plus notifyDataSetChanged are
     * enough to update the screen.
     */
    List<LotteryNumberModel> list;
    LotteryNumberAdapter adapter;

    private final int page_number=1,item_count=10;
    TextView title;
    AdHelper adHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_number_list);
        title=findViewById(R.id.toolbar_text);
        ImageView backBtn=findViewById(R.id.toolbar_back_button);
        adHelper = new AdHelper(LotteryNumberListActivity.this);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener calls showInterstitialAd and nothing else, so tapping the toolbar
                // arrow does not finish the activity by itself.
                adHelper.showInterstitialAd();
            }
        });

        recyclerView=findViewById(R.id.recyclerView_lottery_number_list);
        animationView=findViewById(R.id.progress_lottery_number_list);
        // The list stays hidden and the progress animation stays visible until one of the
        // callbacks switches them.
        recyclerView.setVisibility(View.GONE);
        layoutManager=new LinearLayoutManager(this);
        list=new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        adapter=new LotteryNumberAdapter(LotteryNumberListActivity.this,list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        Intent intent=getIntent();
        String lotteryNumber=intent.getStringExtra("lotteryNumber");
        String clickedType=intent.getStringExtra("clickedType");
        // If the extra is absent, no request is made and the progress view keeps showing. Any
        // value other than "yesterday" takes the seven-day path.
        if(clickedType!=null){
            if(clickedType.equals("yesterday")){
                viewYesterdayNumber(lotteryNumber);
            }else{
                viewLast7DaysNumber(lotteryNumber);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // The ad is requested before super.onBackPressed finishes the activity.
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    private void viewYesterdayNumber(String lotteryNumber) {
        String title_text=lotteryNumber+" মিডলের লটারী নম্বর ";
        title.setText(title_text);
        Calendar cal=Calendar.getInstance();
        // One day is subtracted from the current local time, so formatting gives the previous
        // calendar day.
        cal.add(Calendar.DATE,-1);
        Date d=cal.getTime();

        Log.d("yesterday","checkNumber: "+d);

        String format="dd-MM-yyyy";

        // The pattern uses the device default locale and zero-padded fields. The later match is
        // plain string equality, so winDate must arrive in exactly this dd-MM-yyyy form to be
        // counted.
        SimpleDateFormat sdf=new SimpleDateFormat(format);

        String yesterday_date=sdf.format(d);
        Log.d("yesterday","checkNumber: "+yesterday_date);
        Call<LotteryNumberResponse> call = RetrofitClient.getApiClient()
                .getMiddleListUsingLotteryNumber(lotteryNumber);

        call.enqueue(new Callback<LotteryNumberResponse>() {
            @Override
            public void onResponse(Call<LotteryNumberResponse> call, Response<LotteryNumberResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    LotteryNumberResponse lotteryNumberResponse = response.body();
                    // Only an exact "success" message is treated as data. Any other message goes
                    // to the not-found dialog.
                    if (lotteryNumberResponse.getMessage().equals("success")) {
                        List<LotteryNumberModel> downloadedData = lotteryNumberResponse.getData();

                        int maximum;

                        int listsize = downloadedData.size();

                        // At most the first 20 returned rows are examined. For example, with 35
                        // rows only indexes 0 to 19 are checked, and a matching row at index 25 is
                        // never shown.
                        if (listsize < 20) {
                            maximum = listsize;
                        } else {
                            maximum = 20;

                        }

                        for (int i = 0; i < maximum; i++) {
                            LotteryNumberModel model=downloadedData.get(i);

                            if(model.getWinDate().equals(yesterday_date)){
                                list.add(model);
                            }
                        }

                        // The list is revealed even when no row matched, so an empty result shows
                        // an empty list rather than the dialog.
                        recyclerView.setVisibility(View.VISIBLE);
                        animationView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();

                    }else{
                        animationView.setVisibility(View.GONE);
                        notFoundDialog();

                    }
                } else {
                    // A non-2xx status or an empty body is routed into onFailure, so every failure
                    // ends in the same dialog.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<LotteryNumberResponse> call, Throwable t) {
                animationView.setVisibility(View.GONE);
                notFoundDialog();
            }
        });
    }
    private void viewLast7DaysNumber(String lotteryNumber) {
        String title_text=lotteryNumber+" মিডলের লটারী নম্বর ";
        title.setText(title_text);
        Call<LotteryNumberResponse> call = RetrofitClient.getApiClient()
                .getMiddleListUsingLotteryNumberLast7Days(lotteryNumber);

        call.enqueue(new Callback<LotteryNumberResponse>() {
            @Override
            public void onResponse(Call<LotteryNumberResponse> call, Response<LotteryNumberResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    LotteryNumberResponse lotteryNumberResponse = response.body();
                    if (lotteryNumberResponse.getMessage().equals("success")) {
                        List<LotteryNumberModel> downloadedData = lotteryNumberResponse.getData();

                        int listsize = downloadedData.size();

                        int maximum;

                        // This path looks at up to 50 rows instead of 20. For example, 12 rows
                        // gives maximum 12.
                        if (listsize < 50) {
                            maximum = listsize;
                        } else {
                            maximum = 50;

                        }
                        for (int i = 0; i < maximum; i++) {
                            LotteryNumberModel model=downloadedData.get(i);

                            Date currentDate = new Date();
                            String savedDateStr = model.getWinDate();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            try {
                                // Parsing a date without a time yields local midnight of that day,
                                // so the difference is measured from that midnight to now.
                                Date savedDate = dateFormat.parse(savedDateStr);

                                long timeDifference = currentDate.getTime() - savedDate.getTime();
                                // Integer division truncates. A gap of 7.9 days becomes 7 and is
                                // kept, while 8.0 days becomes 8 and is dropped. A win date in the
                                // future gives a negative value and is also kept.
                                long daysDifference = timeDifference / (24 * 60 * 60 * 1000);

                                if (daysDifference <= 7) {
                                    list.add(model);
                                } else {
                                    Log.d("date", "onResponse: ");
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        animationView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }else{
                        animationView.setVisibility(View.GONE);
                        notFoundDialog();

                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<LotteryNumberResponse> call, Throwable t) {
                animationView.setVisibility(View.GONE);
                notFoundDialog();
            }
        });
    }
    private void notFoundDialog() {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(LotteryNumberListActivity.this);
        // The layout is inflated without a parent because the dialog supplies its own container
        // through setView.
        View view=getLayoutInflater().inflate(R.layout.number_not_found_dialog,null);
        alertDialog.setView(view);
        final AlertDialog exitDialog=alertDialog.create();
        // The transparent background leaves only the inflated layout visible.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.show();
        // The lookup runs after show(), once the dialog has installed the inflated view.
        TextView textView=exitDialog.findViewById(R.id.tryAgainBtn);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish() so it is not left attached to a closing
                // activity.
                exitDialog.dismiss();
                finish();
            }
        });
    }
}
