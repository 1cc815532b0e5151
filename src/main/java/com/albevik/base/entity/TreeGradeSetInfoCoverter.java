/*
 * Lets greenDAO keep a List<TreeGradeSetInfo> in one string column as a Gson JSON array and parse
 * it back on load.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TreeGradeSetInfoCoverter implements PropertyConverter<List<TreeGradeSetInfo>,String> {
    @Override
    public List<TreeGradeSetInfo> convertToEntityProperty(String databaseValue) {
        // Null or empty text returns null. Because convertToDatabaseValue writes an empty list as
        // empty text, an empty list reads back as null.
        if(TextUtils.isEmpty(databaseValue))
            return null;
        // The TypeToken keeps the generic element type so Gson builds TreeGradeSetInfo objects.
        TypeToken<List<TreeGradeSetInfo>>token=new TypeToken<List<TreeGradeSetInfo>>(){};
        return new Gson().fromJson(databaseValue,token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<TreeGradeSetInfo> entityProperty) {
        if(entityProperty==null||entityProperty.size()==0)
            return "";
        return new Gson().toJson(entityProperty);
    }
}
