/*
 * Gson-mapped record of one coin-related operation, carrying its id, time, data type, batch flag
 * and operation type under capitalized JSON keys. Two source-only marker annotations group int
 * constants for the operation type and batch mode, and objectFromData parses a JSON string into a
 * new instance.
 */
package com.albevik.parent.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PickUpCoinInfo {

    /**
     * Operation-type values PICKUP and EVALUATE, grouped by the OperationType marker below.
     */
    public static final int PICKUP = 1;

    public static final int EVALUATE = 2;
    /**
     * 操作类型
     */
    @Retention(RetentionPolicy.SOURCE)
   public @interface OperationType {}

    /**
     * Batch-mode values MORE and SINGLE, grouped by BatchMode; nothing in this class ties them to
     * isBatch.
     */
    public static final int MORE = 1;

    public static final int SINGLE = 2;
    /**
     * 批量方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BatchMode {}


    /**
     * The SerializedName values are the JSON keys; renaming a Java field does not change the wire
     * format, but changing an annotation does.
     */
    @SerializedName("CreateTime")
    private String createTime;
    @SerializedName("DataType")
    private int dataType;
    @SerializedName("Id")
    private String id;
    /**
     * Stored as a plain int; absent keys leave it at 0, which is neither MORE nor SINGLE.
     */
    @SerializedName("IsBatch")
    private int isBatch;
    @SerializedName("OperationId")
    private String operationId;
    @SerializedName("OperationType")
    private int operationType;

    public static PickUpCoinInfo objectFromData(String str) {

        // Builds a new Gson on each call; a null input yields null and malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(str, PickUpCoinInfo.class);
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataType() {
        return dataType;
    }

    public String getId() {
        return id;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public String getOperationId() {
        return operationId;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
