/*
 * Presents a menu screen whose three slot cards and one bumper card each open SingleResultActivity
 * with extras saying what to show. onCreate binds the toolbar, the cards and a native ad template,
 * then wires the clicks in initViews. onStart hides a loading overlay two seconds later. The slot
 * cards send "slot" 1, 2 or 3 with "buttonType" 1, while the bumper card sends "bumper" 1 with
 * "buttonType" 2 and no "slot".
 */
package com.obdatro.ecart.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.obdatro.ecart.Ads.NativeAdHelper;
import com.obdatro.ecart.R;
import com.google.android.ads.nativetemplates.TemplateView;

import soup.neumorphism.NeumorphCardView;

public class TodayResultActivity extends AppCompatActivity {

    CardView btnFirstSlot, btnSecondSlot, btnThirdSlot;
    NeumorphCardView btnBumper;
    TextView txtFirst, txtSecond, txtThird;
    NativeAdHelper nativeAdHelper;
    TemplateView nativeAdContainer;

    private LinearLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_result);

        TextView title = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);


        title.setText("Today Result");

        btnFirstSlot = findViewById(R.id.btn_first_slot);
        btnSecondSlot = findViewById(R.id.btn_second_slot);
        btnThirdSlot = findViewById(R.id.btn_third_slot);
        btnBumper = findViewById(R.id.btn_bumper_result);

        txtFirst = findViewById(R.id.txt_first);
        txtSecond = findViewById(R.id.txt_second);
        txtThird = findViewById(R.id.txt_third);
        nativeAdContainer = findViewById(R.id.nativeTemplateView);
        // The template view is found before the helper is built, so showNative gets the container
        // from this layout.
        nativeAdHelper = new NativeAdHelper(this);
        nativeAdHelper.showNative(nativeAdContainer);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing pops this screen off the back stack; this path makes no ad call.
                finish();
            }
        });

        // Listeners are attached only after every card field above is bound, since initViews reads
        // those fields directly.
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The overlay is looked up here rather than in onCreate, so loadingLayout stays null until
        // the first onStart.
        loadingLayout = findViewById(R.id.loadingLayout);

        // The hide is posted on every start, including a return from SingleResultActivity, and
        // once the view is GONE later runs leave it GONE. It hides after a fixed two seconds, not
        // when the ad or any data finishes loading.
        loadingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each listener builds a fresh Intent; the receiving screen can tell the slot cards from the
     * bumper card by "buttonType", 1 or 2.
     */
    private void initViews() {

        btnFirstSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TodayResultActivity.this, SingleResultActivity.class);
                intent.putExtra("slot", 1);
                intent.putExtra("buttonType", 1);
                startActivity(intent);
            }
        });
        btnSecondSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TodayResultActivity.this, SingleResultActivity.class);
                intent.putExtra("slot", 2);
                intent.putExtra("buttonType", 1);
                startActivity(intent);
            }
        });
        btnThirdSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TodayResultActivity.this, SingleResultActivity.class);
                intent.putExtra("slot", 3);
                intent.putExtra("buttonType", 1);
                startActivity(intent);
            }
        });
        btnBumper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bumper intent carries "bumper" instead of "slot", so anything reading "slot"
                // gets its default value on this path.
                Intent intent = new Intent(TodayResultActivity.this, SingleResultActivity.class);
                intent.putExtra("bumper", 1);
                intent.putExtra("buttonType", 2);
                startActivity(intent);
            }
        });


    }
}
