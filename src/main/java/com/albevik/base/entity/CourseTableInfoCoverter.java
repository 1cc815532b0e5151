/*
 * Converts a list of course-table slots to and from a JSON string for a greenDAO column:
 * convertToDatabaseValue writes Gson JSON and convertToEntityProperty reads it back.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CourseTableInfoCoverter implements PropertyConverter<List <CourseTableInfo>, String> {
    @Override
    public List<CourseTableInfo> convertToEntityProperty(String databaseValue)
    {
        if (TextUtils.isEmpty(databaseValue)){
            return null;
        }
        // The anonymous TypeToken keeps the element type, so Gson builds CourseTableInfo objects
        // rather than generic maps.
        TypeToken<List<CourseTableInfo>> token = new TypeToken<List<CourseTableInfo>>() {};
        List<CourseTableInfo> result = new Gson().fromJson(databaseValue, token.getType());
        return result;
    }
    @Override
    public String convertToDatabaseValue (List<CourseTableInfo> trackEntity)
    {
        // Null and empty lists both store "", which reads back as null, so an empty list does not
        // survive a round trip.
        if (trackEntity == null||trackEntity.size()==0)
        {
            return "";
        }
        else
        {
            String tracksJson = new Gson().toJson(trackEntity);
            return tracksJson;
        }
    }
}
