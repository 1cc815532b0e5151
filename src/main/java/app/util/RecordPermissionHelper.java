/*
 * Asks for microphone, camera and storage-write permissions and, once they are granted, opens the
 * recording screen with the given mode, duration and auto-play flag. A static RecordCallback slot
 * holds one receiver for a JSON string result, and setting it replaces the previous receiver.
 */
package app.util;

import android.Manifest;
import android.content.Context;

import com.zenlavex.permission_kt.AndPermisstion;
import com.zenlavex.permission_kt.PermissionCallback;
import com.albevik.base.ui.RecordActivity;
import com.albevik.base.widget.RecordVideoView;

import java.util.List;

public class RecordPermissionHelper {
    public static RecordCallback callback;

    public static void requestAndRecord(Context context, RecordVideoView.RecordMode mode, int duration, boolean autoPlay){

       // RecordActivity is started only from onGranted. The callback captures the context, so that
       // context must still be usable when the permission result arrives.
       AndPermisstion.Companion.getInstance().newBuilder()
               .permissions(Manifest.permission.RECORD_AUDIO,
                       Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
               .setShowTip(true)
               .request(new PermissionCallback() {
                   @Override
                   public void onGranted() {
                       RecordActivity.start(context,mode,duration,autoPlay);
                   }

                   @Override
                   public void onDenied(List<String> denied) {

                   }
               });
    }

    public static   RecordCallback getCallback() {
        return callback;
    }

    public static  void setCallback(RecordCallback callback) {
        RecordPermissionHelper.callback = callback;
    }

    public interface RecordCallback{
        void onResult(String json);
    }
}
