/*
 * Menu screen with three slot cards and one "all numbers" card. Each slot card starts
 * TargetNumberActivity with its slot number and a buttonType of 1 as extras, and the all-numbers
 * card starts OldTargetNumberActivity with no extras. A native ad is loaded into the template view
 * during onCreate, and a loading overlay is hidden two seconds after each onStart.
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

public class ShowTargetActivity extends AppCompatActivity {
    CardView btnFirstSlot, btnSecondSlot, btnThirdSlot;
    NeumorphCardView btnAllNumber;
    TextView txtFirst, txtSecond, txtThird;
    TemplateView nativeAdContainer;
    NativeAdHelper nativeAdHelper;
    /**
     * Looked up in onStart rather than onCreate, so it is assigned again on every start.
     */
    public LinearLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_target);
        TextView toolbarTxt = findViewById(R.id.toolbar_text);
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        toolbarTxt.setText("টার্গেট নম্বর");
        btnFirstSlot = findViewById(R.id.btn_first_slot_target);
        btnSecondSlot = findViewById(R.id.btn_second_slot_target);
        btnThirdSlot = findViewById(R.id.btn_third_slot_target);
        btnAllNumber = findViewById(R.id.btn_bumper_target);
        txtFirst = findViewById(R.id.txt_first);
        txtSecond = findViewById(R.id.txt_second);
        txtThird = findViewById(R.id.txt_third);
        nativeAdContainer = findViewById(R.id.nativeTemplateView);
        nativeAdHelper = new NativeAdHelper(ShowTargetActivity.this);
        nativeAdHelper.showNative(nativeAdContainer);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the toolbar arrow just finishes; unlike the other screens, no interstitial
                // is requested.
                finish();
            }
        });
        // Runs after every card view has been looked up, because the listeners it sets reference
        // those fields.
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The hide is scheduled again on each onStart, so the overlay disappears two seconds after
        // every return to this screen.
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
            }
        }, 2000); // 2 seconds delay
    }

    private void initViews() {
        btnFirstSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot cards differ only in the "slot" extra (1, 2 or 3); "buttonType" is 1 for
                // all of them.
                Intent intent = new Intent(ShowTargetActivity.this, TargetNumberActivity.class);
                intent.putExtra("slot", 1);
                intent.putExtra("buttonType", 1);
                startActivity(intent);
            }
        });
        btnSecondSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShowTargetActivity.this, TargetNumberActivity.class);
                intent.putExtra("slot", 2);
                intent.putExtra("buttonType", 1);
                startActivity(intent);
            }
        });
        btnThirdSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShowTargetActivity.this, TargetNumberActivity.class);
                intent.putExtra("slot", 3);
                intent.putExtra("buttonType", 1);
                startActivity(intent);
            }
        });
        btnAllNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the slot cards, this intent carries no extras.
                Intent intent = new Intent(ShowTargetActivity.this, OldTargetNumberActivity.class);
                startActivity(intent);
            }
        });
    }
}
