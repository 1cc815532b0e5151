/*
 * Lets greenDAO store a list of SystemScoreBean in one text column as Gson JSON. A null list is
 * written as an empty string, and an empty or null column reads back as null. Any other text is
 * parsed, and malformed text makes Gson throw.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SystemScoreBeanCover implements PropertyConverter<List<SystemScoreBean>, String> {

    @Override
    public List<SystemScoreBean> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            TypeToken<List<SystemScoreBean>> typeToken = new TypeToken<List<SystemScoreBean>>() {
            };
            return new Gson().fromJson(databaseValue,typeToken.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<SystemScoreBean> entityProperty) {
        if (entityProperty == null) {
            return "";
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
