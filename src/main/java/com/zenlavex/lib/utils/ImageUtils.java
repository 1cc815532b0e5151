/*
 * Encodes bitmaps at quality 100, either into a byte array or into a file whose parent folder is
 * created first when needed.
 */
package com.zenlavex.lib.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 100 is the highest quality; lossless PNG ignores the value.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the bitmap to the file (its folder is created); false when it cannot be written.
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        File parent = file.getParentFile();
        // A file with no parent path skips folder creation; an existing folder or a successful
        // mkdirs lets the write go on.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Returns compress's own result, so false also covers an encoding failure, not only an
            // I/O error; try-with-resources closes the stream in both cases.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
