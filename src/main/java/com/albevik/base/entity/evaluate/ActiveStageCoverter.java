/*
 * Converts a list of ActiveStageEntity to and from a JSON string column for greenDAO. It uses Gson
 * with a TypeToken so the generic element type survives deserialization.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ActiveStageCoverter implements PropertyConverter<List<ActiveStageEntity>, String> {
    @Override
    public List<ActiveStageEntity> convertToEntityProperty(String dataString) {
        // Null or empty text yields null rather than an empty list, so an empty list that was
        // saved as "" reads back as null.
        if (TextUtils.isEmpty(dataString)) {
            return null;
        } else {
            Gson gson = new Gson();
            TypeToken<List<ActiveStageEntity>> typeToken = new TypeToken<List<ActiveStageEntity>>() {
            };
            return gson.fromJson(dataString, typeToken.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<ActiveStageEntity> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
