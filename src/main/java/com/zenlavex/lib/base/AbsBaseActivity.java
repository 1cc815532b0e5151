/*
 * Every activity built on this class enters App's list right after super.onCreate and leaves it
 * before super.onDestroy. The same activities push plain 16-bit activity results down to every
 * fragment at every depth.
 */
package com.zenlavex.lib.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

    /**
     * Results of pages opened with this activity (ARouter's navigation(activity, requestCode)) are handed on
     * to the hosted fragments, nested ones too. A fragment's own requests carry the result registry's codes
     * (above the lower 16 bits) and reach it through the FragmentManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: 100 has no upper bits set and is dispatched; a code with any of the upper 16
        // bits set is left to the FragmentManager.
        if ((requestCode & 0xffff0000) == 0) {
            dispatchResult(getSupportFragmentManager(), requestCode, resultCode, data);
        }
    }

    private static void dispatchResult(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        // Depth first: each fragment gets the result before its children do, and every fragment
        // gets it whether or not it made the request.
        for (Fragment fragment : manager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
            dispatchResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        App.removeActivity(this);
        super.onDestroy();
    }
}
