/*
 * Stacks a SurfaceView and an overlay ImageView in one frame and drives an
 * android.hardware.Camera, a MediaRecorder and a MediaPlayer against that surface. The surface
 * callbacks gate everything: surfaceCreated opens the camera and starts the preview, and
 * surfaceDestroyed stops recording and playback and releases the camera. Recording unlocks the
 * camera for MediaRecorder, and releaseRecorder locks it again. A main-thread Handler runs a
 * one-second tick that reports progress and stops at maxDuration. Playback releases the camera, so
 * startPreview must be called afterwards to get the camera back; videoPath is shared by recording
 * and playback.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera view of RecordVideoView: previews the camera, takes a JPEG photo or records an MP4
 * video (with a progress tick each second up to the maximum duration) into the app's cache
 * folder, and plays the recorded video back.
 */
public class RecordView extends FrameLayout implements SurfaceHolder.Callback {

    public interface OnTakePhotoListener {
        void onPhotoTaken(String photoPath);
    }

    public interface OnRecordListener {
        /** Both in seconds. */
        void onProgress(int totalDuration, int currentDuration);

        void onFinish(String videoPath);
    }

    public interface OnPlayingListener {
        /** progress 0..100, time: milliseconds played. */
        void onPlaying(int progress, long time);
    }

    /**
     * Bound to the main looper, so both ticks and the listener calls made from them run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    /**
     * Covers the surface with the taken photo when enablePhotoPreview is set; startPreview and
     * resetPhoto hide it.
     */
    private final ImageView photoView;
    private Camera camera;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private OnTakePhotoListener photoListener;
    private OnRecordListener recordListener;
    private OnPlayingListener playingListener;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * True between surfaceCreated and surfaceDestroyed. startPreview does nothing without it, and
     * surfaceCreated calls startPreview again.
     */
    private boolean surfaceReady;
    private boolean enablePhotoPreview = true;
    private int maxDuration = 60;
    /**
     * Counts ticks since recording started, so it lags real time by at most one second.
     */
    private int recordedSeconds;
    /**
     * Set in startRecord and cleared on cancel or on a failed stop; startPlay needs it to be
     * non-null.
     */
    private String videoPath;
    private String photoPath;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setVisibility(GONE);
        addView(photoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registering the callback here makes the preview start by itself once the surface exists.
        surfaceView.getHolder().addCallback(this);
    }

    public void setOnTakePhotoListener(OnTakePhotoListener listener) {
        photoListener = listener;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        recordListener = listener;
    }

    public void setOnPlayingListener(OnPlayingListener listener) {
        playingListener = listener;
    }

    /** Whether a taken photo stays on screen until reset. */
    public void setEnablePhotoPreview(boolean enable) {
        enablePhotoPreview = enable;
    }

