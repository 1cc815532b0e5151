/*
 * Describes one file in an upload: local and compressed paths, a remote path and key, seek
 * positions, size, media type, duration, completion state and server address. Its fields are
 * public, and their getters and setters only read and write them. The twelve-argument constructor
 * copies every value as given. The three-argument constructor fills the two paths and the media
 * type, and measures fileSize from the compressed file.
 */
package com.albevik.base.entity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BreakFile {
    public String fileKey;
    public String romotePath;
    public String path;
    public String compressPath;
    public long starSeek;
    public long endSeek;
    /**
     * A long in bytes. The three-argument constructor fills it from compressPath; otherwise it is
     * whatever the caller set.
     */
    public long fileSize;
    public int mediaType;//1图片 2视频3音频 4文本
    public long duration;
    public int IsComplete;//是否完成 0完成 -1失败 1正在上传
    public int FileServeAddress;
    public String serveAddress;//存储文件服务器地址

    public int getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(int isComplete) {
        IsComplete = isComplete;
    }

    /**
     * Copies the arguments into the fields with no checks. isComplete takes the values listed on
     * the IsComplete field.
     */
    public BreakFile(String fileKey, String romotePath, String path, String compressPath, long starSeek, long endSeek, long fileSize, int mediaType, long duration, int isComplete, int fileServeAddress, String serveAddress) {
        this.fileKey = fileKey;
        this.romotePath = romotePath;
        this.path = path;
        this.compressPath = compressPath;
        this.starSeek = starSeek;
        this.endSeek = endSeek;
        this.fileSize = fileSize;
        this.mediaType = mediaType;
        this.duration = duration;
        IsComplete = isComplete;
        FileServeAddress = fileServeAddress;
        this.serveAddress = serveAddress;
    }

    /**
     * Leaves every field at null or 0, so IsComplete starts at 0, the value listed for complete.
     */
    public BreakFile() {
    }

    public String getCompressPath() {
        return compressPath;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndSeek() {
        return endSeek;
    }

    public String getFileKey() {
        return fileKey;
    }

    public int getFileServeAddress() {
        return FileServeAddress;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPath() {
        return path;
    }

    public String getRomotePath() {
        return romotePath;
    }

    public String getServeAddress() {
        return serveAddress;
    }

    public long getStarSeek() {
        return starSeek;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndSeek(long endSeek) {
        this.endSeek = endSeek;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileServeAddress(int fileServeAddress) {
        FileServeAddress = fileServeAddress;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRomotePath(String romotePath) {
        this.romotePath = romotePath;
    }

    public void setServeAddress(String serveAddress) {
        this.serveAddress = serveAddress;
    }

    public void setStarSeek(long starSeek) {
        this.starSeek = starSeek;
    }

    /**
     * Sets only path, compressPath, mediaType and fileSize. The remote fields, seek positions,
     * duration, IsComplete and the server fields keep their defaults.
     */
    public BreakFile(String path, String compressPath, int mediaType) {
        this.path = path;
        this.compressPath = compressPath;
        this.mediaType = mediaType;

        // fileSize comes from compressPath, not path, so it is the size of the compressed copy. If
        // the file is missing or a read fails, the stack trace is printed and fileSize stays 0.
        // compressPath must be non-null, because FileInputStream throws NullPointerException for a
        // null name and neither catch handles that.
        try {
            FileInputStream fis = new FileInputStream(compressPath);
            // On a freshly opened FileInputStream of a regular file, available() gives the bytes
            // left to read, which here is the whole length: for example, 2048 for a 2048-byte
            // file.
            long flenght = fis.available();
            this.fileSize = flenght;
            fis.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



}
