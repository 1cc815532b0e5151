// Stand-in for RxFFmpeg's io.microshow.rxffmpeg.RxFFmpegInvoke: no codecs here, so a command copies its input to its output.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private boolean debug;
    private volatile boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Runs an "ffmpeg ... -i in ... out" command; returns 0 on success, 1 on failure. */
    public int runCommand(String[] command, IFFmpegListener listener) {
        cancelled = false;
        String in = null;
        // Only the last -i value and the final argument are read; every other option is ignored
        // here, where RxFFmpeg would apply them.
        for (int i = 0; i < command.length - 1; i++) {
            if ("-i".equals(command[i])) in = command[i + 1];
        }
        String out = command.length > 0 ? command[command.length - 1] : null;
        if (in == null || out == null || !new File(in).isFile()) {
            if (listener != null) listener.onError("no input file");
            return 1;
        }
        long start = System.currentTimeMillis();
        File src = new File(in);
        try (InputStream is = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            long done = 0;
            int n;
            while ((n = is.read(buf)) > 0) {
                if (cancelled) {
                    if (listener != null) listener.onCancel();
                    return 1;
                }
                os.write(buf, 0, n);
                done += n;
                if (listener != null) {
                    listener.onProgress((int) (done * 100 / Math.max(1, src.length())), System.currentTimeMillis() - start);
                }
            }
        } catch (IOException e) {
            if (listener != null) listener.onError(e.getMessage());
            return 1;
        }
        if (listener != null) listener.onFinish();
        return 0;
    }

    public void exit() {
        cancelled = true;
    }

    public void onClean() {
        cancelled = false;
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
