/*
 * greenDAO converter that stores a List<TreeScoreBean> in one database column as a JSON string and
 * parses it back on load.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 开通多元序列以后 分数的保存使用
 */
public class TreeScoreBeanCoverter implements PropertyConverter<List<TreeScoreBean>, String> {
    @Override
    public List<TreeScoreBean> convertToEntityProperty(String databaseValue) {
        // A null or empty column gives null rather than an empty list.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TreeScoreBean items instead of maps.
        TypeToken<List<TreeScoreBean>> token = new TypeToken<List<TreeScoreBean>>() {
        };
        List<TreeScoreBean> scoreBeans = new Gson().fromJson(databaseValue, token.getType());
        return scoreBeans;
    }

    @Override
    public String convertToDatabaseValue(List<TreeScoreBean> entityProperty) {
        // Null and empty lists are both stored as "", so an empty list reads back as null.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
