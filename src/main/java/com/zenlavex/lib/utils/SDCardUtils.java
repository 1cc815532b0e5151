/*
 * Returns the path of the external storage root with a separator added, so a file name can follow
 * it directly.
 */
package com.zenlavex.lib.utils;

import android.os.Environment;

import java.io.File;

public final class SDCardUtils {

    private SDCardUtils() {
    }

    /**
     * Path of the external storage root, ending with a separator.
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }
}
