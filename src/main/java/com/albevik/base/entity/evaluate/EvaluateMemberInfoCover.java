/*
 * Converts a list of EvaluateMemberInfo to and from one JSON text column for greenDAO, using a
 * Gson that reads and writes only fields marked @Expose. A null or empty list is stored as an
 * empty string, and an empty or null string reads back as null, so an empty list comes back as
 * null rather than an empty list.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EvaluateMemberInfoCover implements PropertyConverter<List<EvaluateMemberInfo>, String> {


    @Override
    public List<EvaluateMemberInfo> convertToEntityProperty(String databaseValue) {
        if(TextUtils.isEmpty(databaseValue)){
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, which erasure would drop from a
        // plain List.class, so Gson builds EvaluateMemberInfo objects instead of maps.
        Type listType = new TypeToken<List<EvaluateMemberInfo>>() {}.getType();
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .fromJson(databaseValue,listType);
    }

    @Override
    public String convertToDatabaseValue(List<EvaluateMemberInfo> entityProperty) {
        if(entityProperty==null||entityProperty.size()==0){
            return "";
        }else{
            return new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
                    .toJson(entityProperty);
        }

    }
}
