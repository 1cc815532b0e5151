/*
 * Grabs one frame of a local or remote video with MediaMetadataRetriever and can shrink it
 * afterwards. Any failure to open or decode the video yields null rather than an exception.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.util.Hashtable;

/**
 * 获取视频的一帧；type 为 1 时把最长边缩到 512，为 3 时裁成 96x96 缩略图
 */

public class ThumbnailLoader {

    public static Bitmap extractFrame(String path, int type) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network URLs go through the overload that takes a headers map, here empty, because
            // the single-string form expects a local path.
            if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("widevine://")) {
                retriever.setDataSource(path, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }

        if (bitmap == null) {
            return null;
        }

        // Types other than 1 and 3 return the frame at full size. OPTIONS_RECYCLE_INPUT recycles
        // the full frame once the thumbnail has been cut.
        if (type == 1){
            bitmap = scaleBitmap(bitmap);
        } else if (type == 3) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    private static Bitmap scaleBitmap(Bitmap bp) {
        int srcWidth = bp.getWidth();
        int srcHeight = bp.getHeight();
        int maxSide = Math.max(srcWidth, srcHeight);

        // Example: a 1920x1080 frame gives a ratio of 512/1920, about 0.267, and a 512x288 result.
        // A frame with no side over 512 is returned unchanged.
        if (maxSide > 512) {
            float ratio = 512 / (float) maxSide;
            int dstWidth = Math.round(srcWidth * ratio);
            int dstHeight = Math.round(srcHeight * ratio);
            return Bitmap.createScaledBitmap(bp, dstWidth, dstHeight, true);
        } else {
            return bp;
        }
    }
}
