package com.albevik.base.entity;

public class AwardCacheRequest extends BaseBean{

    /**
     * 获取类别，默认 0
     */
    public int HQLB = 0;

    /**
     * 所属学校
     */
    public String SSXX;

    public int getHQLB() {
        return HQLB;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setHQLB(int HQLB) {
        this.HQLB = HQLB;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }
}
