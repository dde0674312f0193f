/*
 * Shows the privacy-policy page named by the privacy_url string resource inside a WebView with
 * JavaScript enabled, keeping every followed link inside that same view. A Lottie animation serves
 * as the loading indicator and is toggled by the WebViewClient page callbacks. The toolbar back
 * button starts MainActivity before finishing.
 */
package com.obdatro.ecart.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.obdatro.ecart.R;

public class WebViewActivity extends AppCompatActivity {

    WebView webView;
    LottieAnimationView progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webVIew);
        progress = findViewById(R.id.progress_bar_web);
        TextView title = findViewById(R.id.toolbar_text);

        ImageView backButton = findViewById(R.id.toolbar_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar path differs from the system back key, which simply finishes this
                // activity and returns to whatever lies below it on the stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        title.setText("Privacy Policy");

        webView.loadUrl(getString(R.string.privacy_url));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The indicator is made visible at each page start unless it already reports that
                // it is animating.
                if (!progress.isAnimating()){
                    progress.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progress.isAnimating()){
                    progress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (progress.isAnimating()){
                    progress.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
