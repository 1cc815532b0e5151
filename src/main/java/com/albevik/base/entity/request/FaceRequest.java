/*
 * Bundles a user's identifiers, face image data and a face-collection consent flag into one
 * request object on top of BaseBean. The fields are private and reached through getters and
 * setters. agreeAgreement is the only method that derives a value rather than storing it.
 */
package com.albevik.base.entity.request;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

public class FaceRequest extends BaseBean {
    private String FaceServerUrl;
    private String SchoolId;
    private String UserId;
    /**
     * The annotation makes Gson use the key TPNR for this array instead of the field name data.
     */
    @SerializedName(value = "TPNR")
    private int[] data;
    private String FaceUserId;
    private int[] FacesImageByte;
    /**
     * Nested picture info, serialized as its own object with its own TPNR array.
     */
    private FaceUserPictureInfo YHTPInfo;
    private String SchoolCode;
    private String ImageBaseString;
    /**
     * RLCJXY stays 0 until it is set. agreeAgreement stores 1 for consent and 2 for refusal, so 0
     * means no answer was recorded.
     */
    private int RLCJXY;
    private String ZP;

    public int[] getData() {
        return data;
    }

    public String getFaceServerUrl() {
        return FaceServerUrl;
    }

    public String getFaceUserId() {
        return FaceUserId;
    }

    public int[] getFacesImageByte() {
        return FacesImageByte;
    }

    public String getImageBaseString() {
        return ImageBaseString;
    }

    public int getRLCJXY() {
        return RLCJXY;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getUserId() {
        return UserId;
    }

    public FaceUserPictureInfo getYHTPInfo() {
        return YHTPInfo;
    }

    public String getZP() {
        return ZP;
    }

    public void setData(int[] data) {
        this.data = data;
    }

    public void setFaceServerUrl(String faceServerUrl) {
        FaceServerUrl = faceServerUrl;
    }

    public void setFaceUserId(String faceUserId) {
        FaceUserId = faceUserId;
    }

    public void setFacesImageByte(int[] facesImageByte) {
        FacesImageByte = facesImageByte;
    }

    public void setImageBaseString(String imageBaseString) {
        ImageBaseString = imageBaseString;
    }

    public void setRLCJXY(int RLCJXY) {
        this.RLCJXY = RLCJXY;
    }

    /**
     * 同意采集人脸数据协议
     *
     * @param yes
     */
    public void agreeAgreement(boolean yes) {
        // For example, agreeAgreement(true) gives RLCJXY 1 and agreeAgreement(false) gives 2.
        // setRLCJXY accepts any int without this mapping.
        this.RLCJXY = yes ? 1 : 2;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setYHTPInfo(FaceUserPictureInfo YHTPInfo) {
        this.YHTPInfo = YHTPInfo;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }
}
