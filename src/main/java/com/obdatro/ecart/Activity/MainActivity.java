/*
 * Binds each menu entry of activity_main to a click listener that starts another screen, and
 * routes the back key to an exit prompt. onCreate must set the layout first, because each helper
 * looks its entry up with findViewById; a missing id returns null, and setOnClickListener would
 * then throw. setTab starts a screen with no extras. setMiddleTab always opens
 * LotteryMiddleActivity with a "middleIntent" string, and setTopicTab always opens SingleActivity
 * with an "intent" string. exitDialog builds a dialog that holds the native ad views and the two
 * buttons that decide whether the app closes.
 */
package com.obdatro.ecart.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.obdatro.ecart.Activity.lottery_middle_number.LotteryMiddleActivity;
import com.obdatro.ecart.Ads.NativeAdHelper;
import com.obdatro.ecart.R;

/**
 * The main menu: one entry per section. Back asks before closing the app, in a dialog with a
 * native ad.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setTab(R.id.today_result_tab, TodayResultActivity.class);
        setTab(R.id.yesterday_result_tab, YesterdayResultActivity.class);
        setTab(R.id.old_result_tab, OldResultActivity.class);
        setTab(R.id.bumper_result_tab, BumperResultActivity.class);
        setTab(R.id.today_target_number_tab, ShowTargetActivity.class);
        setTab(R.id.search_tab, PickNumberActivity.class);
        // The privacy entry opens WebViewActivity with no extras, in the same way as the result
        // and search entries above it.
        setTab(R.id.nav_privacy, WebViewActivity.class);

        // The "middleIntent" values are matched exactly by LotteryMiddleActivity.
        setMiddleTab(R.id.played_more_tab, "more");
        setMiddleTab(R.id.played_less_tab, "less");
        setMiddleTab(R.id.played_more_7days_tab, "more7days");
        setMiddleTab(R.id.played_less_7days_tab, "less7days");

        // The "intent" values are matched exactly, case included, by SingleActivity.
        setTopicTab(R.id.finance_tab, "Finance");
        setTopicTab(R.id.lawyer_tab, "Lawyer");
        setTopicTab(R.id.stock_market_tab, "StockMarket");
        setTopicTab(R.id.mortgage_tab, "Mortgages");
        setTopicTab(R.id.insurance_tab, "Insurance");
        setTopicTab(R.id.ai_tech_tab, "AiTech");
        setTopicTab(R.id.gas_and_electricity_tab, "Gas");
        setTopicTab(R.id.loan_tab, "loan");
        setTopicTab(R.id.fashinon_tab, "Fashion");
        setTopicTab(R.id.shopping_app_tab, "shopping_app");
        setTopicTab(R.id.real_estate_tab, "real_estate");
        setTopicTab(R.id.shopping_guide_tab, "shopping_guide");
        setTopicTab(R.id.mobile_tab, "mobile");
        setTopicTab(R.id.cars_and_bikes_tab, "cars_and_bikes");
        setTopicTab(R.id.electronics_tab, "electronics");
        setTopicTab(R.id.real_estate_keywords_tab, "real_estate_keyword");
    }

    /**
     * Calling exitDialog instead of super.onBackPressed keeps the default finish from running, and
     * each press builds and shows a new dialog.
     */
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the dialog's Yes button does.
        exitDialog();
    }

    private void setTab(int tabId, Class<?> activity) {
        findViewById(tabId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, activity));
            }
        });
    }

    /**
     * The extra string is captured when the listener is created, so every tap sends the same value
     * in a new Intent.
     */
    private void setMiddleTab(int tabId, String middleIntent) {
        findViewById(tabId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LotteryMiddleActivity.class);
                intent.putExtra("middleIntent", middleIntent);
                startActivity(intent);
            }
        });
    }

    /**
     * Works like setMiddleTab but targets SingleActivity under the extra name "intent", so the two
     * families of entries cannot reach each other's screen.
     */
    private void setTopicTab(int tabId, String topic) {
        findViewById(tabId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SingleActivity.class);
                intent.putExtra("intent", topic);
                startActivity(intent);
            }
        });
    }

    /**
     * Yes closes every screen of the app, No only the dialog.
     */
    private void exitDialog() {
        // A new builder and layout are created on every call, so the ad views and button listeners
        // belong to this dialog alone.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        View view = getLayoutInflater().inflate(R.layout.exit_dialog_layout, null);
        alertDialog.setView(view);
        final AlertDialog exitDialog = alertDialog.create();
        // ColorDrawable(0) is fully transparent, so the window draws no background of its own
        // behind the inflated layout.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        exitDialog.show();

        // These lookups run on the inflated view itself, so they do not depend on the dialog
        // having been shown first.
        TemplateView myTemplate = view.findViewById(R.id.my_template);
        ImageView noAds = view.findViewById(R.id.no_ads);
        LottieAnimationView adProgressBar = view.findViewById(R.id.ad_progress_bar);
        TextView txtExitText = view.findViewById(R.id.txt_exit_text);
        // NativeAdHelper receives the ad template, the no-ads image, the loading animation and the
        // exit text view, and decides there what each of them shows.
        new NativeAdHelper(this).showNativeAppExit(myTemplate, noAds, adProgressBar, txtExitText);

        view.findViewById(R.id.yesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the dialog is no longer attached when finishAffinity
                // tears the activity down, which Android would otherwise report as a leaked
                // window.
                exitDialog.dismiss();
                finishAffinity();
            }
        });
        view.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No only closes this dialog; the activity stays, and the next back press builds a
                // fresh one.
                exitDialog.dismiss();
            }
        });
    }
}
