/*
 * Request body carrying one class id, set by the constructor or the setter; the no-argument
 * constructor leaves it null.
 */
package com.albevik.growthcompass4.setting.bean;

public class AddressBookRequest {

    public String ClassId;

    public AddressBookRequest(String classId) {
        this.ClassId = classId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public AddressBookRequest() {
    }
}
