// Stand-in for JCore's cn.jiguang.api.utils.JCollectionAuth: keeps the data-collection consent flag.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        // Only stored here; in JCore this flag allows or stops the SDK's data collection.
        auth = enable;
    }
}
