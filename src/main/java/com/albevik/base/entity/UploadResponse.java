/*
 * Gson model of an upload result: a file key, a file path, an integer FileServeAddress and a
 * string ServeAddress. None carry @SerializedName, so each is read from a key with exactly the
 * field's name.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class UploadResponse {

    private String FileKey;
    private String FilePath;
    private int FileServeAddress;
    private String ServeAddress;

    /**
     * New Gson per call; malformed JSON throws JsonSyntaxException, and a null string gives null.
     */
    public static UploadResponse objectFromData(String str) {

        return new Gson().fromJson(str, UploadResponse.class);
    }

    public String getFileKey() {
        return FileKey;
    }

    public void setFileKey(String FileKey) {
        this.FileKey = FileKey;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public int getFileServeAddress() {
        return FileServeAddress;
    }

    public void setFileServeAddress(int FileServeAddress) {
        this.FileServeAddress = FileServeAddress;
    }

    public String getServeAddress() {
        return ServeAddress;
    }

    public void setServeAddress(String ServeAddress) {
        this.ServeAddress = ServeAddress;
    }
}
