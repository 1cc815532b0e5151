package app.network.auth;

import app.util.CacheManager;
import app.util.SessionTimeUtils;

import com.zenlavex.lib.utils.DeviceUtils;
import com.zenlavex.lib.utils.SPUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.AppInfo;
import com.albevik.base.entity.UserBean;

import e.d0;
import e.f0;
import e.y;

import java.io.IOException;

/**
 * Function: http 请求添加header
 */

public class HeaderInterceptor implements y {

    public final String getUserOrgId() {
        // Stays empty when no user bean is available.
        String orgId = "";
        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        if (userBean != null) {
            orgId = userBean.getOrgId();
        }
        return orgId;
    }

    public final String getToken() {
        // Empty string when no token has been stored.
        return SPUtils.getInstance("token").getString("token", "");
    }

    @Override
    public f0 intercept(a_2 chain) throws IOException {
        d0.a_2 request = chain.request().i();
        request.a("Content-type", "application/json").a("Accept", "*/*").a("Terminal", "$0");
        request.a("User-Agent", System.getProperty("http.agent"));
        // Any failure here is only logged. The request still proceeds, carrying the headers added
        // before the failure.
        try {
            String token = getToken();
            String orgId = getUserOrgId();
            //header缓存处理
            CacheManager.Companion.getLazyInstance().loadCache(chain.request().k().t().getPath(), token, orgId);

            request.a("token", token);
            request.a("device", "Android");
            request.a("APPINFO", AppInfo.appInfoJson());
            request.a("manufacturer", DeviceUtils.getManufacturer());
            request.a("model", DeviceUtils.getModel());
            request.a("servertime", SessionTimeUtils.getServerTime());
            request.a("deviceTime", SessionTimeUtils.getDeviceTime());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return chain.proceed(request.b());
    }
}
