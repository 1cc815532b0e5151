// Stand-in for small-video-record2's com.mabeijianxi.smallvideorecord2.DeviceUtils: device checks.
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

public class DeviceUtils {

    public static boolean isZte() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("zte");
    }
}
