/*
 * Lets greenDAO keep a list of TemplateInfo in one text column by turning it into a JSON array on
 * write and back into a list on read, using a default Gson on both sides.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TemplateInfoCoverter implements PropertyConverter<List<TemplateInfo>, String> {

    @Override
    public String convertToDatabaseValue(List<TemplateInfo> entityProperty) {
        // Empty and null lists both become an empty string, which reads back as null.
        if(entityProperty ==null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }

    @Override
    public List<TemplateInfo> convertToEntityProperty(String databaseValue) {
        if(TextUtils.isEmpty(databaseValue)){
            return null;
        }else{
            TypeToken<List<TemplateInfo>> typeToken = new TypeToken<List<TemplateInfo>>() {
            };
            Gson gson = new Gson();
            List<TemplateInfo> list = gson.fromJson(databaseValue, typeToken.getType());
            return list;
        }
    }
}
