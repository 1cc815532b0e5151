/*
 * Describes one file upload: area, school and class ids; file metadata such as key, extension,
 * size, attach type and status; the content as a string or an int array; position values; a server
 * address; and a remote path. Every value passes through unchanged, and no method derives one
 * field from another. FileSize, Offset and the start and end positions are therefore never checked
 * against each other or against the content length.
 */
package com.albevik.base.entity.request;

/**
 * <p>description：上传文件</p>
 */

public class UploadBean {
    private String AreaId;
    private int AttachType;
    private String ClassId;
    private String FileBaseString;
    private String FileExten;
    private String FileKey;
    private long FileSize;
    private int FileStatus;
    private long Offset;
    private String SchoolId;
    /**
     * The long position fields start at 0, so an upload whose positions are never set reports 0
     * for offset, start and end.
     */
    private long startSeed;
    private long endSeek;
    /**
     * Stored as int per element rather than byte, so each value held here takes four bytes of
     * memory.
     */
    private int[] FileBytes;
    /**
     * Public and an int, and separate from the String ServeAddress below; setting one leaves the
     * other untouched.
     */
    public int FileServeAddress;
    /**
     *文件服务地址
     */
    public String ServeAddress;
    /**
     * 上传文件路径
     */
    public String romotePath;



    public String getAreaId() {
        return AreaId;
    }

    public int getAttachType() {
        return AttachType;
    }

    public String getClassId() {
        return ClassId;
    }

    public long getEndSeek() {
        return endSeek;
    }

    public String getFileBaseString() {
        return FileBaseString;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this bean's
     * content too.
     */
    public int[] getFileBytes() {
        return FileBytes;
    }

    public String getFileExten() {
        return FileExten;
    }

    public String getFileKey() {
        return FileKey;
    }

    public int getFileServeAddress() {
        return FileServeAddress;
    }

    public long getFileSize() {
        return FileSize;
    }

    public int getFileStatus() {
        return FileStatus;
    }

    public long getOffset() {
        return Offset;
    }

    public String getRomotePath() {
        return romotePath;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getServeAddress() {
        return ServeAddress;
    }

    public long getStartSeed() {
        return startSeed;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public void setAttachType(int attachType) {
        AttachType = attachType;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setEndSeek(long endSeek) {
        this.endSeek = endSeek;
    }

    public void setFileBaseString(String fileBaseString) {
        FileBaseString = fileBaseString;
    }

    /**
     * Stores the caller's array reference as is; passing null makes getFileBytes return null.
     */
    public void setFileBytes(int[] fileBytes) {
        FileBytes = fileBytes;
    }

    public void setFileExten(String fileExten) {
        FileExten = fileExten;
    }

    public void setFileKey(String fileKey) {
        FileKey = fileKey;
    }

    public void setFileServeAddress(int fileServeAddress) {
        FileServeAddress = fileServeAddress;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    public void setFileStatus(int fileStatus) {
        FileStatus = fileStatus;
    }

    public void setOffset(long offset) {
        Offset = offset;
    }

    public void setRomotePath(String romotePath) {
        this.romotePath = romotePath;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setServeAddress(String serveAddress) {
        ServeAddress = serveAddress;
    }

    public void setStartSeed(long startSeed) {
        this.startSeed = startSeed;
    }
}
