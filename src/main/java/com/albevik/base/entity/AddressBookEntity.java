/*
 * An address-book contact with id, name, user type, gender, photo, remark, phone number and class
 * id. Through IndexEntity and SuspensionItem it takes part in an indexed list: getOrderName gives
 * the sort key, and every entry shows a suspension header whose text comes from the inherited
 * getFirstLetter. Apart from those three methods, the class only stores and returns its fields.
 */
package com.albevik.base.entity;

import app.index.model.IndexEntity;
import app.ui.listener.SuspensionItem;

public class AddressBookEntity extends IndexEntity implements SuspensionItem
{
    /*
    通讯录Id
     */
    private String Id;
    /*
    姓名
     */
    private String Name;
    /*
    通讯录所属用户类型
     */
    private int UserType;
    /*
    性别
     */
    private int Gender;
    /*
    人员头像
     */
    private String Photo;
    /*
    备注
     */
    private String Remark;
    /*
    手机号码
     */
    private String PhoneNumber;

    /**
     * Set only by the full constructor and setClassId; no other member reads it.
     */
    private String classId;


    public void setGender(int gender)
    {
        Gender = gender;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        PhoneNumber = phoneNumber;
    }

    public void setPhoto(String photo)
    {
        Photo = photo;
    }

    public void setRemark(String remark)
    {
        Remark = remark;
    }

    public void setUserType(int userType)
    {
        UserType = userType;
    }

    public int getGender()
    {
        return Gender;
    }

    public String getId()
    {
        return Id;
    }

    public String getName()
    {
        return Name;
    }

    public String getPhoneNumber()
    {
        return PhoneNumber;
    }

    public String getPhoto()
    {
        return Photo;
    }

    public String getRemark()
    {
        return Remark;
    }

    public int getUserType()
    {
        return UserType;
    }

    /**
     * Assigns all eight fields as given; null strings are stored unchanged.
     */
    public AddressBookEntity(String id, String name, int userType, int gender, String photo, String remark, String phoneNumber, String classId)
    {
        Id = id;
        Name = name;
        UserType = userType;
        Gender = gender;
        Photo = photo;
        Remark = remark;
        PhoneNumber = phoneNumber;
        this.classId=classId;
    }

    public String getClassId()
    {
        return classId;
    }

    public void setClassId(String classId)
    {
        this.classId = classId;
    }

    /**
     * Leaves every field at its default: null strings and 0 for UserType and Gender.
     */
    public AddressBookEntity()
    {
    }

    @Override
    public boolean isShowSuspension()
    {
        // Every entry asks for a suspension header; there is no per-entry condition.
        return true;
    }

    @Override
    public String getSuspensionTag()
    {
        // The header text comes from the inherited getFirstLetter, so entries that share a first
        // letter share a header.
        return getFirstLetter();
    }

    @Override
    public String getOrderName()
    {
        // Name is the ordering key, so a null Name gives a null order name.
        return Name;
    }
}
