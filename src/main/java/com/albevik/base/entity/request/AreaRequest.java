/*
 * Request body holding an area code and a district code, which callers can reach directly or
 * through the getters and setters.
 */
package com.albevik.base.entity.request;

/**
 * 描述: 地域请求
 */
public class AreaRequest {

    public String AreaCode;
    public String DistrictCode;

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

}
