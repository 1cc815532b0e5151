/*
 * Request body for channel calls carrying user, channel and two coded values.
 */
package com.albevik.base.entity.request;

public class ChannelRequest {

    /**
     * PlatType starts at 3 rather than 0 and keeps that value unless setPlatType changes it.
     */
    public int PlatType = 3;
    public String UserId;
    public String SSXX;
    public int YHLX;
    public String ChannelId;

    public String getChannelId() {
        return ChannelId;
    }

    public int getPlatType() {
        return PlatType;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getUserId() {
        return UserId;
    }

    public int getYHLX() {
        return YHLX;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public void setPlatType(int platType) {
        PlatType = platType;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setYHLX(int YHLX) {
        this.YHLX = YHLX;
    }
}
