/*
 * Converts a list of StarIndexRemarkBean to and from one JSON string so greenDAO can keep the list
 * in a single text column. greenDAO calls convertToDatabaseValue on write and
 * convertToEntityProperty on read.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StarIndexRemarkBeanCover implements PropertyConverter<List<StarIndexRemarkBean>, String> {

    @Override
    public String convertToDatabaseValue(List<StarIndexRemarkBean> entityProperty) {
        // A null or empty list is stored as an empty string, which reads back as null rather than
        // as an empty list.
        if(entityProperty ==null || entityProperty.size() == 0) {
            return "";
        } else {
            // Only fields marked with Gson's @Expose annotation are written, and the reader uses
            // the same setting so both sides agree.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }

    @Override
    public List<StarIndexRemarkBean> convertToEntityProperty(String databaseValue) {
        if(TextUtils.isEmpty(databaseValue)){
            return null;
        }else{
            TypeToken<List<StarIndexRemarkBean>> typeToken = new TypeToken<List<StarIndexRemarkBean>>() {
            };
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            List<StarIndexRemarkBean> list = gson.fromJson(databaseValue, typeToken.getType());
            return list;
        }
    }
}
