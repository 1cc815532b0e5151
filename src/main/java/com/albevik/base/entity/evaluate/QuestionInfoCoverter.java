/*
 * Lets greenDAO store a list of QuestionInfo in one text column as a Gson JSON array, and rebuilds
 * the list when a row is loaded.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class QuestionInfoCoverter implements PropertyConverter<List<QuestionInfo>, String> {
    @Override
    public List<QuestionInfo> convertToEntityProperty(String databaseValue) {

        // A null or empty column gives a null list, not an empty one.
        if (TextUtils.isEmpty(databaseValue)){
            return null;

        }else {

            List<QuestionInfo> list;

            Type listType = new TypeToken<List<QuestionInfo>>() {
            }.getType();
            list = new Gson().fromJson(databaseValue, listType);
            return list;
        }

    }

    @Override
    public String convertToDatabaseValue(List<QuestionInfo> entityProperty) {

        // Null and empty lists are both stored as "". An empty list saved and loaded again
        // therefore comes back as null.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {

           return new Gson().toJson(entityProperty);

        }

    }
}
