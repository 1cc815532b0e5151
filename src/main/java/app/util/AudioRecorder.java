/*
 * Records microphone audio into uniquely named .m4a files under one directory, one recording at a
 * time per instance. startRecording creates the directory if needed, generates a fresh UUID name,
 * tears down any recorder left from before, configures MIC input with MPEG-4/AAC, and calls the
 * listener with the file name once recording has started. stopRecording ends and releases the
 * current recorder. deleteRecording also removes the file whose path startRecording stored. The
 * recorder, the recording flag, the path and the name are fields shared by these calls, so the
 * latest start decides what a later stop or delete acts on.
 */
package app.util;

import android.media.MediaRecorder;

import com.zenlavex.lib.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AudioRecorder {
    public static AudioRecorder instance;
    public MediaRecorder recorder;
    /**
     * Set to false at the start of each startRecording and to true only after start() returns;
     * stopRecording leaves it unchanged.
     */
    public boolean recording;
    /**
     * Absolute path of the latest file; deleteRecording nulls it after deleting, so a second
     * delete only stops the recorder.
     */
    public String filePath;
    public String saveDir;

    public String fileName;

    public void setListener(RecordingListener listener) {
        this.listener = listener;
    }

    public interface RecordingListener {
        void onRecordingStarted(String fileName);
    }

    public RecordingListener listener;

    /**
     * Only the saveDir of the first call is kept; later calls return the same instance whatever
     * directory they pass. The second null check inside the lock keeps two first calls that race
     * from building two instances.
     */
    public static AudioRecorder getInstance(String saveDir) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(saveDir);
                }
            }
        }
        return instance;
    }


    public AudioRecorder(String saveDir) {
        this.saveDir = saveDir;
    }

    /**
     * Stops first so the recorder has let go of the file before it is deleted; the boolean from
     * delete() is ignored, so a failed delete is silent.
     */
    public void deleteRecording() {
        stopRecording();
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
    }

    /**
     * Stores the name in the field as well as returning it, so fileName tracks the latest
     * generated file.
     */
    public final String generateFileName() {
        String fileName = UUID.randomUUID().toString() + ".m4a";
        this.fileName = fileName;
        return fileName;
    }

    /**
     * 录音
     */
    public void startRecording() {
        try {
            recording = false;
            File dir = new File(saveDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileName = generateFileName();
            File file = new File(dir, fileName);
            filePath = file.getAbsolutePath();
            LogUtils.i(filePath);

            // A recorder left from an earlier start is stopped and released before a new one is
            // built; a RuntimeException from stop() is only logged, so release() still runs.
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                recorder.release();
                recorder = null;
            }
            recorder = new MediaRecorder();
            recorder.setOutputFile(file.getAbsolutePath());
            /*设置声音来源*/
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            /*设置输出格式*/
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            /*设置声音编码*/
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //准备开始录制
            recorder.prepare();
            // prepare() must succeed before start(). If either throws IllegalStateException or
            // IOException, the catches below leave recording false and the listener is not called.
            recorder.start();
            String prepareMessage = "prepareAudio: " + saveDir + "  2time6=" + System.currentTimeMillis();
            recording = true;
            if (listener != null) {
                listener.onRecordingStarted(fileName);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        if (recorder != null) {
            // Listeners and preview are cleared before stop() so no callbacks reach this object
            // during teardown.
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            try {
                recorder.stop();
            } catch (IllegalStateException e) {
                //没开始录音时stop 会引发这个异常停止失败
                recorder = null;
                // After a failed stop the field gets a fresh MediaRecorder, so the release() below
                // has an object to act on before the field is nulled.
                recorder = new MediaRecorder();
            }
            recorder.release();
            recorder = null;
        }
    }
}
