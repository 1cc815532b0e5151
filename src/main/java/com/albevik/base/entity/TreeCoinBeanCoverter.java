/*
 * Lets greenDAO keep a List<TreeCoinBean> in one string column by writing it as a Gson JSON array
 * and parsing it back.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TreeCoinBeanCoverter implements PropertyConverter<List<TreeCoinBean>,String> {
    @Override
    public List<TreeCoinBean> convertToEntityProperty(String databaseValue) {
        // Null or empty column text maps to null, so a list saved as empty comes back as null
        // rather than an empty list.
        if (TextUtils.isEmpty(databaseValue))
            return null;
        // The TypeToken keeps the element type past erasure, so Gson builds TreeCoinBean elements.
        TypeToken<List<TreeCoinBean>> token=new TypeToken<List<TreeCoinBean>>(){};
        return new Gson().fromJson(databaseValue,token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<TreeCoinBean> entityProperty) {
        if(entityProperty==null||entityProperty.size()==0)
            return "";
        return new Gson().toJson(entityProperty);
    }
}
