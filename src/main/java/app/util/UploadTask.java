/*
 * Holds upload arguments so the upload can be queued and started later; run passes them unchanged
 * to UploadService.startUpload.
 */
package app.util;

import android.content.Context;

import com.albevik.base.service.UploadService;

public class UploadTask implements Runnable {
    public Context context;
    public String filePath;
    public String fileId;
    public int mediaType;
    /**
     * Receives the compress flag from UploadScheduler.enqueueUpload.
     */
    public boolean forceUpload;

    public UploadTask(Context context, String filePath, String fileId, int mediaType, boolean forceUpload) {
        this.context = context;
        this.filePath = filePath;
        this.fileId = fileId;
        this.mediaType = mediaType;
        this.forceUpload = forceUpload;
    }


    @Override
    public void run() {
        UploadService.startUpload(context, filePath, fileId, mediaType, forceUpload);
    }
}
