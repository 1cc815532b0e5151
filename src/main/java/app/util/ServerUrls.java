/*
 * Resolves the server addresses the app talks to: the API base from shared preferences, and the
 * file and web-file paths from the current school or, without one, from the logged-in user. When
 * no user is known, or when the file path comes out empty, a built-in default is moved by onServer
 * onto the configured API host.
 */
package app.util;

import android.text.TextUtils;

import com.zenlavex.lib.utils.SPUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.UserBean;

public class ServerUrls {

    /**
     * 从当前SP文件获取服务器地址
     * @return api 服务器地址
     */
    public static String getBaseUrl() {
        // Reads key BaseUrl from preference file BaseUrl; an empty value falls back to the BaseUrl
        // system property, then to a built-in default.
        SPUtils spUtils = SPUtils.getInstance("BaseUrl");
        String url = spUtils.getString("BaseUrl");
        if (TextUtils.isEmpty(url)) url = System.getProperty("BaseUrl", "http://203.0.113.1:5000/");
        return url;
    }

    /** The same address on the configured server (getBaseUrl): only the path and query are kept. */
    public static String onServer(String url) {
        String base = getBaseUrl();
        int b = base.indexOf('/', base.indexOf("//") + 2);
        int p = url.indexOf('/', url.indexOf("//") + 2);
        return (b < 0 ? base : base.substring(0, b)) + (p < 0 ? "" : url.substring(p));
    }

    public static String getFileServerUrl() {
        String url;
        SchoolEntity schoolEntity = Commons.Companion.getInstance().getSchoolEntity();
        if (schoolEntity!=null) {
            url = schoolEntity.getFileServerApiPath();
        } else {
            UserBean userBean = Commons.Companion.getInstance().getUserBean();
            // With no school and no user, the default goes onto the configured host.
            if (userBean==null) return onServer("http://203.0.113.1:5000/");
            url = userBean.getFileServerApiPath();
        }
        // One trailing slash is removed; an empty or null result then falls back to the default on
        // the configured host.
        if (url!=null&&url.endsWith("/")){
            url = url.substring(0,url.length() - 1);
        }
        return TextUtils.isEmpty(url) ? onServer("http://203.0.113.1:5000/") : url;
    }

    /**
     * The path is returned as stored: no slash trimming and no fallback for an empty or null
     * value, except when there is neither school nor user.
     */
    public static String getWebFileUrl() {
        SchoolEntity schoolEntity = Commons.Companion.getInstance().getSchoolEntity();
        if (schoolEntity!=null) {
            return schoolEntity.getWebFilePath();
        } else {
            UserBean userBean = Commons.Companion.getInstance().getUserBean();
            if (userBean==null) return onServer("http://203.0.113.1:5000/");
            return userBean.getWebFilePath();
        }
    }
}
