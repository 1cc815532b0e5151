/*
 * Hosts a RecordVideoView that captures a photo, a video or either, configured from Intent extras
 * written by start. The mode enum travels as an int code and is decoded back in readIntent, which
 * must run before the view is configured in onCreate. The finished path is passed to the callback
 * held by RecordPermissionHelper, if one is set, and the activity then closes through
 * onBackPressed.
 */
package com.albevik.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.util.RecordPermissionHelper;

import com.albevik.base.R;
import com.albevik.base.widget.RecordVideoView;

public class RecordActivity extends AppCompatActivity {
    public final static String TAG = RecordActivity.class.getSimpleName();
    public int maxDuration;
    public boolean showPreview;
    public RecordVideoView videoView;
    public RecordVideoView.RecordMode recordMode;

    /**
     * IMAGE maps to 0 and RECORD to 1; any other mode, including null, maps to 2, which readIntent
     * turns into BOTH.
     */
    public static int toModeCode(RecordVideoView.RecordMode recordMode) {
        if (recordMode == RecordVideoView.RecordMode.IMAGE)
            return 0;
        else if (recordMode == RecordVideoView.RecordMode.RECORD)
            return 1;
        return 2;
    }

    public static void start(Context context, RecordVideoView.RecordMode mode, int maxTime, boolean onlyRecord) {
        Intent starter = new Intent(context, RecordActivity.class);
        starter.putExtra("mode", toModeCode(mode));
        starter.putExtra("maxTime", maxTime);
        // The onlyRecord argument is stored under "preview", becomes showPreview and is passed to
        // setEnablePhotoPreview.
        starter.putExtra("preview", onlyRecord);
        context.startActivity(starter);
    }

    public void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            int mode = intent.getIntExtra("mode", 0);
            recordMode = mode == 0 ? RecordVideoView.RecordMode.IMAGE : (mode == 1 ? RecordVideoView.RecordMode.RECORD : RecordVideoView.RecordMode.BOTH);
            // Missing extras fall back to IMAGE mode, a max duration of 60 and preview enabled;
            // with a null intent the fields keep Java defaults (null mode, 0, false).
            maxDuration = intent.getIntExtra("maxTime", 60);
            showPreview = intent.getBooleanExtra("preview", true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        setContentView(R.layout.activity_record);
        videoView = findViewById(R.id.recordVideoView);
        videoView.setEnablePhotoPreview(showPreview);
        videoView.setMode(recordMode);
        videoView.setMaxDuration(maxDuration);
        // Registering the view lets it follow this activity's lifecycle events.
        getLifecycle().addObserver(videoView);
        videoView.setOnCloseClickListener(this::goBack);
        videoView.setOnCompleteClickListener(this::finishWithResult);
    }

    private void goBack() {
        onBackPressed();
    }

    private void finishWithResult(String imgOrVideoPath) {
        Log.e(TAG,"onComplete: ++++++++++++++++>>>"+imgOrVideoPath);
        // Without a registered callback the path is only logged and the activity still closes.
        if (RecordPermissionHelper.getCallback() != null) {
            RecordPermissionHelper.getCallback().onResult(imgOrVideoPath);
        }
        onBackPressed();
    }


}
