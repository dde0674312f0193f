/*
 * Displays one article chosen by the "intent" string extra. onCreate maps that string to a toolbar
 * title, a heading, a drawable loaded with Glide and an asset file name, and setMyText copies the
 * asset's text into txtFullDetails. Only exact, case-sensitive matches pick a topic; any other
 * value shows the real-estate-keyword article. The toolbar arrow and the back key both request an
 * interstitial ad.
 */
package com.obdatro.ecart.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obdatro.ecart.Ads.AdHelper;
import com.obdatro.ecart.R;

import java.io.IOException;
import java.io.InputStream;

public class SingleActivity extends AppCompatActivity {
    TextView title;
    ImageView newsImage;
    TextView newsTitle;
    TextView newsDetails;
    TextView txtMainTitle, txtFullDetails;
    AdHelper adHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        title = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        adHelper = new AdHelper(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adHelper.showInterstitialAd();
            }
        });
        txtMainTitle = findViewById(R.id.txt_title);
        txtFullDetails = findViewById(R.id.txt_full_details);
        newsImage = findViewById(R.id.image_preview);
        newsTitle = findViewById(R.id.txt_title_news);
        newsDetails = findViewById(R.id.txt_full_details_no_result);
        // The comparisons below call equals on this value, so the caller must always supply the
        // "intent" extra.
        String intentStr = getIntent().getStringExtra("intent");

        // Keys are compared exactly and their casing differs: "loan" is lowercase while "Finance"
        // is capitalised, so "Loan" would fall through to the final else.
        if (intentStr.equals("Finance")) {
            title.setText("Finance");
            txtMainTitle.setText("Details About Finance");
            Glide.with(this).load(R.drawable.finance).into(newsImage);
            setMyText("finance");

        } else if (intentStr.equals("Lawyer")) {
            title.setText("Lawyer");
            txtMainTitle.setText("Details About Lawyer");
            Glide.with(this).load(R.drawable.lawyers).into(newsImage);
            setMyText("lawyer");
        } else if (intentStr.equals("StockMarket")) {
            title.setText("Stock Market");
            txtMainTitle.setText("Details About Stock Market");
            Glide.with(this).load(R.drawable.stock_market).into(newsImage);
            setMyText("stock_market");
        } else if (intentStr.equals("Mortgages")) {
            title.setText("Mortgages");
            txtMainTitle.setText("Details About Mortgages");
            Glide.with(this).load(R.drawable.mortgage).into(newsImage);
            setMyText("mortgages");
        } else if (intentStr.equals("Insurance")) {
            title.setText("Insurance");
            txtMainTitle.setText("Details About Insurance");
            Glide.with(this).load(R.drawable.insurance).into(newsImage);
            setMyText("insurance");
        } else if (intentStr.equals("AiTech")) {
            title.setText("Ai Technology");
            txtMainTitle.setText("Details About Ai Technology");
            Glide.with(this).load(R.drawable.ai).into(newsImage);
            setMyText("ai_tech");
        } else if (intentStr.equals("Gas")) {
            title.setText("Gas & Electricity");
            txtMainTitle.setText("Details About Gas & Electricity");
            Glide.with(this).load(R.drawable.gas).into(newsImage);
            // The asset name differs from the key: "Gas" reads the asset "gass".
            setMyText("gass");
        } else if (intentStr.equals("loan")) {
            title.setText("Loan");
            txtMainTitle.setText("Details About Loan");
            Glide.with(this).load(R.drawable.loan).into(newsImage);
            setMyText("loan");
        } else if (intentStr.equals("Fashion")) {
            // From this branch on, newsImage is hidden before Glide loads into it, so these topics
            // show text only.
            newsImage.setVisibility(View.GONE);
            title.setText("Fashion");
            txtMainTitle.setText("Details About Fashion");
            Glide.with(this).load(R.drawable.finance).into(newsImage);
            setMyText("fashion");

        } else if (intentStr.equals("shopping_app")) {
            newsImage.setVisibility(View.GONE);
            title.setText("Online Shopping App");
            txtMainTitle.setText("Details About Online Shopping App");
            Glide.with(this).load(R.drawable.lawyers).into(newsImage);
            setMyText("shopping_app");
        } else if (intentStr.equals("real_estate")) {
            newsImage.setVisibility(View.GONE);
            title.setText("Real Estate");
            txtMainTitle.setText("Details About Real Estate");
            Glide.with(this).load(R.drawable.stock_market).into(newsImage);
            setMyText("real_estate");
        } else if (intentStr.equals("shopping_guide")) {
            newsImage.setVisibility(View.GONE);
            title.setText("Online Shopping Guide");
            txtMainTitle.setText("Details About Online Shopping Guide");
            Glide.with(this).load(R.drawable.mortgage).into(newsImage);
            setMyText("shopping_guide");
        } else if (intentStr.equals("mobile")) {
            newsImage.setVisibility(View.GONE);
            title.setText("Mobile");
            txtMainTitle.setText("Details About Mobile");
            Glide.with(this).load(R.drawable.insurance).into(newsImage);
            // The key "mobile" reads the asset "mobiles".
            setMyText("mobiles");
        } else if (intentStr.equals("cars_and_bikes")) {
            newsImage.setVisibility(View.GONE);
            title.setText("Cars and Bikes");
            txtMainTitle.setText("Details About Cars and Bikes");
            Glide.with(this).load(R.drawable.ai).into(newsImage);
            setMyText("cars_and_bikes");
        } else if (intentStr.equals("electronics")) {
            newsImage.setVisibility(View.GONE);
            title.setText("Electronics");
            txtMainTitle.setText("Details About Electronics");
            Glide.with(this).load(R.drawable.gas).into(newsImage);
            setMyText("electronics");
        } else {
            newsImage.setVisibility(View.GONE);
            title.setText("Real Estate Keyword");
            txtMainTitle.setText("Details About Real Estate Keyword ");
            Glide.with(this).load(R.drawable.loan).into(newsImage);
            setMyText("real_estate_keyword");
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed closes the activity.
        adHelper.showInterstitialAd();
        super.onBackPressed();
    }

    /**
     * Reads the named asset whole and puts its text in txtFullDetails; on IOException the text
     * view is left unchanged.
     */
    private void setMyText(String fileName) {
        try {
            final InputStream file = getAssets().open(fileName);
            // Buffer sized by available(), filled with a single read call.
            byte[] bytes = new byte[file.available()];
            file.read(bytes);
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String textFromFile = new String(bytes);
            file.close();
            txtFullDetails.setText(textFromFile);
        } catch (IOException e) {
        }
    }
}
