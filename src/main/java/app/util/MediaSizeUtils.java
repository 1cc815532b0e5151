/*
 * Reads the sizes of media files: the byte count of a file, and the pixel width and height of a
 * video, or of an image when the video read fails. Errors are printed and turned into 0 or null
 * instead of reaching the caller. getVideoSize falls back to getImageSize whenever
 * MediaMetadataRetriever cannot read the file.
 */
package app.util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import lombok.SneakyThrows;

public class MediaSizeUtils {
    //返回文件大小（单位字节）
    public static int getFileSize(String filePath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            // available() is returned as the size; the stream is closed in finally.
            return fis.available();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, such as a missing file, gives 0.
            return 0;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //返回视频宽高
    @SneakyThrows
    public static int[] getVideoSize(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The header map is empty, so the string path is read with no extra request headers.
            retriever.setDataSource(filePath, new HashMap<>());
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Integer.parseInt throws on a null value, as for a file with no video track, and that
            // sends the call to the image fallback.
            int outWidth = Integer.parseInt(width);
            int outHeight = Integer.parseInt(height);
            // The order is width then height, the same as getImageSize returns.
            return new int[]{outWidth, outHeight};
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", e.toString());
            try {
                // For a still image the retriever fails and the bitmap bounds are used instead.
                return getImageSize(filePath);
            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }
        } finally {
            // The retriever is released on every path, including after the fallback.
            retriever.release();
        }
    }


    public static int[] getImageSize(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, not the pixels. An unreadable file leaves both values
            // at -1 rather than throwing.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            return new int[]{outWidth, outHeight};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
