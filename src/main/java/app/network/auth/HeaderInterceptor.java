/*
 * OkHttp interceptor that rebuilds each outgoing request with fixed content, accept, terminal and
 * user-agent headers, then session headers. The session headers are the stored token, the device
 * type, the app info JSON, the manufacturer, the model and the server and device times. Before
 * adding them, it passes the request path, token and current org id to CacheManager's loadCache.
 * Any exception while gathering these values is printed and swallowed, so the request always
 * proceeds with whatever headers were added before the failure.
 */
package app.network.auth;

import app.util.CacheManager;
import app.util.SessionTimeUtils;

import com.zenlavex.lib.utils.DeviceUtils;
import com.zenlavex.lib.utils.SPUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.AppInfo;
import com.albevik.base.entity.UserBean;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Function: http 请求添加header
 */

public class HeaderInterceptor implements Interceptor {

    public final String getUserOrgId() {
        String orgId = "";
        // Yields an empty string when Commons holds no user bean.
        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        if (userBean != null) {
            orgId = userBean.getOrgId();
        }
        return orgId;
    }

    public final String getToken() {
        // Yields an empty string when no token has been saved.
        return SPUtils.getInstance("token").getString("token", "");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // addHeader appends rather than replaces, so any header of the same name already on the
        // original request stays alongside these.
        request.addHeader("Content-type", "application/json").addHeader("Accept", "*/*").addHeader("Terminal", "$0");
        request.addHeader("User-Agent", System.getProperty("http.agent"));
        // The fixed headers above sit outside the try, so they are present even when a later step
        // throws.
        try {
            String token = getToken();
            String orgId = getUserOrgId();
            //header缓存处理
            CacheManager.Companion.getLazyInstance().loadCache(chain.request().url().uri().getPath(), token, orgId);

            request.addHeader("token", token);
            request.addHeader("device", "Android");
            request.addHeader("APPINFO", AppInfo.appInfoJson());
            request.addHeader("manufacturer", DeviceUtils.getManufacturer());
            request.addHeader("model", DeviceUtils.getModel());
            request.addHeader("servertime", SessionTimeUtils.getServerTime());
            request.addHeader("deviceTime", SessionTimeUtils.getDeviceTime());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return chain.proceed(request.build());
    }
}
