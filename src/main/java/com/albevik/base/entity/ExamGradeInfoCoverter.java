/*
 * A greenDAO converter that stores a List of ExamGradeInfo as one JSON string column. A null or
 * empty list is written as "", and an empty column is read back as null, so an empty list does not
 * survive a round trip as an empty list.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExamGradeInfoCoverter implements PropertyConverter<List<ExamGradeInfo>, String> {

    @Override
    public List<ExamGradeInfo> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)){
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ExamGradeInfo objects instead of generic maps.
        TypeToken<List<ExamGradeInfo>> token = new TypeToken<List<ExamGradeInfo>>() {
        };
        return new Gson().fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ExamGradeInfo> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0){
            return "";
        }
       return new Gson().toJson(entityProperty);
    }
}
