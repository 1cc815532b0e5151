/*
 * Runs upload and cancel requests one at a time on the IntentService worker thread, in the order
 * the intents arrive. startUpload and cancelUpload pack an action and extras into explicit
 * intents, and onHandleIntent unpacks them. An upload hands the work to UploadHelper and stores
 * the returned Disposable in the shared UploadHelper.disposables map under the file id, which is
 * the only handle a later cancel uses. A cancel stops the shared ffmpeg instance only when no
 * other stored task is still live, then disposes the file's task.
 */
package com.albevik.base.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.util.UploadHelper;

import io.reactivex.disposables.Disposable;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class UploadService extends IntentService {

    /**
     * Any action other than ACTION_UPLOAD, including a null action, is handled as a cancel.
     */
    private static final String ACTION_UPLOAD = "com.albevik.base.service.action.upload";
    private static final String ACTION_CANCLE = "com.albevik.base.service.action.cancle";

    /**
     * Keys shared by the static starters and onHandleIntent; both sides must use the same
     * constants.
     */
    private static final String EXTRA_FILE_PATH = "com.albevik.base.service.extra.filePath";
    private static final String EXTRA_FILE_ID = "com.albevik.base.service.extra.fileId";
    private static final String EXTRA_COMPRESS = "com.albevik.base.service.extra.compress";
    private static final String EXTRA_MEDIA_TYPE = "com.albevik.base.service.extra.mediaType";

    public UploadService() {
        super("UploadService");
    }

    /**
     * Starts this service to upload the given file. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startUpload(Context context, String filePath, String fileId, int mediaType, boolean compress) {
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(ACTION_UPLOAD);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_FILE_ID, fileId);
        intent.putExtra(EXTRA_MEDIA_TYPE, mediaType);
        intent.putExtra(EXTRA_COMPRESS, compress);
        context.startService(intent);
    }

    /**
     * Only the file id is sent, since cancelling looks the task up by id alone.
     */
    public static void cancelUpload(Context context, String fileId) {
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(ACTION_CANCLE);
        intent.putExtra(EXTRA_FILE_ID, fileId);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Read before branching because both actions need the file id.
            String fileId = intent.getStringExtra(EXTRA_FILE_ID);
            if (ACTION_UPLOAD.equals(action)) {
                final String filePath = intent.getStringExtra(EXTRA_FILE_PATH);
                // A missing media type defaults to 4, which goes to the breakpoint upload; a
                // missing compress flag defaults to true.
                int mediaType = intent.getIntExtra(EXTRA_MEDIA_TYPE, 4);
                boolean compress = intent.getBooleanExtra(EXTRA_COMPRESS, true);
                runUploadTask(filePath, fileId, mediaType, compress);
            } else {
                stopFfmpegTask(fileId);
            }
        }
    }

    /**
     * When fileId has a stored task, the shared ffmpeg instance is stopped only if no other
     * file's task is still running, so another file's compression is not aborted. The stored task
     * is disposed afterwards.
     */
    public final void stopFfmpegTask(String fileId) {
        // An id with no stored task is ignored, so cancelling twice or before an upload does
        // nothing.
        if (UploadHelper.disposables.containsKey(fileId)) {
            boolean othersRunning = false;
            // Example: with a live task for "a" and a disposed one for "b", cancelling "b" sees
            // "a" running and leaves ffmpeg alone, while cancelling "a" sees only a disposed task
            // and stops ffmpeg.
            for (String id : UploadHelper.disposables.keySet()) {
                othersRunning |= !id.equals(fileId) && !UploadHelper.disposables.get(id).isDisposed();
            }
            if (!othersRunning) {
                // exit is called before onClean.
                RxFFmpegInvoke.getInstance().exit();
                RxFFmpegInvoke.getInstance().onClean();
            }
            // The entry stays in the map after disposal, so later checks count it as finished
            // rather than missing.
            disposeTask(fileId);
        }
    }

    public final void disposeTask(String fileId) {
        Disposable disposable = UploadHelper.disposables.get(fileId);
        // Null or already disposed tasks are skipped, so repeated cancels are harmless.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void runUploadTask(String filePath, String fileId, int mediaType, boolean compress) {
        // Only type 1 uses the plain upload with the compress flag; types 2 and 3 and every other
        // value use the breakpoint upload with the type passed through, and compress is not used
        // there.
        if (mediaType == 1) {
            Disposable disposable = UploadHelper.upload(this, filePath, fileId, compress);
            // put replaces any earlier task stored under the same file id, so that earlier task
            // can no longer be cancelled through the map.
            UploadHelper.disposables.put(fileId, disposable);
        } else if (mediaType == 2) {
            Disposable disposable = UploadHelper.uploadBreakpoint(this, filePath, fileId, mediaType);
            UploadHelper.disposables.put(fileId, disposable);
        } else if (mediaType == 3) {
            Disposable disposable = UploadHelper.uploadBreakpoint(this, filePath, fileId, mediaType);
            UploadHelper.disposables.put(fileId, disposable);
        } else {
            Disposable disposable = UploadHelper.uploadBreakpoint(this, filePath, fileId, mediaType);
            UploadHelper.disposables.put(fileId, disposable);
        }
    }
}
