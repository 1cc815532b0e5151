/*
 * Static factories for two views, a VideoView wired to its own MediaController and a bare
 * TextView, plus a lifecycle observer whose callbacks only log the event name.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.lib.listener.MyLifecycleObserver;
import com.zenlavex.lib.utils.LogUtils;

public class FloatViewManager implements MyLifecycleObserver {
    public static View createVideoView(Context context) {
        VideoView videoView = new VideoView(context);
        MediaController mediaController = new MediaController(context);
        // The controller and the video view point at each other, so the controller's play, pause
        // and seek buttons drive this view.
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        return videoView;
    }

    /**
     * The floating view laid over a list row; the caller sets its text, colours and position.
     */
    public static View createFloatView(Context context) {
        return new TextView(context);
    }

    @Override
    public void onCreated() {
        LogUtils.e("==============>onCreated");
    }

    @Override
    public void onStart() {
        LogUtils.e("==============>onStart");
    }

    @Override
    public void onResume() {
        LogUtils.e("==============>onResume");
    }

    @Override
    public void onPause() {
        LogUtils.e("==============>onPause");
    }

    @Override
    public void onStop() {
        LogUtils.e("==============>onStop");
    }

    @Override
    public void onDestory() {
        LogUtils.e("==============>onDestory");
    }

    @Override
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {
        // Logs the same fixed text whatever the event, so source and event are not recorded.
        LogUtils.e("==============>onAny");
    }
}
