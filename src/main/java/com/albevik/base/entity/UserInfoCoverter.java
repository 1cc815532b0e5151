/*
 * Lets greenDAO store a UserBean.UserInfo as one JSON text column and read it back with Gson. A
 * null object is written as "" and both null and "" are read back as null, so a missing value
 * round-trips as null.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserInfoCoverter implements PropertyConverter<UserBean.UserInfo, String> {

    @Override
    public String convertToDatabaseValue(UserBean.UserInfo entityProperty) {
        if (entityProperty ==null){
            return "";
        }
        return new Gson().toJson(entityProperty);
    }

    @Override
    public UserBean.UserInfo convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)){
            return null;
        }
        // UserInfo is not generic, so this TypeToken resolves to the same type as UserInfo.class.
        TypeToken<UserBean.UserInfo> typeToken = new TypeToken<UserBean.UserInfo>(){};
        return new Gson().fromJson(databaseValue, typeToken.getType());
    }
}
