/*
 * Carries where student assistants are appointed and is nested into AssistantRequest under
 * XZSSZInfo. The two public fields are set directly and the private ones through setters; with no
 * annotations, the field names themselves are the keys.
 */
package com.albevik.growthcompass4.assistant.bean;

/**
 * 指定助手信息: where the assistants are appointed (class, grade, course, activity, permission type).
 */
public class AssistantInfo {
    public String BJId;
    public String NJId;
    private String KCId;
    private String GLID;
    private String ZHDId;
    /**
     * Stays 0 unless setQXLX is called, and as an int it is always written.
     */
    private int QXLX;
    private String SSXX;

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public void setGLID(String GLID) {
        this.GLID = GLID;
    }

    public void setZHDId(String ZHDId) {
        this.ZHDId = ZHDId;
    }

    public void setQXLX(int QXLX) {
        this.QXLX = QXLX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }
}
