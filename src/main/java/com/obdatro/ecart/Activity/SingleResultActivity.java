package com.obdatro.ecart.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class SingleResultActivity extends AppCompatActivity {
}
