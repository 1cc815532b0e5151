/*
 * Lets greenDAO keep a List<EClassEntity> in a single string column. The list is written as Gson
 * JSON and read back through a TypeToken that carries the generic element type.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EClassEntityCoverter implements PropertyConverter<List<EClassEntity>, String> {

    @Override
    public List<EClassEntity> convertToEntityProperty(String dataString) {
        // Null or empty input returns null, so an empty list saved as "" does not come back as an
        // empty list.
        if (TextUtils.isEmpty(dataString)) {
            return null;
        } else {
            Gson gson = new Gson();
            TypeToken<List<EClassEntity>> typeToken = new TypeToken<List<EClassEntity>>() {
            };
            return gson.fromJson(dataString, typeToken.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<EClassEntity> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
