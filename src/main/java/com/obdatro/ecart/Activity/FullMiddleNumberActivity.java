/*
 * Shows a detail screen for one middle entry. onCreate looks up the views and lets the Lottie
 * loader play for a fixed 3000 ms. It then swaps the loader for the result layout and calls
 * initViews. initViews builds two Bengali sentences from the three string extras of the launching
 * Intent and fills the details text from the "mortgages" asset.
 */
package com.obdatro.ecart.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.R;

import java.io.IOException;
import java.io.InputStream;

public class FullMiddleNumberActivity extends AppCompatActivity {
    TextView txtMiddleName, txtMiddleFirst, txtMiddleSecond, txtMainTitle, title, txtFullDetails;
    LottieAnimationView loadingView;
    LinearLayout resultLayout;
    AdHelper adHelper;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_middle_number);
        title = findViewById(R.id.toolbar_text);
        title.setText("Full Target Number");
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        adHelper = new AdHelper(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adHelper.showInterstitialAd();
            }
        });
        txtMiddleName = findViewById(R.id.txt_middle_name);
        txtMiddleFirst = findViewById(R.id.txt_middle_details_first);
        txtMiddleSecond = findViewById(R.id.txt_middle_details_second);
        txtMainTitle = findViewById(R.id.txt_title);
        txtFullDetails = findViewById(R.id.txt_full_details);
        resultLayout = findViewById(R.id.result_root_layout);
        loadingView = findViewById(R.id.layout_loading);
        // The no-argument Handler posts to the looper of the thread that created it, here the main
        // thread, so the Runnable may change views; the Intent extras are read only once the delay
        // has passed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadingView.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                initViews();
            }
        }, 3000);
    }

    private void initViews() {
        Intent intent = getIntent();
        String middleName = intent.getStringExtra("middleName");
        String middleFirst = intent.getStringExtra("middleFirst");
        String middleSecond = intent.getStringExtra("middleSecond");
        // Each range extra must contain a hyphen. "12 - 18" splits into "12" and "18" after trim.
        // With no hyphen, the array has one element and index 1 throws, and a missing extra is
        // null and throws on split. Pieces past the second are ignored.
        String[] firstSplit = middleFirst.split("-");
        String firstNumberFirst = firstSplit[0].trim();
        String firstNumberSecond = firstSplit[1].trim();
        String[] secondSplit = middleSecond.split("-");
        String secondNumberFirst = secondSplit[0].trim();
        String secondNumberSecond = secondSplit[1].trim();

        // middleName is inserted as-is into fixed Bengali text; the first sentence uses the
        // middleFirst range and the second the middleSecond range.
        txtMiddleName.setText(middleName + " মিডিল");
        txtMiddleFirst.setText("গত দুমাসে " + middleName + " মিডিলের সব থেকে বেশি খেলেছে " + firstNumberFirst + " থেকে " + firstNumberSecond + " পর্যন্ত।");
        txtMiddleSecond.setText("গত দুমাসে " + middleName + " মিডিলের সব থেকে কম খেলেছে " + secondNumberFirst + " থেকে " + secondNumberSecond + " পর্যন্ত।");
        String text;
        try {
            // If the asset cannot be opened or read, txtFullDetails keeps its earlier text while
            // the two sentences above stay set.
            InputStream is = getAssets().open("mortgages");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer);
            txtFullDetails.setText(text);
        } catch (IOException ex) {
            return;
        }
    }

    public void onBackPressed() {
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }
}
