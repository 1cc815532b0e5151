package com.zenlavex.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The application's label.
     */
    public static String getAppName() {
        Context context = Utils.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }
}
