package com.albevik.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UploadReceiver extends BroadcastReceiver {
    /**
     * Receives upload progress broadcasts and forwards each one to the callback, which may be
     * null.
     */
    public interface UploadCallback {
        void onProgress(String fileId, String romotePath, int state, int percent);
    }
    public UploadCallback listener;

    public UploadReceiver(UploadCallback listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set, so a null callback is allowed.
     */
    public final void dispatchProgress(String fileId, String romotePath, int state, int percent) {
        if (null != listener) {
            listener.onProgress(fileId, romotePath, state, percent);
        }
    }

    /**
     * This method is called when the BroadcastReceiver is receiving
     * an Intent broadcast.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String fileId = intent.getStringExtra("fileId");
        String romotePath = intent.getStringExtra("romotePath");
        // A broadcast without a "state" extra is reported as state 111, and one without "percent"
        // as 0.
        int state = intent.getIntExtra("state", 111);
        int percent = intent.getIntExtra("percent", 0);
        dispatchProgress(fileId, romotePath, state, percent);
    }
}
