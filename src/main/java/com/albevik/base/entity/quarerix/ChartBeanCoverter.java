/*
 * Each call builds a new Gson, so the two methods share no state. A value written by
 * convertToDatabaseValue reads back with the same field values as long as the field names and
 * SerializedName keys stay unchanged.
 */
package com.albevik.base.entity.quarerix;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Lets greenDAO store a ChartBean as a JSON string column and rebuild it on load.
 */
public class ChartBeanCoverter  implements PropertyConverter<ChartBean,String> {
    @Override
    public ChartBean convertToEntityProperty(String databaseValue) {
        //逆向解析
        if(TextUtils.isEmpty(databaseValue)){
            // A null or empty column yields null instead of handing "" to Gson.
            return null;
        }else {
            //设置类型
            TypeToken<ChartBean> subListType = new TypeToken<ChartBean>(){};
            //反序列化
            Gson gson = new Gson();
            // Malformed JSON in the column makes Gson throw rather than return null, so a
            // corrupted value makes the load fail.
            return gson.fromJson(databaseValue,subListType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(ChartBean entityProperty) {
        //解析
        if(entityProperty == null){
            // null is stored as "", which convertToEntityProperty turns back into null, so null
            // survives a save and load.
            return "";
        }else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
