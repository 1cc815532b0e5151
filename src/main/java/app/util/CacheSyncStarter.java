/*
 * Starts the cache sync service in the way each Android version accepts.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.albevik.base.service.CacheSyncService;

public class CacheSyncStarter {

    public void startSyncService(Context context) {
        // Android 8.0 restricts background service starts, so the service must be started in the
        // foreground and must call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, CacheSyncService.class));
        } else {
            context.startService(new Intent(context, CacheSyncService.class));
        }
    }
}
