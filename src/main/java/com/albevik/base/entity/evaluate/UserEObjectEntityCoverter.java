/*
 * Packs a list of UserEObjectEntity into one JSON text column for greenDAO and unpacks it on read,
 * using a default Gson. That Gson writes non-static fields, so each entity's JSON strings and any
 * filled lists are stored, while CREATOR and serialVersionUID are skipped.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 用于转化String
 */

public class UserEObjectEntityCoverter implements PropertyConverter<List<UserEObjectEntity>, String> {

    @Override
    public String convertToDatabaseValue(List<UserEObjectEntity> entityProperty) {
        // A null or empty list becomes an empty string, which reads back as null.
        if(entityProperty ==null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }

    @Override
    public List<UserEObjectEntity> convertToEntityProperty(String databaseValue) {
        if(TextUtils.isEmpty(databaseValue)){
            return null;
        }else{
            TypeToken<List<UserEObjectEntity>> typeToken = new TypeToken<List<UserEObjectEntity>>() {
            };
            Gson gson = new Gson();
            List<UserEObjectEntity> list = gson.fromJson(databaseValue, typeToken.getType());
            return list;
        }
    }

}
