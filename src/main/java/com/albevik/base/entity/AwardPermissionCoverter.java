/*
 * Lets greenDAO store a List<AwardPermissionBean> in a single text column by turning it into a
 * JSON array with Gson and back.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AwardPermissionCoverter implements PropertyConverter<List<AwardPermissionBean>,String> {


    /**
     * A null or empty column value reads back as null, not as an empty list. The TypeToken keeps
     * the element type, so Gson builds AwardPermissionBean objects rather than generic maps.
     */
    @Override
    public List<AwardPermissionBean> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)){
            return null;
        }
        TypeToken<List<AwardPermissionBean>> typeToken = new TypeToken<List<AwardPermissionBean>>() {
        };
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, typeToken.getType());
    }

    /**
     * A null or empty list is stored as "". An empty list saved here therefore reads back as null,
     * not as an empty list.
     */
    @Override
    public String convertToDatabaseValue(List<AwardPermissionBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
