/*
 * Activity that only sets the activity_main layout as its content after the usual onCreate work;
 * it holds no state.
 */
package com.albevik.growthcompass4.report.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.albevik.growthcompass4.report.R;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
