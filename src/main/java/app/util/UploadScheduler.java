/*
 * Turns media items into UploadTask runnables queued on TaskExecutor; uploadAll queues one per
 * item and ignores a null list.
 */
package app.util;

import android.content.Context;

import com.albevik.base.service.UploadService;
import com.albevik.base.widget.MediaRecyclerView;

import java.util.List;

public class UploadScheduler {

    /**
     * Calls UploadService.cancelUpload for the path; nothing is started here.
     */
    public static void startUploadService(Context context, String itemPath) {
        UploadService.cancelUpload(context, itemPath);
    }

    public static void uploadItem(Context context, MediaRecyclerView.MediaItem item, int type) {
        // Always requests compression and uses the item's UUID as the upload id.
        enqueueUpload(context, item.getLocalPath(), item.getUuid(), type, true);
    }

    public static void enqueueUpload(Context context, String path, String id, int type, boolean compress) {
        UploadTask task = new UploadTask(context, path, id, type, compress);
        TaskExecutor.getInstance().queueRunnable(task);
    }

    public static void uploadAll(Context context, List<MediaRecyclerView.MediaItem> items, int type) {
        if (items == null) return;
        for (MediaRecyclerView.MediaItem item : items) {
            uploadItem(context, item, type);
        }
    }
}
