package com.zenlavex.lib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlavex.lib.application.App;

/**
 * Root of the screen hierarchy: keeps the activity in App's activity stack while it lives.
 */
public abstract class AbsBaseActivity extends AppCompatActivity {

    public static final String TAG = "AbsBaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        App.removeActivity(this);
        super.onDestroy();
    }
}
