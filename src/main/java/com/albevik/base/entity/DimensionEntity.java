/*
 * Describes one entry that has its own Id and a ParentId referring to another entry, plus a school
 * id, an order number and the CJ value. Gson fills it through the no-argument constructor, and
 * code can build one directly with the six-argument constructor.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class DimensionEntity {

    private String Id;
    private String Name;
    private int OrderNumber;
    private String ParentId;
    /**
     * Unlike the other fields, this one takes the lowercase JSON key schoolId, because the default
     * Gson matches field names exactly.
     */
    private String schoolId;

    public DimensionEntity() {
    }

    public DimensionEntity(String id, String name, String parentId,String sId,int OrderNumber,int cj) {
        Id = id;
        Name = name;
        ParentId = parentId;
        this.schoolId=sId;
        this.OrderNumber=OrderNumber;
        this.CJ=cj;
    }

    public static DimensionEntity objectFromData(String str) {

        return new Gson().fromJson(str, DimensionEntity.class);
    }

    public String getId() {
        return Id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    private int CJ;

    public int getCJ() {
        return CJ;
    }

    public void setCJ(int CJ) {
        this.CJ = CJ;
    }

    /**
     * True only when CJ is exactly 1; any other value gives false, including the default 0 of a
     * parsed entry that has no CJ key.
     */
    public boolean isParent(){
        return CJ==1;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(int OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }
}
