/*
 * Holds a user id together with a picture in two forms, an int array that Gson sends under the key
 * TPNR and a string in ByteString; the two are set independently, and nothing keeps them in step.
 */
package com.albevik.base.entity.request;

import com.google.gson.annotations.SerializedName;

public class FaceUserPictureInfo {
    private String UserId;
    @SerializedName(value = "TPNR")
    private int[] data;
    private String ByteString;

    public String getByteString() {
        return ByteString;
    }

    public int[] getData() {
        return data;
    }

    public String getUserId() {
        return UserId;
    }

    public void setByteString(String byteString) {
        ByteString = byteString;
    }

    public void setData(int[] data) {
        this.data = data;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
