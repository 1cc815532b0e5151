/*
 * Reads the manufacturer and model from android.os.Build; the model is trimmed, and a null model
 * comes back as "".
 */
package com.zenlavex.lib.utils;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }
}
