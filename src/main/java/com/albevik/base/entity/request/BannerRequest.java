/*
 * Only assigns the inherited SchoolId field from its argument, with no checks.
 */
package com.albevik.base.entity.request;

/**
 * 轮播图请求: the school whose banners are wanted, sent under SchoolId.
 */
public class BannerRequest extends CommonRequest {

    public BannerRequest(String schoolId) {
        SchoolId = schoolId;
    }
}