    /** In seconds. */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = Math.max(1, maxDuration);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopRecord();
        stopPlay();
        releaseCamera();
    }

    public void startPreview() {
        photoView.setVisibility(GONE);
        // The photo view is hidden even when the surface is not ready yet.
        if (!surfaceReady) return;
        if (camera == null) {
            try {
                camera = openCamera(cameraFacing);
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Rotates the preview by a fixed 90 degrees for either facing. startRecord sets the file's
        // orientation hint separately: 270 for the front camera, 90 for the back.
        camera.setDisplayOrientation(90);
        camera.startPreview();
    }

    private Camera openCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return Camera.open(i);
        }
        // When no camera has the wanted facing, it falls back to Camera.open(), which opens the
        // first back camera. That call can return null, and startPreview checks for that.
        return Camera.open();
    }

    public void switchCamera() {
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // The old camera must be released before the other one is opened; startPreview then opens
        // the camera for the new facing.
        releaseCamera();
        startPreview();
    }

    public void setFlashModeOn(boolean on) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        // Torch mode keeps the light on steadily instead of firing it once for a shot.
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void takePhoto() {
        if (camera == null) return;
        // The JPEG callback runs later. The file is named and written only then, so photoPath
        // changes when the data arrives and not when takePhoto is called.
        camera.takePicture(null, null, (data, cam) -> {
            photoPath = newFile(".jpg").getAbsolutePath();
            try (FileOutputStream out = new FileOutputStream(photoPath)) {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
                // If the write fails there is no preview and no listener call, but photoPath still
                // names the file.
                return;
            }
            if (enablePhotoPreview) {
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                photoView.setImageBitmap(bitmap);
                photoView.setVisibility(VISIBLE);
            }
            if (photoListener != null) photoListener.onPhotoTaken(photoPath);
        });
    }

    public void resetPhoto() {
        photoView.setImageBitmap(null);
        photoView.setVisibility(GONE);
        // Deletes the photo file, so the path handed to onPhotoTaken is no longer valid after a
        // reset.
        if (photoPath != null) new File(photoPath).delete();
        photoPath = null;
    }

    public void startRecord() {
        if (camera == null) return;
        videoPath = newFile(".mp4").getAbsolutePath();
        // The camera must be unlocked before MediaRecorder can use it; releaseRecorder locks it
        // again.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        // MediaRecorder needs its sources set first, then the output format, then the encoders.
        // Setting them in any other order throws an IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setOrientationHint(cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
        recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        recorder.setOutputFile(videoPath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            return;
        }
        recordedSeconds = 0;
        // The first tick comes after one second, so onProgress first reports a current value of 0
        // at the 1 s mark.
        handler.postDelayed(tick, 1000);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Progress is reported before the count goes up. With maxDuration 3 the calls are
            // (3,0), (3,1) and (3,2), and then stopRecord runs at the third tick.
            if (recordListener != null) recordListener.onProgress(maxDuration, recordedSeconds);
            recordedSeconds++;
            if (recordedSeconds >= maxDuration) {
                stopRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void stopRecord() {
        handler.removeCallbacks(tick);
        if (recorder == null) return;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, such
            // as right after start. In that case the file is deleted and onFinish is not called.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            if (videoPath != null) new File(videoPath).delete();
            videoPath = null;
            return;
        }
        releaseRecorder();
        // Also reached when the tick hits maxDuration, so onFinish fires for a manual stop and for
        // a timed stop alike.
        if (recordListener != null) recordListener.onFinish(videoPath);
    }

    public void cancelRecord() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing was recorded yet
            }
            releaseRecorder();
        }
        // Deletes whatever video videoPath names, including one that has already finished.
        if (videoPath != null) new File(videoPath).delete();
        videoPath = null;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            // reset before release returns the recorder to idle, and the lock that follows lets
            // the preview keep using the camera.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) camera.lock();
    }

    public void startPlay() {
        if (videoPath == null) return;
        // The camera and the player draw on the same surface, so the camera is released first.
        releaseCamera();
        player = new MediaPlayer();
        try {
            player.setDataSource(videoPath);
            player.setDisplay(surfaceView.getHolder());
            player.setOnCompletionListener(mp -> {
                handler.removeCallbacks(playTick);
                // On completion it reports 100 with the full duration; the tick never goes above
                // 99, so 100 only comes from here.
                if (playingListener != null) playingListener.onPlaying(100, mp.getDuration());
            });
            player.prepare();
            player.start();
            handler.post(playTick);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private final Runnable playTick = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            // Using at least 1 avoids dividing by zero while the duration is unknown or zero.
            int duration = Math.max(player.getDuration(), 1);
            int position = player.getCurrentPosition();
            if (playingListener != null) playingListener.onPlaying(Math.min(99, position * 100 / duration), position);
            // Repeats every 200 ms until stopPlay, completion, or a null player ends it.
            handler.postDelayed(this, 200);
        }
    };

    public void stopPlay() {
        handler.removeCallbacks(playTick);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private File newFile(String extension) {
        // Prefers the external cache directory and falls back to the internal cache; files go into
        // a "record" subfolder named by the current time in milliseconds.
        File dir = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir(), "record");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + extension);
    }
}
