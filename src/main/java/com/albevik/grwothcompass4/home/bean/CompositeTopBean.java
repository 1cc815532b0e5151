/*
 * Gson-mapped top entry of a composite query, standing for either a class or a student. It holds a
 * member id, a name, a photo and an int Type that tells which of the two it is.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

/**
 *    <p>
 *      综合查询最顶部的 class 或者 student
 *    </p>
 */
public class CompositeTopBean {
    /**
     * MemberId
     * Type
     */

    private String MemberId;
    /**
     * Keys are matched by exact field name, so this is read from "memberName" while the id is read
     * from "MemberId".
     */
    private String memberName;
    private String photo;
    /**
     * Stays 0 when the JSON has no Type key.
     */
    private int Type;

    /**
     * No-argument constructor, so the bean can be built empty and filled through setters or by
     * Gson.
     */
    public CompositeTopBean() {}

    /**
     * A new Gson per call; malformed JSON throws JsonSyntaxException.
     */
    public static CompositeTopBean objectFromData(String str) {
        return new Gson().fromJson(str, CompositeTopBean.class);
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
