/*
 * Video helpers: one builds an output path under the app's external cache, and the other derives
 * an output resolution string from a source video's metadata.
 */
package app.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;

public class MediaUtils {

    /**
     * The Media directory is created on first use, and each file name is the current time in
     * milliseconds.
     */
    public static String createVideoFilePath(Context context) {
        String baseDir = String.valueOf(context.getApplicationContext().getExternalCacheDir());
        String path = baseDir + File.separator + "Media" + File.separator;
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        String prefix = String.valueOf(System.currentTimeMillis());
        String fileName = file.getAbsolutePath() + File.separator + prefix + ".mp4";
        return fileName;
    }

    public static String calculateVideoSize(String srcVideoPath, float scale) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String rotation;
        String widthStr;
        String heightStr;
        try {
            retriever.setDataSource(srcVideoPath);
            rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        // Example: a 1080x1920 portrait video with scale 2 gives 540x960. Width is not larger than
        // height, so the output is 480x720, and rotation 90 swaps it to "720x480".
        int width = Integer.valueOf(widthStr);
        int height = Integer.valueOf(heightStr);

        width = (int) (width / scale);
        height = (int) (height / scale);

        if (height % 2 != 0) {
            height += 1;
        }
        if (width % 2 != 0) {
            width += 1;
        }

        // 输出尺寸只按横竖取 720x480 或 480x720
        int outWidth = 720;
        int outHeight = 480;
        if (width <= height) {
            Math.max(width, 480);
            Math.max(height, 720);
            outWidth = 480;
            outHeight = 720;
        }

        // Rotation values other than 0, 90, 180, 270 or 360 produce an empty string instead of a
        // size.
        if (rotation.equals("90") || rotation.equals("270")){
            return String.format("%dx%d", outHeight, outWidth);
        } else if (rotation.equals("0") || rotation.equals("180") || rotation.equals("360")){
            return String.format("%dx%d", outWidth, outHeight);
        } else {
            return "";
        }
    }
}
