package com.obdatro.ecart.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class TargetNumberActivity extends AppCompatActivity {
}
