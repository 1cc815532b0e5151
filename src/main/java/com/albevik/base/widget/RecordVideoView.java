/*
 * A full-screen camera panel for taking a photo or recording a video, with controls that step
 * through four states: idle, capturing, captured and playing. Clicks on the on-screen controls and
 * callbacks from the embedded RecordView change the shared state field, and each change is
 * followed by updateControls, which shows or hides the buttons for the current state and mode.
 * Capture results arrive through onFinish or onPhotoTaken, which store the file path and move to
 * the captured state. The lifecycle methods only run once the view is registered as an observer of
 * a LifecycleOwner; pausing cancels any recording, stops playback and releases the camera.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.albevik.base.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RecordVideoView extends FrameLayout implements View.OnClickListener, RecordView.OnRecordListener, RecordView.OnTakePhotoListener, LifecycleObserver {

    /**
     * Formats elapsed time as minutes and seconds. initView sets its time zone to UTC, so a Date
     * of 65000 ms prints as 01:05 and not as a local clock time.
     */
    public SimpleDateFormat mTimeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    public RecordView recordView;
    public ImageView coverImage;
    public ImageView closeButton;
    public AppCompatCheckBox lightSwitch;
    public ImageView cameraSwitch;
    public LinearLayout retryContainer;
    public TextView retryText;
    public LinearLayout recordContainer;
    public ImageView recordingIcon;
    public TextView recordingText;
    public LinearLayout sureContainer;
    public TextView sureText;
    public TextView timeText;
    public LinearLayout progressContainer;
    public ProgressBar progressBar;

    public OnCloseClickListener closeListener;

    public OnCompleteClickListener completeListener;

    /**
     * 0 : idle
     * 1 : recording or photo capture
     * 2 : captured, ready to play
     * 3 : playing
     */
    public int state = 0;

    /**
     * Last flash setting sent to the RecordView. It flips on each light-switch click and starts
     * off.
     */
    public boolean flashOn;

    /**
     * Path of the last capture. It holds the photo path as well as the video path, and it is
     * passed unchanged to the complete listener.
     */
    public String videoPath;

    /**
     * Chooses which RecordView call startCapture, reset and retry make. BOTH matches neither IMAGE
     * nor RECORD in those branches, while the labels treat it like RECORD.
     */
    public RecordMode mode = RecordMode.IMAGE;

    /**
     * Together with lastClickTime, this lets isDoubleClick drop repeat clicks on the same control.
     */
    public View lastClickView;

    public long lastClickTime;

    /**
     * Cached cover image for the current video. onFinish clears it so that showCover builds a new
     * one from the new path.
     */
    public Bitmap thumbnail;

    public RecordVideoView(@NonNull Context context) {
        this(context, null);
    }

    public RecordVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RecordVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Called with durations in whole seconds. The +1 counts the current second as done: with total
     * 10 and current 4 the bar shows 50 and the text 00:05. totalDuration must be non-zero, since
     * integer division by zero throws.
     */
    @Override
    public void onProgress(int totalDuration, int currentDuration) {
        Log.e("TAG", "onProgress: currentDuration=" + currentDuration);
        Log.e("TAG", "onProgress: progress=" + currentDuration * 100 / totalDuration);
        progressBar.setProgress((currentDuration + 1) * 100 / totalDuration);
        timeText.setText(mTimeFormat.format(new Date((currentDuration + 1) * 1000)));
    }

    @Override
    public void onFinish(String videoPath) {
        // updateControls runs before the cover is set up. thumbnail is cleared so that showCover
        // decodes a frame from this video and does not reuse an earlier one.
        Log.e("TAG", "onFinish: "+ videoPath );
        progressBar.setProgress(100);
        state = 2;
        this.videoPath = videoPath;
        updateControls();
        thumbnail = null;
        showCover();
    }

    @Override
    public void onPhotoTaken(String photoPath) {
        // Unlike onFinish, no cover is shown here; the photo path takes the place of the video
        // path.
        state = 2;
        this.videoPath = photoPath;
        updateControls();
    }

    public final void hideCover() {
        coverImage.setVisibility(View.GONE);
    }

    /**
     * Registers this view for both photo and recording callbacks. Without this, state never leaves
     * 1 after a capture.
     */
    public final void bindRecordListeners() {
        recordView.setOnTakePhotoListener(this);
        recordView.setOnRecordListener(this);
    }

    public final void initView(Context context) {
        // The layout must be inflated into this view before any findViewById below, or every
        // lookup returns null.
        LayoutInflater.from(context).inflate(R.layout.record_view, this);
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        recordView = findViewById(R.id.recordView);
        coverImage = findViewById(R.id.imageCover);
        closeButton = findViewById(R.id.recordClose);
        lightSwitch = findViewById(R.id.switchLight);
        cameraSwitch = findViewById(R.id.switchCamera);
        retryContainer = findViewById(R.id.retryContainer);
        retryText = findViewById(R.id.retryText);
        recordContainer = findViewById(R.id.recordContainer);
        recordingIcon = findViewById(R.id.recording);
        recordingText = findViewById(R.id.recordingText);
        sureContainer = findViewById(R.id.sureContainer);
        sureText = findViewById(R.id.recordSure);
        timeText = findViewById(R.id.recordTime);
        progressContainer = findViewById(R.id.progressContainer);
        progressBar = findViewById(R.id.recordProgress);

        closeButton.setOnClickListener(this);
        lightSwitch.setOnClickListener(this);
        cameraSwitch.setOnClickListener(this);
        retryContainer.setOnClickListener(this);
        recordingIcon.setOnClickListener(this);
        sureContainer.setOnClickListener(this);

        // updateControls runs last, once every control has been found, so that the layout starts
        // in the idle state.
        bindRecordListeners();

        updateControls();
    }

    /**
     * For BOTH neither branch runs, so no capture starts even though onClick has already set state
     * to 1.
     */
    public final void startCapture() {
        if (mode == RecordMode.IMAGE) {
            recordView.takePhoto();
        } else if (mode == RecordMode.RECORD) {
            recordView.startRecord();
        }
    }

    /**
     * Resets the state before updateControls runs, so the controls match idle. Preview restarts
     * after the photo or recording is discarded.
     */
    public void reset() {
        state = 0;
        if (mode == RecordMode.IMAGE) {
            recordView.resetPhoto();
        } else if (mode == RecordMode.RECORD) {
            recordView.cancelRecord();
        }
        recordView.startPreview();
        updateControls();
    }

    /**
     * A click counts as a repeat when it hits the same view within 1000 ms of the last accepted
     * click. A rejected click does not update the timestamp, so a click at 0 ms is accepted, one
     * at 600 ms is dropped and one at 1200 ms is accepted. Math.abs also catches clock changes in
     * either direction.
     */
    public final boolean isDoubleClick(View v) {
        if (lastClickView != null && lastClickView == v) {
            long now = System.currentTimeMillis();
            if (Math.abs(lastClickTime - now) < 1_000) {
                return true;
            }
        }

        lastClickView = v;
        lastClickTime = System.currentTimeMillis();

        return false;
    }

    /**
     * Decodes a mini-size frame only when nothing is cached, so repeated resumes reuse the same
     * bitmap.
     */
    public final void showCover() {
        if (thumbnail == null) {
            Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
            thumbnail = videoThumbnail;
            coverImage.setImageBitmap(videoThumbnail);
        }
        coverImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Repeat clicks are dropped before anything else, so the cover also stays as it is.
        if (isDoubleClick(v)) {
            return;
        }

        // Every accepted click hides the cover, including the play click in state 2.
        hideCover();

        // With no close listener set, the close click matches no later branch and only hides the
        // cover.
        if (v == closeButton && closeListener != null) {
            closeListener.onClick();
        } else if (v == cameraSwitch) {
            recordView.switchCamera();
            state = 0;
            updateControls();
        } else if (v == lightSwitch) {
            flashOn = !flashOn;
            recordView.setFlashModeOn(flashOn);
        } else if (v == retryContainer) {
            state = 0;
            if (mode == RecordMode.IMAGE) {
                recordView.resetPhoto();
            } else if (mode == RecordMode.RECORD) {
                recordView.cancelRecord();
            }
            recordView.startPreview();
            updateControls();
        } else if (v == recordingIcon) {
            // State 0 moves to 1, and 1 goes back to 0 on stop. State 2 starts playback and moves
            // to 3, while state 3 stops playback and returns to 2. The updateControls call after
            // the chain redraws for whichever state was reached.
            if (state == 0) {
                state = 1;
                startCapture();
            } else if (state == 1) {
                // onFinish sets state to 2 and updates the path once the recorder reports the
                // finished file; a stop that fails reports nothing and leaves the view idle.
                state = 0;
                stopRecording();
            } else if (state == 2) {
                // The listener is set before startPlay so that no early progress update is lost.
                // The time passed to the listener is formatted as milliseconds. Reaching 100 ends
                // playback on its own and returns the controls to the captured state.
                recordView.setOnPlayingListener((progress, time) -> {
                    progressBar.setProgress(progress);
                    timeText.setText(mTimeFormat.format(new Date(time)));
                    if (progress == 100) {
                        state = 2;
                        updateControls();
                    }
                });
                recordView.startPlay();
                state = 3;
            } else if (state == 3) {
                recordView.stopPlay();
                state = 2;
            }
            updateControls();
        } else if (v == sureContainer) {
            if (completeListener != null) {
                completeListener.onComplete(videoPath);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreated() {
        Log.e("====>", "oncreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){

    }

    /**
     * Releases the camera when the owner is destroyed. onPause has usually released it already.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        Log.e("====>", "onDestory");
        recordView.releaseCamera();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // An unfinished recording is discarded rather than stopped, so no onFinish follows.
        // Playback is stopped but the capture is kept.
        if (state == 1) {
            recordView.cancelRecord();
            state = 0;
            updateControls();
        }
        if (state == 3) {
            recordView.stopPlay();
            state = 2;
            updateControls();
        }
        // The camera is released on every pause. Nothing here reopens it on resume.
        recordView.releaseCamera();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Restores the cover for a kept capture, which was hidden when the camera went into the
        // background.
        if (state == 2) {
            showCover();
        } else {
            hideCover();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner source, Lifecycle.Event event){

    }

    /**
     * Only asks the recorder to stop. The state moves to 2 later, when onFinish is called.
     */
    public final void stopRecording() {
        recordView.stopRecord();
    }

    public final void startBlinkAnimation() {
        // Scales between 95% and 110% about the icon's centre. Each direction takes one second,
        // the direction reverses, and it repeats until clearAnimation is called.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.95f, 1.1f, 0.95f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1_000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        recordingIcon.startAnimation(scaleAnimation);
    }

    public final void stopBlinkAnimation() {
        recordingIcon.clearAnimation();
    }

    /**
     * Each state sets the visibility of the containers it needs. In state 1 under IMAGE mode the
     * icon and its label are left as they were.
     */
    public final void updateControls() {
        if (state == 0) {
            retryContainer.setVisibility(View.INVISIBLE);
            recordContainer.setVisibility(View.VISIBLE);
            sureContainer.setVisibility(View.INVISIBLE);
            progressContainer.setVisibility(View.INVISIBLE);
            lightSwitch.setVisibility(View.VISIBLE);
            cameraSwitch.setVisibility(View.VISIBLE);
            recordingText.setText(mode == RecordMode.IMAGE ? "拍照" : "开始录制");
            recordingIcon.setImageResource(R.drawable.filding_ll);
            stopBlinkAnimation();
        } else if (state == 1) {
            retryContainer.setVisibility(View.INVISIBLE);
            recordContainer.setVisibility(View.VISIBLE);
            sureContainer.setVisibility(View.INVISIBLE);
            if (mode == RecordMode.IMAGE) {
                progressContainer.setVisibility(View.INVISIBLE);
            } else {
                progressContainer.setVisibility(View.VISIBLE);
                recordingIcon.setImageResource(R.drawable.await_l);
                recordingText.setText("完成录制");
                startBlinkAnimation();
            }
        } else if (state == 2) {
            retryContainer.setVisibility(View.VISIBLE);
            // A photo has nothing to play, so IMAGE mode hides the play control while still
            // offering retry and confirm.
            if (mode == RecordMode.IMAGE) {
                recordContainer.setVisibility(View.INVISIBLE);
            } else {
                recordContainer.setVisibility(View.VISIBLE);
            }
            sureContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.INVISIBLE);
            lightSwitch.setVisibility(View.INVISIBLE);
            cameraSwitch.setVisibility(View.INVISIBLE);
            retryText.setText(mode == RecordMode.IMAGE ? "重新拍照" : "重新录制");
            recordingIcon.setImageResource(R.drawable.begin_l);
            recordingText.setText("播放");
            stopBlinkAnimation();
        } else if (state == 3) {
            // The flash and camera switches are hidden while playing, so a capture cannot start
            // over playback.
            retryContainer.setVisibility(View.INVISIBLE);
            recordContainer.setVisibility(View.VISIBLE);
            sureContainer.setVisibility(View.INVISIBLE);
            lightSwitch.setVisibility(View.INVISIBLE);
            cameraSwitch.setVisibility(View.INVISIBLE);
            if (mode == RecordMode.IMAGE) {
                progressContainer.setVisibility(View.INVISIBLE);
            } else {
                progressContainer.setVisibility(View.VISIBLE);
            }
            recordingIcon.setImageResource(R.drawable.await_l);
            recordingText.setText("正在播放");
            startBlinkAnimation();
        }
    }

    public void setEnablePhotoPreview(boolean enable) {
        recordView.setEnablePhotoPreview(enable);
    }

    public void setMaxDuration(int maxDuration) {
        recordView.setMaxDuration(maxDuration);
    }

    /**
     * Only the idle label is refreshed here; other controls update on the next updateControls.
     * Call this before capture starts, since the current state is not reset.
     */
    public void setMode(RecordMode mode) {
        this.mode = mode;
        recordingText.setText(mode == RecordMode.IMAGE ? "拍照" : "开始录制");
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeListener = listener;
    }

    public void setOnCompleteClickListener(OnCompleteClickListener listener) {
        completeListener = listener;
    }

    public interface OnCloseClickListener {
        void onClick();
    }

    /**
     * Receives videoPath, which for a photo capture holds the photo path.
     */
    public interface OnCompleteClickListener {
        void onComplete(String videoPath);
    }

    public enum RecordMode {
        IMAGE, RECORD, BOTH,
    }
}
