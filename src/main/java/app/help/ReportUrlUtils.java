/*
 * Builds help-center page URLs by joining a base address with a relative path. The base is read
 * from the "BaseUrl" preference store under "helpCenter", or else comes from ServerUrls.onServer
 * applied to the built-in default. Both methods add a slash between the two parts only when the
 * base does not already end with one.
 */
package app.help;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.lib.utils.SPUtils;
import com.albevik.base.R;

public class ReportUrlUtils {

    /** 默认帮助中心地址 */
    private static final String DEF_HELP_CENTER_URL = "http://203.0.113.10:5000/";

    /**
     * 获取帮助中心URL
     * @param context Context
     * @param url url
     * @return url
     */
    public static String buildHelpUrl(Context context, String url) {
        String string = SPUtils.getInstance("BaseUrl").getString("helpCenter", app.util.ServerUrls.onServer(DEF_HELP_CENTER_URL));
        String out;
        // A null or empty path falls back to the help_center string resource, which gives the same
        // result as getHelpCenterUrl.
        if (TextUtils.isEmpty(url)) {
            url = context.getResources().getString(R.string.help_center);
        }
        // A base of "x/" with path "p" gives "x/p", and a base of "x" also gives "x/p".
        if (string.endsWith("/")) {
            out = string + url;
        } else {
            out = string + "/" + url;
        }
        return out;
    }

    /**
     * 获取帮助中心URL
     * @param context Context
     * @return 帮助中心URL
     */
    public static String getHelpCenterUrl(Context context) {
        String iconUrl = SPUtils.getInstance("BaseUrl").getString("helpCenter", app.util.ServerUrls.onServer(DEF_HELP_CENTER_URL));
        if (iconUrl.endsWith("/")) {
            return iconUrl + context.getResources().getString(R.string.help_center);
        } else {
            return iconUrl + "/" + context.getResources().getString(R.string.help_center);
        }
    }
}
