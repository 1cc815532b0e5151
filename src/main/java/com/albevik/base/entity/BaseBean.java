/*
 * Common envelope for network responses: a code, a message, a typed payload in Target, paging info
 * and a cache number. It also carries a platform type and user info on every instance.
 * isSuccessful treats Code 0 as success. The two showMessage methods turn a message into a short
 * toast.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.zenlavex.lib.utils.ToastUtils;

/**
 * <类别描述> 网络响应基类 </类别描述>
 */
public class BaseBean<T> {

    public String Message; // 消息
    public int Code; // 编码
    public T Target; // 数据

    public PagerInfo PagerInfo;

    public String CacheNo;

    public int PlatType = 3;  // 平台类型 ：安卓 = 3

    /**
     * Filled from UserBasicInfo.getInfo() each time an instance is constructed, before any setter
     * or Gson runs. JSON that carries this key can then replace it.
     */
    public UserBasicInfo UserBasicsMessage = UserBasicInfo.getInfo();

    public String getCacheNo() {
        return CacheNo;
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public PagerInfo getPagerInfo() {
        return PagerInfo;
    }

    public T getTarget() {
        return Target;
    }

    /**
     * Any non-zero Code, negative ones included, counts as failure.
     */
    public boolean isSuccessful() {
        return Code == 0;
    }


    public void setCacheNo(String cacheNo) {
        CacheNo = cacheNo;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPagerInfo(PagerInfo pagerInfo) {
        PagerInfo = pagerInfo;
    }

    public void setTarget(T target) {
        Target = target;
    }

    /**
     * Shows nothing when Message is null or empty.
     */
    public void showMessage() {
        if (!TextUtils.isEmpty(getMessage())) {
            ToastUtils.showShort(getMessage());
        }
    }

    /**
     * Prefers the given text. If that text is null or empty, it falls back to this response's own
     * Message, and it shows nothing if both are empty.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        } else {
            showMessage();
        }
    }

}
