/*
 * Takes a streamed response body, copies it to a file and reports progress after each chunk.
 * Subclasses implement onProgress and the String form of onError. Errors from Rx and I/O failures
 * during the copy both end up in that onError. The copy runs inside onNext, on whatever thread
 * delivers the body, and onComplete adds nothing.
 */
package app.net.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 下载观察者: writes the downloaded body to filePath and reports the progress as it goes.
 */
public abstract class ProgressObserver implements Observer<ResponseBody> {

    private final String filePath;

    public ProgressObserver(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @param current  bytes written so far
     * @param total    content length, -1 when unknown
     * @param progress 0-100
     * @param done     the whole body is written
     * @param path     the file written to
     */
    public abstract void onProgress(long current, long total, float progress, boolean done, String path);

    public abstract void onError(String message);

    @Override
    public void onSubscribe(@Nullable Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        File file = new File(filePath);
        // Missing parent directories are created first. If that fails, opening the output stream
        // below throws an IOException.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // contentLength is -1 when the server sends no length, which keeps the percentage at 0
        // until the final report of 100.
        long total = body.contentLength();
        long current = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // For example, 4096 of 16384 bytes reports 25.0. The check on total prevents
                // dividing by -1 or 0.
                onProgress(current, total, total > 0 ? current * 100f / total : 0f, false, filePath);
            }
            out.flush();
            // The last report always carries 100 and done set to true, even when the length was
            // unknown.
            onProgress(current, total, 100f, true, filePath);
        } catch (IOException e) {
            // A read or write failure skips the done report and passes on only the message, which
            // may be null.
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
